/*
 * Base for a series of story scenes unlocked by level progress. Subclasses give each scene index a
 * threshold and a scene. This class compares the saved last completed level against those
 * thresholds, queues the scene through SceneManager, and records the shown index in GameProgress
 * under typeId.
 */
package com.jalrinor.alchemix.game.rules.milestones;

import app.actor.scene.SceneManager;
import app.dialog.DialogScene;
import com.jalrinor.alchemix.daily.GameProgress;

public abstract class AchievementTrack {

    protected int typeId;
    protected int levelCount = 0;

    public AchievementTrack(int id, int count) {
        this.typeId = id;
        this.levelCount = count;
    }

    public void unlockHighest() {
        // Only the single highest reached index is unlocked, so any indices between the last shown
        // one and it are skipped by this call.
        int highestUnlocked = -1;

        for (int i = 0; i < this.levelCount; ++i) {
            if (isReached(i)) {
                highestUnlocked = i;
            }
        }

        if (highestUnlocked >= 0 && highestUnlocked > GameProgress.getInstance().getLastDid(typeId)) {
            unlock(highestUnlocked);
        }
    }

    public abstract int getThreshold(int levelIndex);

    public int getLevelCount() {
        return this.levelCount;
    }

    protected abstract DialogScene createScene(int levelIndex);

    public boolean isReached(int levelIndex) {
        int typeIndex = AchievementFactory.getTypeIndex(typeId);
        if (typeIndex == -1) return false;

        // Example: a threshold of 10 is reached once the last completed level is 9 or higher,
        // because one is added before the compare.
        return GameProgress.getInstance().getLastCompletedLevel(typeIndex) + 1 >= getThreshold(levelIndex);
    }

    public boolean hasNewUnlock() {
        for (int i = 0; i < levelCount; ++i) {
            if (isReached(i) && i > GameProgress.getInstance().getLastDid(typeId)) {
                return true;
            }
        }

        return false;
    }

    public void unlock(int levelIndex) {
        if (isReached(levelIndex)) {
            SceneManager.getInstance().enqueue(createScene(levelIndex));
            GameProgress.getInstance().setLastDid(typeId, levelIndex);
        }
    }
}
