/*
 * Cell-sized icon on layer 22 that animates in its behaviour step. Each step grows its scale by
 * 0.0025, shifts it by 1% of its height, lowers alpha by 0.01 and turns it by one unit. Starting
 * from alpha 1, it marks itself finished after about 100 steps, when world alpha reaches 0.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;

import app.state.GameContext;

import com.jalrinor.alchemix.atlas.GameRegions;

public class FloatingIcon extends SimpleActor
{
    public FloatingIcon()
    {
        super();
        setKind( 4 );

        setRegion( GameRegions.fallGem );

        fitInsideSquare( GameContext.getContext().cellSize );

        setLayer( 22 );

        addStatus( 1003 );
        addStatus( 1013 );
        addStatus( 1002 );

        addStatus( 1009 );
    }

    @Override
    protected void updateBehavior()
    {
        setScale( getAverageScale() + 0.0025f );
        addOffset( 0, -getHeight() * 0.01f );
        setAlpha( this.getAlpha() - 0.01f );
        addRotation( -1 );
        if ( getWorldAlpha() == 0 )
        {
            markFinished();
        }
    }
}
