/*
 * Checks, for tracks 1 to 4 with 20 three-star levels each, that unlocking a track's highest scene
 * queues one scene and records 2 as the last one done. After the same saved progress is reloaded,
 * a second unlock must queue nothing new, so the first scene stays in front.
 */
package com.jalrinor.alchemix.game.rules.milestones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.jalrinor.alchemix.Saved;
import com.jalrinor.alchemix.daily.GameProgress;

import app.actor.scene.SceneManager;
import app.ui.widget.FadingPanel;

public class AchievementTrackTest {

    /** Each of the four story tracks shows its highest reached scene once, also after a restart. */
    @Test
    public void eachTrackShowsItsHighestReachedSceneOnce() {
        for (int track = 1; track <= 4; track++) {
            Saved saved = new Saved().stars(track, 20).load();
            // Resetting the scene manager clears the scene left by the previous track.
            SceneManager.reset();
            AchievementFactory.createTrack(track).unlockHighest();
            FadingPanel scene = SceneManager.getInstance().firstItem();
            assertNotNull(scene);
            assertEquals(2, GameProgress.getInstance().getLastDid(track));

            saved.load();
            AchievementFactory.createTrack(track).unlockHighest();
            assertSame("track " + track, scene, SceneManager.getInstance().firstItem());
        }
    }
}
