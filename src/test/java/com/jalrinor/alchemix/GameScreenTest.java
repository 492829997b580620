/*
 * Steps the hosted game one frame at a time from startup, watching the screen dump for the loading
 * picture and its label. The loop stops when the application listener's private state field
 * reaches 8 or after 600 frames. It then waits for the screen change, and fetches the animations
 * and level packs that load on first use, to check that each one opens and parses.
 */
package com.jalrinor.alchemix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.resources.AnimationCache;
import com.jalrinor.alchemix.stage.rules.StageRules;

import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameScreenTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /**
     * The loading screen shows its picture and label until every file is loaded, then the title
     * screen comes; the skeletons and level packs loaded on first use open and parse too.
     */
    @Test
    public void loadsEveryFileBehindTheLoadingScreen() throws Exception {
        host.open();
        Object game = host.activity().getApplicationListener();
        boolean shown = false;
        // The cap of 600 frames keeps the loop finite if the state never reaches 8.
        while (ReflectionHelpers.<Integer>getField(game, "state") != 8 && host.frames() < 600) {
            host.frame();
            String screen = host.screen();
            // OR-assigning keeps shown true once any frame has had the loading screen, since later
            // frames show other screens.
            shown |= screen.contains("Textures.reserve") && screen.contains("text \"Loading\"");
        }
        assertTrue(shown);
        host.waitMs(1000);
        assertEquals(1, ScreenManager.getInstance().getLastState());

        // Each id and each mode/level pair is requested so that its first-use loading runs; mode
        // goes from 1 to 4 at level 199.
        for (int id : new int[] {20, 21, 30, 100}) assertNotNull(AnimationCache.getAnimation(id));
        for (int mode = 1; mode < 5; mode++) assertNotNull(StageRules.getCache(mode, 199));
    }
}
