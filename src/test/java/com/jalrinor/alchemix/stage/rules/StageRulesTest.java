/*
 * Checks which adventures StageRules.isUnlocked reports as open for star counts that a fresh Saved
 * loads at each step, with no device or screen.
 */
package com.jalrinor.alchemix.stage.rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.jalrinor.alchemix.Saved;

public class StageRulesTest {

    /** An adventure opens at 90% of the one before it, or once it has progress of its own. */
    @Test
    public void adventuresOpenAtNinetyPercentOfThePreviousOne() {
        new Saved().stars(0, 359).load();
        assertTrue(StageRules.isUnlocked(0));
        assertFalse(StageRules.isUnlocked(1));

        // 360 is 90% of the laboratory's 400 levels, one star past the 359 that kept adventure 1
        // shut; the 180 below is 90% of 200.
        new Saved().stars(0, 360).load();
        assertTrue(StageRules.isUnlocked(1));
        assertFalse(StageRules.isUnlocked(2));

        new Saved().stars(0, 360).stars(1, 180).load();
        assertTrue(StageRules.isUnlocked(2));
        assertFalse(StageRules.isUnlocked(3));

        new Saved().stars(3, 1).load();
        assertTrue(StageRules.isUnlocked(3));
        assertFalse(StageRules.isUnlocked(4));
    }
}
