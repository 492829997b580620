/*
 * Disabled icon on layer 24 that holds three jewel regions as frames 1 to 3; the constructor's
 * type chooses the visible frame, and it has no update logic of its own.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;

import com.jalrinor.alchemix.atlas.GameRegions;

public class ResourceIcon extends SimpleActor
{
    public ResourceIcon( int type )
    {
        super();

        setKind( 7 );

        setLayer( 24 );

        putRegion( 1, GameRegions.jewel1 );
        putRegion( 2, GameRegions.jewel2 );
        putRegion( 3, GameRegions.jewel3 );

        setFrame( type );

        addStatus( 1011 );

        addStatus( 1013 );
        addStatus( 1003 );
        addStatus( 1002 );

        setDisabled( true );
    }
}
