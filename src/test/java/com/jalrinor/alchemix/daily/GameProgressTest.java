/*
 * Robolectric round trip of GameProgress. After startup the test changes stars, fail counts, an
 * item, coins, a tutorial flag, the daily streak, the roulette time and both volumes, then calls
 * saveState. It restarts the host and checks that each value is read back from the preferences.
 */
package com.jalrinor.alchemix.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.resources.SoundManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameProgressTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** What the player has won is saved in the preferences and read back after a restart; stars are never lowered. */
    @Test
    public void progressOutlivesARestart() throws Exception {
        host.open().waitMs(3000);
        GameProgress progress = GameProgress.getInstance();
        // A fresh install is expected to start with 1000 coins, so removing 300 leaves 700 after
        // the restart.
        assertEquals(1000, progress.getCoins());
        progress.updateStars(0, 0, 3);
        progress.updateStars(0, 1, 2);
        // Setting 1 star after 3 on level 0 must not lower it, so 3 is read back.
        progress.updateStars(0, 0, 1);
        progress.recordFail(0, 2);
        progress.recordFail(0, 2);
        progress.addItem(1, 2);
        progress.removeCoins(300);
        progress.setTutorialDone(7);
        progress.nextDay();
        progress.saveRouletteTime();
        SoundManager.setMusicVolume(0.3f);
        SoundManager.setSfxVolume(0.2f);
        progress.saveState();

        host.restart().waitMs(3000);
        progress = GameProgress.getInstance();
        assertEquals(3, progress.getStars(0, 0));
        assertEquals(2, progress.getStars(0, 1));
        // With stars on levels 0 and 1, the last completed level is expected to be 1.
        assertEquals(1, progress.getLastCompletedLevel(0));
        assertEquals(2, progress.getFailCount(0, 2));
        assertEquals(2, progress.getItem(1));
        assertEquals(700, progress.getCoins());
        assertTrue(progress.isTutorialDone(7));
        // The streak is expected to start at 1, so one nextDay makes it 2; claiming today also
        // makes checkNewDay false.
        assertEquals(2, progress.getDailyStreak());
        assertFalse(progress.checkNewDay());
        assertFalse(progress.canRoulette());
        assertEquals(0.3f, SoundManager.getMusicVolume(), 0f);
        assertEquals(0.2f, SoundManager.getSfxVolume(), 0f);
    }
}
