/*
 * Maps a numeric track type to its AchievementTrack subclass and to the index used when reading
 * level progress. Any id outside 1 to 4 gives null or -1.
 */
package com.jalrinor.alchemix.game.rules.milestones;

import com.jalrinor.alchemix.layouts.levels.ChainAchievement;
import com.jalrinor.alchemix.layouts.levels.LevelLayouts;
import com.jalrinor.alchemix.layouts.levels.LevelLayoutsA;
import com.jalrinor.alchemix.layouts.levels.LevelLayoutsB;

public class AchievementFactory {

    public static AchievementTrack createTrack(int typeId) {
        switch (typeId) {
            case 1:
                return new LevelLayouts();
            // Type 2 builds LevelLayoutsB and type 3 builds LevelLayoutsA, so the letters do not
            // follow the ids.
            case 2:
                return new LevelLayoutsB();
            case 3:
                return new LevelLayoutsA();
            case 4:
                return new ChainAchievement();
            default:
                return null;
        }
    }

    /**
     *
     * @param typeId the track type
     * @return  the type index, or -1 for unknown types
     */
    public static int getTypeIndex(int typeId) {
        // Each known id maps to itself, so the -1 result is what marks an unknown id, as isReached
        // checks.
        switch (typeId) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return -1;
        }
    }
}
