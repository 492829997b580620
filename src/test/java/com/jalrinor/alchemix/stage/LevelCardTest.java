/*
 * Seeds stars for seven levels, today's daily day and tutorial 12 as done, then taps through the
 * title and the map to a level's card. The card must show "Level 8", its goal and at least one
 * empty star. Play must switch to screen state 2 with the session on level 7.
 */
package com.jalrinor.alchemix.stage;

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

import app.actor.scene.SceneManager;
import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LevelCardTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** A level's card shows its number, stars and goal; Play opens the level. */
    @Test
    public void playOpensTheLevel() throws Exception {
        new Saved().stars(0, 7).put("dailyday", Saved.day(0)).put("tutor12", true).toDevice();
        host.open().waitMs(3000).tap(360, 830).waitMs(1500).tap(360, 827).waitMs(1500);
        host.tap(607, 513).waitMs(1500);
        assertTrue(SceneManager.getInstance().firstItem() instanceof LevelCard);
        String screen = host.screen();
        assertTrue(screen, screen.contains("\"Level 8\"") && screen.contains("\"Goal:\"") && screen.contains("starEmpty"));

        host.tap(360, 787).waitMs(2000);
        assertEquals(2, ScreenManager.getInstance().getLastState());
        // The session holds the level zero-based, so the card's "Level 8" is index 7.
        assertEquals(7, SessionState.getInstance().level);
    }
}
