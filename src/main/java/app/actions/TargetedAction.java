/*
 * Base for actions on the parent node: the first update that finds a parent makes it target, and
 * from that update on applyToTarget runs each time until markDone.
 */
package app.actions;

import app.actor.SceneNode;

public abstract class TargetedAction extends SceneNode {
    private boolean attached = false;
    private boolean done = false;
    protected SceneNode target;

    @Override
    public void update() {
        if (!attached && getParent() != null) {
            // onAttach runs before target is set, so target is still null inside it.
            onAttach();
            target = getParent();
            attached = true;
        }
        if (attached && !done && target != null) {
            applyToTarget();
        }
    }

    protected void markDone() {
        done = true;
    }

    protected abstract void onAttach();

    protected abstract void applyToTarget();
}
