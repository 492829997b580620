package com.jalrinor.alchemix.ui.game;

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
import com.jalrinor.alchemix.game.stage.ItemSummaryPanel;
import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.spawns.state.SpawnTables;

import app.actor.scene.SceneManager;
import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class HomeScreenTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** The top bar's bonus button opens the wheel; a free spin adds its prize and waits 20 minutes. */
    @Test
    public void freeSpinAddsThePrize() throws Exception {
        // item4 sets the coins to 250, so the prize is the coins minus 250.
        new Saved().stars(0, 5).put("item4", 250).put("dailyday", Saved.day(0)).toDevice();
        host.open().waitMs(3000).tap(360, 830).waitMs(1500).tap(631, 1170).waitMs(1500);
        assertEquals(6, ScreenManager.getInstance().getLastState());

        // Fourteen seconds cover the wheel's spin and the summary panel that follows it.
        host.tap(360, 1152).waitMs(14000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof ItemSummaryPanel);
        // The prize added must be one of the spawn table's thresholds.
        assertTrue(SpawnTables.getThresholds().contains(GameProgress.getInstance().getCoins() - 250));
        assertFalse(GameProgress.getInstance().canRoulette());
        // The button's label is rebuilt at most every 300 ms of System.currentTimeMillis(), the real
        // clock: Robolectric moves its own clock only in the classes it instruments, not the game's.
        Thread.sleep(350);
        host.waitMs(100);
        // Once rebuilt, the label no longer offers Launch while the spin waits.
        assertFalse(host.screen().contains("\"Launch\""));
    }
}
