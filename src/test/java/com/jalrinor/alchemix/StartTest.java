/*
 * Checks a first run of the hosted game. After loading, the screen manager's last state must be 1
 * with the intro scene in the dump. A tap at (360, 830) pixels, halfway across the 720-pixel
 * width, must then move the last state to 200.
 */
package com.jalrinor.alchemix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.host.Host;

import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class StartTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** Loading ends on the title screen, and its play button opens the story intro on a first run. */
    @Test
    public void loadsToTitleAndPlays() throws Exception {
        host.open().waitMs(3000);
        assertEquals(1, ScreenManager.getInstance().getLastState());
        assertTrue(host.screen(), host.screen().contains("IntroScreen (scene 1)"));

        host.tap(360, 830).waitMs(1000);
        assertEquals(200, ScreenManager.getInstance().getLastState());
    }
}
