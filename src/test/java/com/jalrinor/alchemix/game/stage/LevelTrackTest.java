/*
 * Seeds 1000 coins, a streak of 2 and a last claim one day back, then checks that the daily track
 * comes up first after start. Tapping its card must pay out and raise the streak. A second tap on
 * the same spot must leave no scene queued.
 */
package com.jalrinor.alchemix.game.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.Saved;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.host.Host;

import app.actor.scene.SceneManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LevelTrackTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** On the day after a claim the next day's card gives its reward and the streak goes on. */
    @Test
    public void secondDayGivesAHammerAndCoins() throws Exception {
        new Saved().stars(0, 5).put("item4", 1000).put("dailystreak", 2).put("dailyday", Saved.day(1)).toDevice();
        host.open().waitMs(6000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof LevelTrack);

        host.tap(360, 848).waitMs(1500);
        GameProgress progress = GameProgress.getInstance();
        // The seeded 1000 plus the card's 300 gives 1300, the hammer lands at item index 0, and
        // the streak goes from 2 to 3.
        assertEquals(1300, progress.getCoins());
        assertEquals(1, progress.getItem(0));
        assertEquals(3, progress.getDailyStreak());
        // Once claimed, the day no longer counts as new for checkNewDay.
        assertFalse(progress.checkNewDay());

        host.tap(360, 848).waitMs(1500);
        assertTrue(SceneManager.getInstance().isQueueEmpty());
    }
}
