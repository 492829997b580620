package com.jalrinor.alchemix.sequence;

import app.actor.SceneNode;
import app.core.DisplayState;
import app.core.TouchInput;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.ui.popup.SpeechBubble;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Plays steps in order over a half-transparent shade and redraws each step's target and extra
 * nodes above it.
 */
public class SequencePlayer extends SceneNode {

    private ArrayList<ItemBuilder> steps = new ArrayList<ItemBuilder>();

    private int index = 0;

    private BobbingSprite bobber;

    private SpeechBubble currentBubble;

    private boolean visible = false;

    public SequencePlayer() {
        setRegion(SpriteRegions.overlayShade);
        setAlpha(0.5f);
        resetSize();
    }

    private void fadeInShade() {
        // Fades the shade back in, raising alpha each frame until it reaches 0.5.
        if (getAlpha() < 0.5f) {
            setAlpha(getAlpha() + DisplayState.scale * 0.03f);
        }

    }

    private void updateSprites() {
        if (currentBubble != null) {
            currentBubble.update();
        }

        if (bobber != null) {
            bobber.update();
        }

    }

    /**
     * A step without a target advances once its bubble is gone or was never built. A step with a
     * target advances when a press begins on that target, or when the step is hidden
     * and a press begins on this player.
     */
    private void advanceIfDone()
    {
        // Pending input is cleared unless the step advanced through its target.
        boolean consumeTouch = true;

        if (getTarget() == null) {
            if (currentBubble == null || currentBubble.isFinished()) {
                loadNextStep();
            }
        } else if (getTarget().isJustPressedInside() || (!visible && isJustPressedInside())) {
            loadNextStep();
            consumeTouch = false;
        }

        if (consumeTouch) {
            TouchInput.clearJustPressed();
        }
    }

    @Override
    public void update() {
        super.update();

        fadeInShade();
        updateSprites();
        advanceIfDone();
    }

    /**
     * Throws once index passes the last step; callers check isFinished first.
     */
    private ItemBuilder getCurrentStep() {
        return steps.get(index);
    }

    private void loadNextStep() {

        moveNext();
        loadStep();

    }

    public void loadStep() {

        if (isFinished()) {
            return;
        }

        // Steps with no content keep currentBubble null, so a step without a target is skipped on
        // the next update.
        if (getCurrentStep().hasContent()) {

            currentBubble = getCurrentStep().build();

            // A step whose bubble cannot be built is skipped at once. This recurses once for each
            // such step in a row.
            if (currentBubble == null) {
                loadNextStep();
                return;
            }

            // When the step has a target, the bubble ignores taps right away, so the target rather
            // than the bubble ends the step.
            if (getTarget() != null) {
                currentBubble.ignoreTaps();
            }
        }

        if (getCurrentStep().hasType() && getTarget() != null) {
            bobber = new BobbingSprite(getTarget(), getCurrentStep().getType());
        }

        visible = getCurrentStep().isVisible();

    }

    public void addStep(ItemBuilder item) {
        steps.add(item);
    }

    /**
     * Returns null when the sequence is finished, when the step has no target, or when the target
     * has already been removed.
     */
    public SceneNode getTarget() {

        if (isFinished()) {
            return null;
        }

        SceneNode target = getCurrentStep().getTarget();

        if (target != null && target.isFinished()) {
            return null;
        }

        return target;

    }

    public boolean isFinished() {
        return index >= steps.size();
    }

    /**
     * Clears the current bubble and marker so nothing from the previous step is drawn with the
     * next one.
     */
    public void moveNext() {
        index++;
        currentBubble = null;
        bobber = null;
    }

    @Override
    public void render(SpriteBatch batch) {
        // The shade is drawn first so that the bubble, the step's nodes and the marker all appear
        // on top of it.
        super.render(batch);

        if (isFinished()) {
            return;
        }

        if (currentBubble != null) {
            currentBubble.render(batch);
        }

        ItemBuilder step = getCurrentStep();
        if (step != null) {
            for (SceneNode child : step.getChildren()) {
                child.render(batch);
            }

            if (step.getTarget() != null) {
                step.getTarget().render(batch);
            }
        }

        if (bobber != null) {
            bobber.render(batch);
        }
    }

}
