/*
 * Wraps a libGDX particle effect as a scene node. The constructor scales the effect to the current
 * screen width and starts it. Each update advances the effect one frame and marks the node
 * finished once the effect completes. Each render places the effect at the node's center, with y
 * flipped to the batch's bottom-up axis.
 */
package app.actor;

import app.core.DisplayState;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ParticleNode extends SceneNode {

    private ParticleEffect emitter;

    public ParticleNode(ParticleEffect effect, float scale) {
        emitter = effect;

        // Scale relative to a 1280 px wide reference screen
        float globalScale = (DisplayState.width / 1280f) * scale;

        emitter.scaleEffect(globalScale);

        emitter.start();

    }

    @Override
    public void renderSelf(SpriteBatch canvas) {
        super.renderSelf(canvas);

        emitter.setPosition(getAbsoluteCenterX(), DisplayState.height - getAbsoluteCenterY());
        emitter.draw(canvas);
    }

    @Override
    public void update() {
        super.update();
        // Advances one fixed 1/60 s step, scaled by DisplayState.scale, instead of the measured
        // frame time.
        emitter.update(DisplayState.scale * (1f / 60f));
        if(emitter.isComplete())
        {
            markFinished();
        }
    }
}
