/*
 * Rotates the parent by speed times direction each update once TargetedAction has attached it.
 */
package app.actions;

/**
 * Swings the target's rotation back and forth between minRotation and maxRotation.
 */
public class Bouncer extends TargetedAction {
    private float minRotation;
    private float maxRotation;
    private float speed;
    private float direction = 1f;

    public Bouncer(float minRotation, float maxRotation, float speed) {
        this.minRotation = minRotation;
        this.maxRotation = maxRotation;
        this.speed = speed;
    }

    @Override
    protected void onAttach() {
    }

    @Override
    protected void applyToTarget() {
        if (target.getRotation() < minRotation && direction < 0) {
            direction = -direction;
        }
        // Bounds are tested before the step, so rotation overshoots: with max 10 and speed 3, 9
        // becomes 12, then the next call flips and returns to 9.
        if (target.getRotation() > maxRotation && direction > 0) {
            direction = -direction;
        }
        target.addRotation(speed * direction);
    }
}
