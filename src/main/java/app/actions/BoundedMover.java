/*
 * Slides the parent node's offset toward (limitX, limitY), one step per axis per update, and calls
 * markDone once both offsets equal the limits, so TargetedAction stops calling applyToTarget.
 */
package app.actions;

public class BoundedMover extends TargetedAction {
    private float limitX;
    private float limitY;
    private float speed;

    public BoundedMover(float limitX, float limitY, float speed) {
        this.limitX = limitX;
        this.limitY = limitY;
        this.speed = Math.abs(speed);
    }

    @Override
    protected void onAttach() {
    }

    @Override
    protected void applyToTarget() {
        // Step scales with target width: width 100 and speed 0.1 give 10, so offsetX 25 moving
        // toward limitX 0 goes to 15, 5, then clamps to 0.
        float step = speed * target.getWidth();

        if (target.getOffsetX() > limitX) {
            target.addOffsetX(-step);
            // Clamping lands exactly on the limit, which the equality test below needs.
            if (target.getOffsetX() < limitX) {
                target.setOffsetX(limitX);
            }
        }

        if (target.getOffsetX() < limitX) {
            target.addOffsetX(step);
            if (target.getOffsetX() > limitX) {
                target.setOffsetX(limitX);
            }
        }

        if (target.getOffsetY() > limitY) {
            target.addOffsetY(-step);
            if (target.getOffsetY() < limitY) {
                target.setOffsetY(limitY);
            }
        }

        if (target.getOffsetY() < limitY) {
            target.addOffsetY(step);
            if (target.getOffsetY() > limitY) {
                target.setOffsetY(limitY);
            }
        }

        if (target.getOffsetX() == limitX && target.getOffsetY() == limitY) {
            markDone();
        }
    }
}
