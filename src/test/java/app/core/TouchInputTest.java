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
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.ui.menu.GameMenu;

import app.actor.scene.SceneManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class TouchInputTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /**
     * A tap presses a button; a drag moves the music slider with the finger, in screen pixels
     * from the top.
     */
    @Test
    public void tapsAndDragsReachTheGame() throws Exception {
        host.open().waitMs(3000);
        host.tap(648, 1200).waitMs(1000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof GameMenu);

        host.drag(540, 524, 300, 524);
        assertFalse(TouchInput.isDown());
        assertEquals(300, TouchInput.getTouchX(), 0f);
        assertEquals(524, TouchInput.getTouchY(), 0f);
        assertEquals(0.1f, SoundManager.getMusicVolume(), 0.02f);
    }
}
