/*
 * Keeps a reference to a child node and an expired flag that subclasses raise with expire; update
 * does nothing here, and callers poll isExpired.
 */
package app.actions;

import app.actor.SceneNode;

public class ParentNode extends SceneNode {
    private boolean expired = false;
    private SceneNode child;

    public ParentNode(SceneNode child) {
        this.child = child;
    }

    @Override
    public void update() {
    }

    protected SceneNode getChild() {
        return child;
    }

    public boolean isExpired() {
        return expired;
    }

    protected void expire() {
        expired = true;
    }
}
