/*
 * Moves a target's alpha from a start value toward a limit by a fixed step each update, running as
 * a child that the constructor attaches to that target. Each update adds the step, clamps any
 * overshoot to the limit, and detaches this node once alpha equals the limit. With a step of 0 and
 * a start different from the limit, it never detaches.
 */
package com.jalrinor.alchemix.animation;

import app.actor.SceneNode;

public class ValueSlider extends SceneNode
{
    private SceneNode target;
    private float limit;
    private float step;

    public ValueSlider( SceneNode target, float initialValue, float limit, float step )
    {
        this.target = target;
        target.addChild( this );
        this.target.setAlpha( initialValue );
        this.limit = limit;
        this.step = step;
    }

    @Override
    public void update()
    {
        super.update();
        target.setAlpha( target.getAlpha() + step );

        if ( step < 0 && target.getAlpha() < limit )
        {
            target.setAlpha( limit );
        }

        if ( step > 0 && target.getAlpha() > limit )
        {
            target.setAlpha( limit );
        }

        if ( target.getAlpha() == limit )
        {
            target.removeChild( this );
        }
    }
}
