package com.jalrinor.alchemix.game.rules;

import com.jalrinor.alchemix.daily.GameProgress;

/**
 * Gate that reports whether a level's tutorial has already been completed.
 */
public class RuleChecker {

    /**
     * When the tutorial is not done this returns false, and with markDone true it also marks the
     * tutorial done, so the next call returns true.
     */
    public static boolean checkUnlock (int tutorialId, boolean markDone) {
        if (!GameProgress.getInstance().isTutorialDone(tutorialId)) {
            if (markDone)
                GameProgress.getInstance().setTutorialDone(tutorialId);

            return false;
        }

        return true;
    }
}
