/*
 * Opens the title, presses back and checks that an exit panel is first in the scene queue. The No
 * button is found in the panel's frontChildren by its sprite region, not by position. Tapping it
 * must close the panel and leave the activity running. A second back followed by a tap on Yes must
 * finish the activity.
 */
package com.jalrinor.alchemix.stage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.host.Host;

import app.actor.SceneNode;
import app.actor.scene.SceneManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ExitMenuTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** The back key on the title asks before leaving: the top of No closes the panel, Yes ends the activity. */
    @Test
    public void noStaysYesLeaves() throws Exception {
        host.open().waitMs(3000).back().waitMs(1000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof ExitMenu);
        List<SceneNode> buttons = ReflectionHelpers.getField(SceneManager.getInstance().firstItem(), "frontChildren");
        SceneNode no = buttons.stream().filter(b -> b.getRegion() == SpriteRegions.noButtonFrame).findFirst().get();
        // The tap lands two pixels below No's top edge rather than at its centre, so the button's
        // top strip must also count as a hit.
        host.tap(no.getWorldX() + no.getWidth() / 2, no.getWorldY() + 2).waitMs(1000);
        assertTrue(SceneManager.getInstance().isQueueEmpty());
        assertFalse(host.isFinishing());

        host.back().waitMs(1000).tap(360, 670).waitMs(500);
        assertTrue(host.isFinishing());
    }
}
