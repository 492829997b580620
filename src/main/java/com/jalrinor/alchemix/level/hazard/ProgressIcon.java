/*
 * Disabled icon on layer 42 that registers four box regions as frames 1 to 4; the constructor's
 * type selects the visible frame, and it adds no behaviour of its own.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;

import com.jalrinor.alchemix.atlas.GameRegions;

public class ProgressIcon extends SimpleActor
{
    public ProgressIcon( int type )
    {
        super();
        setKind( 10 );

        putRegion( 1, GameRegions.box1 );
        putRegion( 2, GameRegions.box2 );
        putRegion( 3, GameRegions.box3 );
        putRegion( 4, GameRegions.box4 );

        setFrame( type );

        setLayer( 42 );

        removeStatus( 1000 );
        addStatus( 1010 );
        addStatus( 1011 );
        addStatus( 1008 );
        setDisabled( true );
    }
}
