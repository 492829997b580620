package app.actions;

/**
 * Swings the target's rotation back and forth between minX and maxX; the names say X but the code
 * only reads and changes rotation.
 */
public class Bouncer extends TargetedAction {
    private float minX;
    private float maxX;
    private float speed;
    private float direction = 1f;

    public Bouncer(float minX, float maxX, float speed) {
        this.minX = minX;
        this.maxX = maxX;
        this.speed = speed;
    }

    @Override
    protected void onAttach() {
    }

    @Override
    protected void applyToTarget() {
        // The direction check keeps a value past a bound from flipping every update while it is
        // still moving back.
        if (target.getRotation() < minX && direction < 0) {
            direction = -direction;
        }
        if (target.getRotation() > maxX && direction > 0) {
            direction = -direction;
        }
        target.addRotation(speed * direction);
    }
}
