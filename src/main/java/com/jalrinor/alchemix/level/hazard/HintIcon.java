/*
 * Icon actor fitted inside one grid cell, drawn on layer 40 with the chain region and created
 * disabled; it adds no per-update behaviour of its own.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;

import app.state.GameContext;

import com.jalrinor.alchemix.atlas.GameRegions;

public class HintIcon extends SimpleActor
{
    public HintIcon()
    {
        super();
        setKind( 3 );

        setRegion( GameRegions.chain );

        fitInsideSquare( GameContext.getContext().cellSize );

        setLayer( 40 );

        removeStatus( 1000 );
        addStatus( 1010 );
        addStatus( 1012 );
        setDisabled( true );
    }
}
