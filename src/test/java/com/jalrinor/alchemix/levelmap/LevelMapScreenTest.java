package com.jalrinor.alchemix.levelmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.Saved;
import com.jalrinor.alchemix.host.Host;

import app.actor.scene.SceneManager;
import app.dialog.DialogScene;
import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LevelMapScreenTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /**
     * The first Play: the cat scatters the twelve items, a dialogue asks for them, and the first
     * level opens. The next visit counts the items left and leads back to the level map.
     */
    @Test
    public void storyIntroThenCabinet() throws Exception {
        // The cat scene gets 12 s before the dialogue is expected.
        host.open().waitMs(3000).tap(360, 830).waitMs(12000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof DialogScene);
        for (int i = 0; i < 3; i++) host.tap(360, 640).waitMs(1000);
        assertEquals(100, ScreenManager.getInstance().getLastState());

        // The restart stands for the next visit, and the intro is not shown again.
        host.restart().waitMs(3000).tap(360, 830).waitMs(2000);
        assertEquals(200, ScreenManager.getInstance().getLastState());
        assertTrue(host.screen().contains("It remains to find 12 items..."));
        for (int i = 0; i < 3; i++) host.tap(360, 640).waitMs(1000);
        assertTrue(host.screen().contains("\"Next\""));
        host.tap(65, 77).waitMs(1500);
        assertEquals(3, ScreenManager.getInstance().getLastState());
    }

    /**
     * The found items stand inside the cabinet: (x, y) is an item's top-left corner. A cut's
     * transparent lower part may reach past the cabinet's bottom edge.
     */
    @Test
    public void foundItemsStandInsideCabinet() throws Exception {
        // With these saved values, the cabinet is expected to show twelve found items.
        new Saved().put("exists", true).put("tutor11", true).put("coct", 12).toDevice();
        host.open().waitMs(3000).tap(360, 830).waitMs(2000);
        // Groups 1 and 2 are the position, 3 and 4 the size, and 5 the panel name; the first match
        // must be the cabinet itself.
        Matcher m = Pattern.compile("at (-?\\d+),(-?\\d+) size (\\d+)x(\\d+) shows Panels\\.(\\w+)").matcher(host.screen());
        assertTrue(m.find());
        assertEquals("levelMap", m.group(5));
        int x = Integer.parseInt(m.group(1)), y = Integer.parseInt(m.group(2));
        int right = x + Integer.parseInt(m.group(3)), bottom = y + Integer.parseInt(m.group(4));
        int items = 0;
        for (; m.find(); items++) {
            int ix = Integer.parseInt(m.group(1)), iy = Integer.parseInt(m.group(2));
            // The bottom is checked against the item's top only, since a cut's transparent lower
            // part may reach past it.
            assertTrue(m.group(), ix >= x && iy >= y && iy < bottom && ix + Integer.parseInt(m.group(3)) <= right);
        }
        assertEquals(12, items);
    }
}
