/*
 * Opens the adventure screen from saved device state and checks two things: the coin label shows
 * the saved count, and one further tap opens the game menu.
 */
package com.jalrinor.alchemix.ui.counter;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.Saved;
import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.ui.menu.GameMenu;

import app.actor.scene.SceneManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BarsTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** The bars of the adventure screen: the coins and the menu. */
    @Test
    public void coinsAndMenu() throws Exception {
        // item4 holds the coin count, so 777 is the label text expected after Play at 360, 830.
        new Saved().stars(0, 5).put("item4", 777).put("dailyday", Saved.day(0)).toDevice();
        host.open().waitMs(3000).tap(360, 830).waitMs(1500);
        assertTrue(host.screen().contains("text \"777\""));

        host.tap(620, 112).waitMs(1000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof GameMenu);
    }
}
