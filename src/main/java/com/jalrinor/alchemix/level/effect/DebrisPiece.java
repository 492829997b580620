/*
 * Animates one debris fragment: each update it fades by fadeRate, moves by spinSpeed sideways and
 * driftY vertically, adds gravity to driftY and spins, finishing once fully transparent or below
 * the display height.
 */
package com.jalrinor.alchemix.level.effect;

import app.actor.SceneNode;
import app.core.DisplayState;
import com.badlogic.gdx.graphics.Texture;

public class DebrisPiece extends SceneNode {
    private float spinSpeed, driftY, gravity;
    private float fadeRate = 0.015f;
    
    private Texture debrisTexture;

    public DebrisPiece(Texture texture, SceneNode template) {
        super();

        this.debrisTexture = texture;
        setTexture(debrisTexture);

        setSize(template.getWidth(), template.getHeight());

        // spinSpeed doubles as the horizontal velocity; it starts in [-1, -0.5) and is multiplied
        // by 5% of width, so width 100 and random 0.4 give -4, and then a coin flip may negate it.
        spinSpeed = -1 + (0.5f * (float) Math.random());
        spinSpeed = spinSpeed * getWidth() * .05f;

        if (Math.random() > .5)
            spinSpeed = -spinSpeed;

        driftY = -1 + (1 * (float) Math.random());
        driftY = driftY * getWidth() * .1f;

        gravity = getWidth() * 0.01f;
    }

    @Override
    public void update() {
        super.update();

        // fade out
        setAlpha(getAlpha() - (fadeRate * DisplayState.scale));

        // offset to move
        addOffset(spinSpeed * DisplayState.scale, driftY * DisplayState.scale);

        // follow gravity's fall
        driftY += gravity * DisplayState.scale;

        // spin, slowing down over time
        addRotation(spinSpeed * 0.25f);
        spinSpeed *= 0.98f;

        if (getAlpha() <= 0 ||
                getWorldY() > DisplayState.height)
            markFinished();
    }
}
