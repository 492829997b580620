/*
 * Gem piece on the board. It takes its texture, size and activation handling from the shared
 * GameContext renderer. Each update runs the base update and then a rotation wobble. Bobbing grows
 * the gem slightly, and launching gives it a random velocity before it grows, shrinks and fades
 * away until it is marked finished.
 */
package app.actor.wobble;

import app.core.DisplayState;
import app.game.base.Piece;
import app.state.GameContext;
import com.jalrinor.alchemix.screen.PuzzleScreen;

public class GemActor extends Piece {

    private int type;
    private boolean activated = false;
    private int bonusType = 0;
    private boolean completed = false;
    private boolean movable = true;
    private boolean selected = false;

    private int previousType = 0;

    private float wobbleSpeed = 0.75f;

    /**
     * setType runs in the constructor and reads GameContext's renderer and cellSize, so both must
     * be set before any gem is created.
     */
    public GemActor(int type) {
        setKind(1);
        setLayer(20);
        addStatus(1003);
        addStatus(1013);
        setType(type);
    }

    private void randomizeMotion() {
        if (PuzzleScreen.simulatorMode) {
            return;
        }

        // With a width of 100, velocityX falls in [-5, 5) and velocityY in (-8, -3], so the
        // vertical component is always negative.
        velocityX = getWidth() * (-0.05f + (float) Math.random() * 0.1f);
        velocityY = -(float) (Math.random() * 0.05f + 0.03f) * getWidth();
    }

    private void updateTexture() {
        setRegion(GameContext.getContext().renderer.getRegion(type));
    }

    private void updateWobble() {
        // While bobbing, the rotation moves 0.75 per update and reverses once it passes 20 in
        // either direction, so it swings between roughly -20.75 and 20.75.
        if (bobbing) {
            setRotation(getRotation() + wobbleSpeed);

            if (getRotation() > 20 && wobbleSpeed > 0) {
                wobbleSpeed = -0.75f;
            }

            if (getRotation() < -20 && wobbleSpeed < 0) {
                wobbleSpeed = 0.75f;
            }
        }

        // Once bobbing stops, the rotation shrinks by 10% per update and snaps to 0 when under 1
        // in size, so it cannot creep toward zero forever.
        if (!bobbing && getRotation() != 0) {
            setRotation(getRotation() * 0.9f);

            if (Math.abs(getRotation()) < 1) {
                setRotation(0);
            }
        }
    }

    @Override
    public void launch() {
        randomizeMotion();
        launched = true;
    }
    /**
     * Launch fade state: the growth speed starts at 0.05 and drops by 0.01 per scale unit, so at a
     * scale of 1 the gem peaks near 1.15 and reaches zero after about 21 updates.
     */
    private float fadeScale = 1.0f;
    private float fadeSpeed = 0.05f;
    private float fadeAcceleration = -0.01f;
    // Grows then shrinks the gem while fading it out; finishes once it is gone.
    @Override
    protected void updateBehavior() {
        // In the simulator's headless run the gem finishes at once, and randomizeMotion has left
        // its velocity unset.
        if (PuzzleScreen.simulatorMode) {
            markFinished();
            return;
        }

        setScale(fadeScale);

        fadeScale += fadeSpeed;
        fadeSpeed += fadeAcceleration * DisplayState.scale;
        if (fadeScale <= 0) {
            fadeScale = 0;
            markFinished();
        }

        // At 0.025 per scale unit the alpha alone would take 40 updates at a scale of 1, so the
        // shrinking scale normally finishes the gem first.
        setAlpha(getAlpha() - 0.025f * DisplayState.scale);
        if (getAlpha() == 0) {
            markFinished();
        }
    }

    @Override
    protected void stepBob() {
        // After launch the fade in updateBehavior owns the scale, so the bob sizing stops touching
        // it.
        if (launched) {
            return;
        }

        if (bobbing && getScaleX() < 1.1f) {
            setScale(getScaleX() + 0.01f * DisplayState.scale);
        }

        // Shrinking is clamped at baseScale so an overshoot in one step does not leave the gem
        // below its resting size.
        if (!bobbing && getScaleX() > baseScale) {
            setScale(getScaleX() - 0.01f * DisplayState.scale);
            if (getScaleX() < baseScale) {
                setScale(baseScale);
            }
        }
    }

    @Override
    public void clearStopped() {
        // Clearing the stopped state also clears completion, so a cleared gem can be completed
        // again.
        super.clearStopped();
        completed = false;
    }

    public boolean isMovable() {
        return movable;
    }

    public int getBonusType() {
        return bonusType;
    }

    public int getPreviousType() {
        return previousType;
    }

    public int getType() {
        return type;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isGemSelected() {
        return selected;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void select() {
        setSelected(true);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void activate(int bonusType) {
        // The old type is recorded before the bonus is applied, so it stays available through
        // getPreviousType.
        previousType = getType();
        this.activated = true;
        this.bonusType = bonusType;
        if (bonusType == 4) {
            movable = false;
        }
        GameContext.getContext().renderer.onActivate(this, bonusType);
    }

    public void setPreviousType(int previousType) {
        this.previousType = previousType;
    }

    public void setType(int type) {
        this.type = type;
        // Each type change resets the size to one cell and the scale to 1. Type 2 lowers the base
        // scale to 0.9, and other types leave the base scale as it was.
        updateTexture();
        setSize(GameContext.getContext().cellSize, GameContext.getContext().cellSize);
        setScale(1.0f);

        if (this.type == 2) {
            setBaseScale(0.9f);
        }

    }

    public void markCompleted() {
        completed = true;
    }

    @Override
    public void update() {
        super.update();
        updateWobble();
    }

    private float shaderTime = 0;

    @Override
    protected void applyExtraUniforms() {
        // shaderTime wraps from 1 back to 0, so at a scale of 1 it cycles about every 67 updates.
        shaderTime += 0.015f * DisplayState.scale;
        if (shaderTime >= 1) {
            shaderTime = 0;
        }

        setShaderFloat("u_dt", shaderTime);

    }
}
