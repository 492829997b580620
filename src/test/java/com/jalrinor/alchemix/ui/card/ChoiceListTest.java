/*
 * Drives the portals adventure from saved device state. The story's first scene plays on entry and
 * is tapped through. A top-bar tap then opens the story list, and its Watch button replays the
 * scene.
 */
package com.jalrinor.alchemix.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.Saved;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.host.Host;

import app.actor.scene.SceneManager;
import app.dialog.DialogScene;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ChoiceListTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** The first map of the portals tells the story's first scene once; the story list replays it. */
    @Test
    public void firstSceneAndItsReplay() throws Exception {
        // stars(1, 1) gives adventure 1 progress of its own, which StageRulesTest shows is enough
        // to open it.
        new Saved().stars(0, 5).stars(1, 1).put("lastlvlpack", 1).put("dailyday", Saved.day(0)).toDevice();
        // The first tap is Play on the title screen, as IntroScreenTest shows; the second opens
        // the selected adventure's map.
        host.open().waitMs(3000).tap(360, 830).waitMs(1500).tap(360, 827).waitMs(2000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof DialogScene);
        assertEquals(0, GameProgress.getInstance().getLastDid(1));
        // Seven taps at the centre of the 720 by 1280 pixel screen, 800 ms apart, step through the
        // scene; after them the queue must be empty.
        for (int i = 0; i < 7; i++) host.tap(360, 640).waitMs(800);
        host.waitMs(1000);
        assertTrue(SceneManager.getInstance().isQueueEmpty());

        host.tap(105, 111).waitMs(1000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof ChoiceList);
        String screen = host.screen();
        assertTrue(screen, screen.contains("\"Story\"") && screen.contains("\"Watch\"")
                && screen.contains("Complete 10 levels to open!"));
        // The tap on Watch must put a DialogScene back on top.
        host.tap(433, 336).waitMs(1000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof DialogScene);
    }
}
