/*
 * Jumps straight to scene 5 with ScreenManager.goTo and checks the screen twice. At one second it
 * is still the countdown; by three seconds it has moved to state 3.
 */
package com.jalrinor.alchemix.ui.game;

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
public class CountdownScreenTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** Scene 5 shows its picture for two seconds, then the level map. */
    @Test
    public void leadsToTheLevelMap() throws Exception {
        host.open().waitMs(3000);
        ScreenManager.getInstance().goTo(5);
        host.waitMs(1000);
        assertTrue(host.screen().contains("CountdownScreen (scene 5)"));
        // 1000 plus 2000 ms passes the two-second display with a second to spare, so the switch is
        // done before the check.
        host.waitMs(2000);
        assertEquals(3, ScreenManager.getInstance().getLastState());
    }
}
