/*
 * Makes its parent node bounce, running in update while this node is attached under that parent.
 * The first update stores the parent's resting Y offset and derives launch speed and gravity from
 * the parent's width. Each later update adds gravity to the velocity and moves the parent by it.
 */
package com.jalrinor.alchemix.animation;

import app.actor.SceneNode;

import app.core.DisplayState;

public class BounceEffect extends SceneNode
{
    private float launchVelocity;
    private float restY;
    private float velocity;
    private float gravity;
    private boolean started = false;
    private float delayTimer=0;

    @Override
    public void update()
    {
        super.update();
        SceneNode parent = this.getParent();
        if(parent!=null)
        {
            if (!started)
            {
                started = true;
                restY = parent.getOffsetY();
                // Negative, so the first launch moves upward; for example width 200 gives
                // launchVelocity -10 and gravity 0.8.
                launchVelocity = -parent.getWidth()*0.05f;
                gravity = -0.08f * launchVelocity;
            }

            if (delayTimer > 0) {
                delayTimer -= DisplayState.scale;
                return;
            }

            if (velocity == 0)
            {
                velocity = launchVelocity;
            }
            velocity += gravity;
            parent.addOffset( 0, velocity );

            if (parent.getOffsetY() > restY && velocity > 0)
            {
                // For example, a fall of 6 per update rebounds at -4. Once the rebound is no
                // larger than gravity, the parent snaps to rest and waits 45 units before the next
                // launch.
                velocity = -velocity / 1.5f;
                if (-velocity <= gravity)
                {
                    velocity = 0;
                    delayTimer = 45;
                    parent.setOffsetY(restY);
                }
            }

            // Scale grows with height above rest; for example, width 200 and 50 above rest give 1
            // + 50/400 = 1.125.
            parent.setScale(1+(restY-parent.getOffsetY())/(parent.getWidth()*2));
        }
    }
}
