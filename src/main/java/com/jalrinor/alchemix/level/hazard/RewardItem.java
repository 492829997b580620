/*
 * Disabled actor on layer 41 that registers five block regions as frames 1 to 5 and shows the
 * frame given by type; it adds no per-update behaviour.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;

import com.jalrinor.alchemix.atlas.GameRegions;

public class RewardItem extends SimpleActor
{
    public RewardItem( int type )
    {
        super();
        setKind( 5 );
        setLayer( 41 );
        addStatus( 1010 );
        addStatus( 1011 );

        putRegion( 1, GameRegions.block1 );
        putRegion( 2, GameRegions.block2 );
        putRegion( 3, GameRegions.block3 );
        putRegion( 4, GameRegions.block4 );
        putRegion( 5, GameRegions.block5 );

        setFrame( type );
        setDisabled( true );
    }
}
