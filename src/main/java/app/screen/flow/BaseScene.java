package app.screen.flow;

import app.actor.SceneNode;

/**
 * Base for full-screen scenes; each scene is sized to the reference size when it is built.
 */
public abstract class BaseScene extends SceneNode {
    /**
     * Constructs a scene fitted to the reference size.
     */
    public BaseScene() {
        this.fitToReference();
    }
}
