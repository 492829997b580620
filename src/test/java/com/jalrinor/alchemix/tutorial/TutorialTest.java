/*
 * Plays the ice tutorial in a live Robolectric host. The test starts mode 0, level index 3,
 * through SessionState, and reads the tutorial screen from ScreenManager's private currentScene by
 * reflection. It then taps whatever target the tutorial sequence names, one step at a time. The
 * done flag is checked right after the level opens and again after a restart, so it has to outlast
 * a relaunch.
 */
package com.jalrinor.alchemix.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.spawns.state.SessionState;

import app.actor.SceneNode;
import app.actor.scene.SceneManager;
import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class TutorialTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /**
     * Aims at the middle of the sequence's current target, its world position plus half its size,
     * then waits so the tutorial can step on before the next check.
     */
    private void tapTarget(TutorialScreen level) throws Exception {
        SceneNode target = level.sequence.getTarget();
        host.tap(target.getWorldX() + target.getWidth() / 2, target.getWorldY() + target.getHeight() / 2).waitMs(500);
    }

    /**
     * The ice tutorial of level 4 points at the two gems to swap, one in the pack level's ice, is
     * marked done once seen, and hands the board over when its steps are tapped through.
     */
    @Test
    public void iceTutorialPointsAtItsPieces() throws Exception {
        host.open().waitMs(3000);
        SessionState.getInstance().applyAndNotify(0, 3);
        host.waitMs(2500);
        assertEquals(102, ScreenManager.getInstance().getLastState());
        TutorialScreen level = ReflectionHelpers.getField(ScreenManager.getInstance(), "currentScene");
        // Tutorial 2 counts as done as soon as the level shows, before any tap.
        assertTrue(GameProgress.getInstance().isTutorialDone(2));

        assertSame(level.getCell(5, 4).getPrimary(), level.sequence.getTarget());
        tapTarget(level);
        assertSame(level.getCell(4, 4).getPrimary(), level.sequence.getTarget());
        // The second target's cell also holds a piece found by kind id 2, besides its gem.
        assertNotNull(level.getCell(4, 4).findByKindId(2));
        tapTarget(level);
        assertTrue(level.sequence.isFinished());
        host.waitMs(100);
        assertFalse(SceneManager.getInstance().hasOverlay());

        // The restart reloads the game, so the flag must have been stored and not just held in
        // memory.
        host.restart().waitMs(3000);
        assertTrue(GameProgress.getInstance().isTutorialDone(2));
    }
}
