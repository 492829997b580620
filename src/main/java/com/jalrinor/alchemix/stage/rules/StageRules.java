/*
 * Decides which difficulty modes are unlocked, names each mode, and builds Level objects from a
 * name string per stage. Difficulty 0 reads SharedNames, and 1 to 4 read the expert, advanced,
 * intermediate and beginner lists in that order. Unlocking compares the stage count of the
 * preceding tier, found with toTierIndex, against getScaledLimit and getBaseLimit. A single Level
 * is cached in three static fields, used only in simulator mode.
 */
package com.jalrinor.alchemix.stage.rules;

import app.data.level.Level;

import com.jalrinor.alchemix.stage.names.advanced.AdvancedNames;
import com.jalrinor.alchemix.stage.names.beginner.BeginnerNames;
import com.jalrinor.alchemix.stage.rules.bonus.SharedNames;
import com.jalrinor.alchemix.stage.names.expert.ExpertNames;
import com.jalrinor.alchemix.stage.names.intermediate.IntermediateNames;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.screen.PuzzleScreen;

/**
 * Stage progression rules: unlock limits, mode names and cached level loading.
 */
public class StageRules {

    /**
     * -1 with a null cache means nothing is cached yet, so the first simulator call always builds
     * a Level.
     */
    private static int cachedDifficulty = -1;
    private static int cachedStage = -1;
    private static Level cache;

    /**
     * Difficulty 1 uses getBaseLimit(0)=400 and returns 360; difficulties 2–4 use 200 and return
     * 180; 0 and anything else return 0.
     */
    public static int getScaledLimit(int difficulty) {
        int base;
        switch (difficulty) {
        case 1:
            base = getBaseLimit(0);
            break;
        case 2:
            base = getBaseLimit(1);
            break;
        case 3:
            base = getBaseLimit(2);
            break;
        case 4:
            base = getBaseLimit(3);
            break;
        default:
            return 0;
        }
        return (int) (base * 0.9f);
    }

    public static Level getCache(int difficulty, int stage) {
        // Outside simulator mode each call builds a fresh Level and leaves the cache fields
        // untouched.
        if (!PuzzleScreen.simulatorMode) {
            return new Level(loadEntry(difficulty, stage));
        }

        // Repeated calls with the same difficulty and stage return the same Level object, so any
        // change one caller makes to it is seen by the next.
        if (cachedDifficulty != difficulty || cachedStage != stage || cache == null) {
            cache = new Level(loadEntry(difficulty, stage));
            cachedDifficulty = difficulty;
            cachedStage = stage;
        }
        return cache;
    }

    public static String getModeName(int difficulty) {
        switch (difficulty) {
        case 0:
            return LocalizedText.laboratoryTitle[LocalizedText.selectedLanguage];
        case 1:
            return LocalizedText.magicPortalsTitle[LocalizedText.selectedLanguage];
        case 2:
            return LocalizedText.trickyPlanTitle[LocalizedText.selectedLanguage];
        case 3:
            return LocalizedText.greatCleaningTitle[LocalizedText.selectedLanguage];
        case 4:
            return LocalizedText.minorPestsTitle[LocalizedText.selectedLanguage];
        default:
            return "Adventure";
        }
    }

    /**
     * An out-of-range stage makes the name getters return null, which is passed straight to the
     * Level constructor; an unknown difficulty yields an empty string.
     */
    private static String loadEntry(int difficulty, int stage) {
        switch (difficulty) {
        case 0:
            return SharedNames.getName(stage);
        case 1:
            return ExpertNames.getName(stage);
        case 2:
            return AdvancedNames.getName(stage);
        case 3:
            return IntermediateNames.getName(stage);
        case 4:
            return BeginnerNames.getName(stage);
        default:
            return "";
        }
    }

    /**
     * Only difficulty 0 gets 400; every other value, negatives included, gets 200.
     */
    public static int getBaseLimit(int difficulty) {
        switch (difficulty) {
        case 0:
            return 400;
        default:
            return 200;
        }
    }

    /**
     * Difficulty 4 or higher has no next level and returns -1.
     */
    public static int nextLevel(int difficulty) {
        if (difficulty >= 4) return -1;
        return difficulty + 1;
    }

    /**
     * Maps a difficulty to the tier whose progress gates it: 2→1, 3→2, 4→3, while 1 and any other
     * value map to 0.
     */
    public static int toTierIndex(int difficulty) {
        switch (difficulty) {
        case 2: return 1;
        case 3: return 2;
        case 4: return 3;
        default: return 0;
        }
    }

    public static boolean isUnlocked(int difficulty) {
        if (difficulty == 0) return true;

        GameProgress progress = GameProgress.getInstance();
        // A difficulty with at least one counted level stays unlocked whatever the preceding
        // tier's count is.
        if (progress.getLevelCount(difficulty) > 0) return true;

        int prev = progress.getLevelCount(toTierIndex(difficulty));
        // For difficulties 1–4 the scaled limit is 90% of the same tier's base limit, so it
        // decides; e.g. difficulty 2 needs 180 on tier 1. Outside 1–4 the scaled limit is 0, so
        // any non-negative tier-0 count unlocks.
        return prev >= getScaledLimit(difficulty) || prev >= getBaseLimit(toTierIndex(difficulty));
    }
}
