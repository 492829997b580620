/*
 * Checks the adventure picker from saved device state. It reads the laboratory's progress, pages
 * to the locked Magic Portals, and opens the panel that tells how to unlock it. After closing the
 * panel it pages back and opens the laboratory, checking that the level map comes up in mode 0.
 */
package com.jalrinor.alchemix.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.Saved;
import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.ui.popup.TextPanel;

import app.actor.scene.SceneManager;
import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LevelSelectScreenTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** The adventures with their progress; a locked one tells how to open it, an open one its levels. */
    @Test
    public void lockedAndOpenAdventures() throws Exception {
        new Saved().stars(0, 5).put("dailyday", Saved.day(0)).toDevice();
        host.open().waitMs(3000).tap(360, 830).waitMs(1500);
        String screen = host.screen();
        // The 5 saved stars show as 5 of the laboratory's 400 levels.
        assertTrue(screen, screen.contains("\"5/400\"") && screen.contains("\"Tumult in the Laboratory\""));

        // A tap near the right edge of the 720 pixel width pages to the next adventure, which
        // still shows its lock.
        host.tap(648, 640).waitMs(500);
        screen = host.screen();
        assertTrue(screen, screen.contains("\"Magic Portals\"") && screen.contains("regionLock"));
        host.tap(360, 827).waitMs(1000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof TextPanel);
        // 360 is the 90% of 400 that StageRulesTest needs before adventure 1 opens.
        assertTrue(host.screen().contains("Complete 360 levels in \nTumult in the Laboratory"));

        // The first tap closes the panel, 72, 640 pages back to the laboratory, and 360, 827 opens
        // it.
        host.tap(360, 843).waitMs(1500).tap(72, 640).waitMs(500).tap(360, 827).waitMs(1500);
        assertEquals(3, ScreenManager.getInstance().getLastState());
        assertEquals(0, SessionState.getInstance().mode);
    }
}
