/*
 * Robolectric tests of the activity's lifecycle and global state. They cover pausing and resuming
 * the menu music, and a restart in the same process that must reset singletons but keep written
 * preferences. They also cover the back key on several screens, and the language taken from the
 * device locale and then from the settings menu.
 */
package com.jalrinor.alchemix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.audio.Music;
import com.jalrinor.alchemix.game.callbacks.CallbackRegistry;
import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.stage.ExitMenu;
import com.jalrinor.alchemix.ui.menu.GameMenu;

import app.actor.scene.SceneManager;
import app.core.GameUtils;
import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /**
     * Leaving the app pauses its music and coming back resumes it; destroy flushes the
     * preferences, and a restart in the same process starts clean, with new modules.
     */
    @Test
    public void pausesResumesAndRestartsClean() throws Exception {
        host.open().waitMs(3000);
        // The Music object is kept so it can be checked after the restart, when
        // SoundManager.menuMusic is expected to hold a new instance.
        Music music = SoundManager.menuMusic;
        assertTrue(music.isPlaying());
        host.pause();
        assertFalse(music.isPlaying());
        host.resume();
        assertTrue(music.isPlaying());

        host.back();
        // Mode 3 and an unflushed preference are set just before the restart: the mode must come
        // back as 0, while the value 7 must survive, as destroy flushes the preferences.
        SessionState.getInstance().setMode(3);
        GameUtils.getPreferences().putInteger("unflushed", 7);
        host.restart().waitMs(3000);
        assertEquals(1, ScreenManager.getInstance().getLastState());
        assertTrue(SceneManager.getInstance().isQueueEmpty());
        assertEquals(0, SessionState.getInstance().mode);
        // After the restart the lifecycle listener is expected to be inactive.
        assertFalse(CallbackRegistry.getInstance().getLifecycleListener().isActive());
        assertEquals(7, GameUtils.getPreferences().getInteger("unflushed"));
        // The old music stops and a different instance plays, so the sound module was rebuilt and
        // not reused.
        assertFalse(music.isPlaying());
        assertNotSame(music, SoundManager.menuMusic);
        assertTrue(SoundManager.menuMusic.isPlaying());
    }

    /**
     * Back opens and closes the exit menu on the title, opens the menu in a level, and goes back
     * elsewhere.
     */
    @Test
    public void backKeyDoesWhatTheScreenDefines() throws Exception {
        host.open().waitMs(3000);
        // On the first screen, back opens ExitMenu, and a second back closes it and leaves the
        // queue empty.
        host.back().waitMs(500);
        assertTrue(SceneManager.getInstance().firstItem() instanceof ExitMenu);
        host.back().waitMs(1000);
        assertTrue(SceneManager.getInstance().isQueueEmpty());

        // Inside a level, back is expected to open GameMenu instead of the exit menu.
        SessionState.getInstance().applyAndNotify(0, 7);
        host.waitMs(2000).back().waitMs(500);
        assertTrue(SceneManager.getInstance().firstItem() instanceof GameMenu);

        ScreenManager.getInstance().goTo(3);
        // After goTo(3), back leads to state 4 and a further back to state 1, so each screen sets
        // its own back target.
        host.waitMs(1000).back().waitMs(1000);
        assertEquals(4, ScreenManager.getInstance().getLastState());
        host.back().waitMs(1000);
        assertEquals(1, ScreenManager.getInstance().getLastState());
    }

    /**
     * The device language picks the texts and fonts; a choice in the settings is saved and
     * outlives a restart.
     */
    @Test
    @Config(qualifiers = "ru-w360dp-h640dp-xhdpi")
    public void languageFollowsDeviceThenSettings() throws Exception {
        // The ru qualifier sets a Russian device locale, for which the test expects language index
        // 1 and a medium font that holds Cyrillic glyphs such as Ж.
        host.open().waitMs(3000);
        assertEquals(1, LocalizedText.selectedLanguage);
        assertNotNull(Fonts.mediumFont.getData().getGlyph('Ж'));

        host.tap(648, 1200).waitMs(1000);   // title menu
        host.tap(492, 785).waitMs(1000);    // language
        host.tap(360, 739).waitMs(2000);    // German
        assertEquals(3, LocalizedText.selectedLanguage);

        // After the restart the choice is read back from the "language" preference, and the font
        // is rebuilt for it: ß is present and Ж is gone.
        host.restart().waitMs(3000);
        assertEquals(3, GameUtils.getPreferences().getInteger("language"));
        assertEquals(3, LocalizedText.selectedLanguage);
        assertNotNull(Fonts.mediumFont.getData().getGlyph('ß'));
        assertNull(Fonts.mediumFont.getData().getGlyph('Ж'));
        host.back().waitMs(500);
        // The exit menu's "Ja" text shows the German strings are in use after the restart.
        assertTrue(host.screen(), host.screen().contains("text \"Ja\""));
    }
}
