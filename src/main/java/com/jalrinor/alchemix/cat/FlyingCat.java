/*
 * Once launch() gives the node a random sideways drift, upward-or-downward start speed and
 * matching spin, each update moves and rotates it, adding width * 0.005 to Y speed, until its
 * world Y reaches 1.5 times the display height.
 */
package com.jalrinor.alchemix.cat;

import app.actor.SceneNode;
import app.core.DisplayState;

public class FlyingCat extends SceneNode {

    private float velocityX;
    private float velocityY;
    private float angularVelocity;

     private boolean launched = false;

    public FlyingCat() {


    }

    @Override
    public void update() {
        super.update();

        if (launched && getWorldY() < DisplayState.height * 1.5f) {
            addOffset(velocityX, velocityY);
            velocityY += getWidth() * 0.005f;
            addRotation(angularVelocity);
        }
    }

    public void launch() {
        velocityX = (-0.5f + (float) Math.random()) * getWidth() * 0.04f;
        velocityY = (float) Math.random() * getWidth() * 0.035f - 0.75f;
        // Spin reuses the sideways speed, which lies within ±2% of width, so the turn direction
        // follows the horizontal drift.
        angularVelocity = velocityX;

        launched = true;
    }
}
