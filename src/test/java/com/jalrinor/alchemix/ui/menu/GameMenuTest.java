/*
 * Checks that volumes set with the menu's sliders persist. One test reads them straight from the
 * app's SharedPreferences; the other reads SoundManager after a restart.
 */
package com.jalrinor.alchemix.ui.menu;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.spawns.state.SessionState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameMenuTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** The sliders set the music and sound volumes, saved when the menu closes. */
    @Test
    public void volumesAreSaved() throws Exception {
        // The reads below default to 1, so a key the menu never wrote fails the check.
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("alchemix_match3", 0);
        host.open().waitMs(3000).tap(648, 1203).waitMs(1000);
        // The y 524 slider is music and the y 640 one is sound; 276 is the zero end, so 24 pixels
        // short of it leaves music near 0.1, within the 0.02 tolerance. The close tap at 590, 361
        // comes last.
        host.drag(450, 524, 300, 524).drag(450, 640, 276, 640).tap(590, 361).waitMs(1000);
        assertEquals(0.1f, saved.getFloat("music", 1), 0.02f);
        assertEquals(0f, saved.getFloat("sound", 1), 0f);
    }

    /** Back closes the level's menu keeping a volume set there, as its close bubble does. */
    @Test
    public void backKeepsVolumeSetInLevel() throws Exception {
        host.open().waitMs(3000);
        SessionState.getInstance().applyAndNotify(0, 7);
        host.waitMs(2000).back().waitMs(1000);
        // The first back opened the level's menu; the music slider is dragged to its zero end,
        // then back closes the menu.
        host.drag(540, 524, 276, 524).back().waitMs(1000);
        // After the restart SoundManager must report 0, so the volume was kept through the back
        // close.
        host.restart().waitMs(3000);
        assertEquals(0f, SoundManager.getMusicVolume(), 0f);
    }
}
