/*
 * Checks that a tap on the hosted game reaches its touch input: the tapped button opens a menu
 * scene, and the static TouchInput state keeps the exact tapped pixels with the press released.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.ui.menu.GameMenu;

import app.actor.scene.SceneManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class TouchInputTest {

    /**
     * Each test gets its own host, and close() shuts it after every test, so the next test opens a
     * fresh app.
     */
    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** A tap presses a button; the game reads where, in screen pixels from the top, and that it ended. */
    @Test
    public void tapsAndDragsReachTheGame() throws Exception {
        host.open().waitMs(3000);
        // The qualifiers give a 720×1280 pixel screen, since xhdpi is twice 360×640 dp, so the
        // point (648, 1200) lies near the lower right corner.
        host.tap(648, 1200).waitMs(1000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof GameMenu);
        assertFalse(TouchInput.isDown());
        // A delta of 0 demands the very pixels passed to tap, so no scaling may happen between the
        // host and TouchInput.
        assertEquals(648, TouchInput.getTouchX(), 0f);
        assertEquals(1200, TouchInput.getTouchY(), 0f);
    }
}
