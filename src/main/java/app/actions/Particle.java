package app.actions;

import app.actor.SceneNode;
import app.core.DisplayState;
import com.jalrinor.alchemix.atlas.SpriteRegions;

/**
 * A particle adds itself to the given parent on construction, drifts sideways and falls, and
 * finishes once below the display.
 */
public class Particle extends SceneNode {
    private float velocityX;
    private float velocityY;

    public Particle(SceneNode parent, float scale, float velocityX, float velocityY) {
        parent.addChild(this);
        setRegion(SpriteRegions.particleRegion);
        setWidthKeepAspect(scale);
        // Velocities are scaled by the particle's own size so motion looks the same at any
        // particle scale.
        this.velocityX = velocityX * getWidth();
        this.velocityY = velocityY * getHeight();
    }

    @Override
    public void update() {
        super.update();
        if (isFinished()) return;
        float gravity = 0.008f * getHeight();
        velocityY += gravity;
        // addOffset adds to the offset, so the particle drifts sideways by velocityX and falls
        // ever faster as velocityY grows.
        addOffset(velocityX, velocityY);
        addRotation(velocityX * 4);
        if (getWorldY() > DisplayState.height) {
            markFinished();
        }
    }
}
