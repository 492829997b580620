/*
 * Tests how the scene queue stacks popups and how ScreenManager changes screens. Two popups are
 * queued over the running game, and their order in the host's screen dump is checked against the
 * dimming overlay. Closing the front popup must bring the earlier one back. A screen change is
 * then sampled mid-fade and again after it, and the queue must be empty by then.
 */
package app.screen.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.stage.ExitMenu;
import com.jalrinor.alchemix.ui.game.IntroScreen;
import com.jalrinor.alchemix.ui.game.LevelSelectScreen;
import com.jalrinor.alchemix.ui.menu.GameMenu;

import app.actor.scene.SceneManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ScreenManagerTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /**
     * The newest popup lies in front, alone above the dimming, and the one behind it comes back
     * when it closes; a screen change fades out, then builds the new screen without the popups.
     */
    @Test
    public void popupsStackAndScreensFade() throws Exception {
        host.open().waitMs(3000);
        GameMenu menu = new GameMenu(true);
        ExitMenu exit = new ExitMenu();
        SceneManager.getInstance().enqueue(menu);
        SceneManager.getInstance().enqueue(exit);
        host.waitMs(500);
        String screen = host.screen();
        // The test reads the order of names in the dump as drawing order: GameMenu before
        // overlayRegion before ExitMenu means only the newest popup sits above the dimming.
        assertTrue(screen, screen.indexOf("GameMenu") < screen.indexOf("overlayRegion")
                && screen.indexOf("overlayRegion") < screen.indexOf("ExitMenu"));
        // Completing ExitMenu must make the earlier GameMenu the first item in the queue again.
        exit.complete();
        host.waitMs(1000);
        assertSame(menu, SceneManager.getInstance().firstItem());

        ScreenManager.getInstance().goTo(4);
        // 100 ms after goTo(4) the fade-out is still running, so the last state and the current
        // scene are still the old ones.
        host.waitMs(100);
        assertEquals(1, ScreenManager.getInstance().getLastState());
        assertTrue(currentScene() instanceof IntroScreen);
        host.waitMs(1000);
        assertEquals(4, ScreenManager.getInstance().getLastState());
        assertTrue(currentScene() instanceof LevelSelectScreen);
        // The popups queued before the change must be gone once the new screen is built.
        assertTrue(SceneManager.getInstance().isQueueEmpty());
    }

    /**
     * currentScene is private and read by reflection, so renaming that field breaks this helper.
     */
    private Object currentScene() {
        return ReflectionHelpers.getField(ScreenManager.getInstance(), "currentScene");
    }
}
