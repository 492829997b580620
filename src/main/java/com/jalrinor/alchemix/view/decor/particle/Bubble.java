/*
 * Drifting particle. The constructor picks random X and Y speeds of up to 0.5% of the display
 * width in either direction, and each update moves and rotates the particle by them. It keeps its
 * alpha while its lifetime, counted down by DisplayState.scale, lasts. After that it loses 0.025
 * alpha per scaled update and marks itself finished at alpha 0.
 */
package com.jalrinor.alchemix.view.decor.particle;

import app.actor.SceneNode;

import app.core.DisplayState;

import com.jalrinor.alchemix.atlas.SpriteRegions;

public class Bubble extends SceneNode
{
    private float velocityX, velocityY;
    private float lifetime;

    public Bubble()
    {
        setRegion( SpriteRegions.bubble);
        velocityX=(float)((Math.random()-0.5f)*0.01f*DisplayState.width);
        velocityY=(float)((Math.random()-0.5f)*0.01f*DisplayState.width);
    }

    @Override
    public void update()
    {
        super.update();
        if ( lifetime > 0 )
            lifetime -= DisplayState.scale;
        else
        {
            setAlpha( getAlpha() - DisplayState.scale * 0.025f );
        }
        if ( getAlpha() == 0 )
            markFinished();

        this.addOffset(velocityX,velocityY);
        this.addRotation( velocityX );
    }
    /**
     * With no lifetime set, the value is 0 and the bubble starts fading on its first update.
     */
    public void setLifetime( float lifetime )
    {
        this.lifetime = lifetime;
    }
}
