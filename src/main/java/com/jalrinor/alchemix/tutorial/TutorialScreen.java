/*
 * Base for tutorial levels. The constructor records the tutorial as done, and updateTimer builds a
 * new SequencePlayer, has the subclass fill it in buildLayout and sets it as the scene overlay.
 * update relies on sequence already being set. It keeps controls and buttons disabled until the
 * sequence finishes, then calls onSceneReady once.
 */
package com.jalrinor.alchemix.tutorial;

import app.actor.scene.SceneManager;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.game.scene.GameLevel;
import com.jalrinor.alchemix.sequence.SequencePlayer;

public class TutorialScreen extends GameLevel {
    protected SequencePlayer sequence;
    private boolean readyNotified = false;

    public TutorialScreen(int tutorialId) {
        super();
        GameProgress.getInstance().setTutorialDone(tutorialId);
    }

    @Override
    public void update() {
        super.update();
        setControlsEnabled(sequence.isFinished());
        setButtonsEnabled(sequence.isFinished());

        // readyNotified limits onSceneReady to the first update in which the sequence is finished.
        if (!readyNotified && sequence.isFinished()) {
            onSceneReady();
            readyNotified = true;
        }
    }

    @Override
    protected void updateTimer() {
        sequence = new SequencePlayer();
        try {
            buildLayout();
            SceneManager.getInstance().setOverlay(sequence);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // шаги обучения задают наследники
    protected void buildLayout() {
        // The base version throws a NullPointerException, which updateTimer catches; the sequence
        // then stays empty and no overlay is set.
        throw null;
    }

    protected void onSceneReady() {

    }
}
