/*
 * Reaches the laboratory's level map from saved device state and reads the host's screen dump. It
 * counts the level dots and finds the next-level badge. It then pages forward and back to check
 * which level numbers show.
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

import app.actor.scene.SceneManager;
import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class CollectionScreenTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** The levels of the laboratory, 16 a page, with their stars; those past the next one are locked. */
    @Test
    public void pagesStarsAndLockedLevels() throws Exception {
        // tutor12 keeps the level-grid hint away, as setTutorialDone(12) does in RewardPanelTest;
        // with 5 levels starred the next one is the sixth.
        new Saved().stars(0, 5).put("dailyday", Saved.day(0)).put("tutor12", true).toDevice();
        host.open().waitMs(3000).tap(360, 830).waitMs(1500).tap(360, 827).waitMs(1500);
        String screen = host.screen();
        assertEquals(3, ScreenManager.getInstance().getLastState());
        // Splitting on regionDot gives one piece more than the number of matches, so exactly 15
        // dots are on the page.
        assertEquals(15, screen.split("regionDot").length - 1);
        assertTrue(screen, screen.contains("regionBadgeNext (Textures.interfaceB 460,260 100x109)\n        FontLabel at 265,491 size 25x31 text \"6\""));

        host.tap(443, 513).waitMs(1000);
        assertTrue(SceneManager.getInstance().isQueueEmpty());

        // At 16 levels a page, the forward tap shows 17 and drops 16, and the back tap brings 16
        // again.
        host.tap(432, 1062).waitMs(500);
        assertTrue(host.screen().contains("text \"17\"") && !host.screen().contains("text \"16\""));
        host.tap(288, 1062).waitMs(500);
        assertTrue(host.screen().contains("text \"16\""));
    }
}
