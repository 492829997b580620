package com.jalrinor.alchemix.tutorial;

import app.actor.scene.SceneManager;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.game.scene.GameLevel;
import com.jalrinor.alchemix.sequence.SequencePlayer;

/**
 * Base for tutorial levels: a SequencePlayer overlay plays hint steps that subclasses add, and
 * board controls stay off until it finishes.
 */
public class TutorialScreen extends GameLevel {
    protected SequencePlayer scene;
    private boolean readyNotified = false;

    public TutorialScreen(int param) {
        super();
        // Marks this tutorial id as done as soon as the screen is constructed, before any step is
        // shown.
        GameProgress.getInstance().setTutorialDone(param);
    }

    @Override
    public void update() {
        super.update();
        // Recomputed every frame, so input stays disabled for as long as the sequence is still
        // playing.
        setControlsEnabled(scene.isFinished());
        setButtonsEnabled(scene.isFinished());

        // The flag makes onSceneReady fire only once, on the first frame the sequence reports
        // finished.
        if (!readyNotified && scene.isFinished()) {
            onSceneReady();
            readyNotified = true;
        }
    }

    @Override
    protected void updateTimer() {
        // A new player is created before buildLayout so that subclasses can add steps to it.
        scene = new SequencePlayer();
        // Any exception from building steps is printed and swallowed, so the overlay is not set
        // and the level keeps running.
        try {
            buildLayout();
            SceneManager.getInstance().setOverlay(scene);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // шаги обучения задают наследники
    protected void buildLayout() {
        // Subclasses must override this; reaching the base version throws a NullPointerException,
        // which the caller catches.
        throw null;
    }

    protected void onSceneReady() {

    }
}
