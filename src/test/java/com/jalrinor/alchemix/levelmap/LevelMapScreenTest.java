package com.jalrinor.alchemix.levelmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        host.open().waitMs(3000).tap(360, 830).waitMs(12000);
        assertTrue(SceneManager.getInstance().firstItem() instanceof DialogScene);
        for (int i = 0; i < 3; i++) host.tap(360, 640).waitMs(1000);
        assertEquals(100, ScreenManager.getInstance().getLastState());

        host.restart().waitMs(3000).tap(360, 830).waitMs(2000);
        assertEquals(200, ScreenManager.getInstance().getLastState());
        assertTrue(host.screen().contains("It remains to find 12 items..."));
        for (int i = 0; i < 3; i++) host.tap(360, 640).waitMs(1000);
        assertTrue(host.screen().contains("\"Next\""));
        host.tap(65, 77).waitMs(1500);
        assertEquals(3, ScreenManager.getInstance().getLastState());
    }
}
