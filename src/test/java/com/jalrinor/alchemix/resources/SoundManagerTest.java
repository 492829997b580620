package com.jalrinor.alchemix.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import android.os.Looper;

import com.badlogic.gdx.audio.Sound;
import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.spawns.state.SessionState;

import app.actor.scene.SceneManager;
import app.core.DisplayState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SoundManagerTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /**
     * The menus play the menu music and a level the game music, at the music volume, also when the
     * music is turned on again in the level; a button plays its sound at half the sound volume,
     * and no sound at volume 0.
     */
    @Test
    public void musicPerScreenAndSoundsAtTheirVolumes() throws Exception {
        // The volume is set before open so the menu music starts at 0.8.
        SoundManager.setMusicVolume(0.8f);
        host.open().waitMs(3000);
        assertTrue(SoundManager.menuMusic.isPlaying());
        assertEquals(0.8f, SoundManager.menuMusic.getVolume(), 0f);

        List<Float> played = new ArrayList<>();
        // The sound is swapped for a recording proxy, so played holds each play's volume.
        SoundManager.buttonSound = recording(played);
        SoundManager.setSfxVolume(0.4f);
        host.tap(648, 1200).waitMs(1000);
        // A button plays at half the sound volume: 0.4 / 2 = 0.2.
        assertEquals(List.of(0.2f), played);
        SoundManager.setSfxVolume(0);
        // At volume 0 the tap still acts, but played stays at one entry.
        host.tap(589, 361).waitMs(1000);
        assertTrue(SceneManager.getInstance().isQueueEmpty());
        assertEquals(1, played.size());

        SoundManager.setMusicVolume(0);
        // With the music at 0, opening the level must not start the game music.
        SessionState.getInstance().applyAndNotify(0, 7);
        host.waitMs(1500);
        assertFalse(SoundManager.gameMusic.isPlaying());
        // Raising the volume inside the level starts the game music, not the menu music.
        SoundManager.setMusicVolume(0.6f);
        assertFalse(SoundManager.menuMusic.isPlaying());
        assertTrue(SoundManager.gameMusic.isPlaying());
        assertEquals(0.6f, SoundManager.gameMusic.getVolume(), 0f);
    }

    /**
     * The menu music loops on, a track's length a loop, while the main looper holds no more of its
     * playback events than before: they doubled each loop until the looper filled up.
     */
    @Test
    public void loopingMusicKeepsItsEventsBounded() throws Exception {
        host.open().waitMs(3000);
        // Robolectric's paused queue is used; its size must match before and after the wait.
        ShadowPausedMessageQueue queue = (ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue());
        int pending = queue.internalGetSize();
        float at = SoundManager.menuMusic.getPosition();
        // Three minutes of looping, so a growth in events per loop would show.
        host.waitMs(3 * 60_000);
        assertEquals(pending, queue.internalGetSize());
        assertTrue(SoundManager.menuMusic.isPlaying());
        // The position must come back to where it was, within 0.05.
        assertEquals(at, SoundManager.menuMusic.getPosition(), 0.05f);
    }

    /** A sound plays at most once a frame, a fall at most once in 3 frames, and none at volume 0. */
    @Test
    public void soundsAreThrottled() {
        List<Float> played = new ArrayList<>();
        Sound sound = recording(played);
        SoundManager.fallSound = sound;
        SoundManager.setSfxVolume(0.5f);
        // With scale 1, a scaled sound plays at plain sfx times its factor, 0.5 * 0.5 = 0.25, as
        // the falls below do.
        DisplayState.scale = 1;
        SoundManager.playSound(sound);
        // This is in the same frame as the play above, so it is dropped.
        SoundManager.playSoundScaled(sound, 0.5f);
        assertEquals(List.of(0.5f), played);

        SoundManager.update();
        SoundManager.playFallSound();
        SoundManager.update();
        SoundManager.update();
        // Two update calls since the last fall let this one play.
        SoundManager.playFallSound();
        SoundManager.update();
        // Only one update since the last fall, so this one is dropped.
        SoundManager.playFallSound();
        assertEquals(List.of(0.5f, 0.25f, 0.25f), played);

        // This starts a new frame, so only the zero volume keeps the next play silent.
        SoundManager.update();
        SoundManager.setSfxVolume(0);
        SoundManager.playSound(sound);
        assertEquals(3, played.size());
    }

    /**
     * play's first argument, the volume, is recorded; equals is identity so the sound compares to
     * itself, and every other call returns 0L.
     */
    private static Sound recording(List<Float> played) {
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (sound, method, args) -> {
                    if (method.getName().equals("equals")) return sound == args[0];
                    if (method.getName().equals("play")) played.add((Float) args[0]);
                    return 0L;
                });
    }
}
