/*
 * Cell-sized icon on layer 21 that fades in by adding 0.05 alpha per update, taking about 20
 * updates, until alpha reaches 1. At that point fadedIn stops update from changing alpha again.
 * onUpdateEnd sets alpha to 0; once fadedIn is set, nothing here raises it back.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;

import app.state.GameContext;

import com.jalrinor.alchemix.atlas.GameRegions;

public class FadeInIcon extends SimpleActor
{
    private boolean fadedIn = false;

    public FadeInIcon()
    {
        super();
        setKind( 13 );

        setLayer( 21 );

        setRegion( GameRegions.expander );

        setSize( GameContext.getContext().cellSize, GameContext.getContext().cellSize );

        addStatus( 1015 );
        removeStatus( 1000 );
        addStatus( 1010 );
        addStatus( 1011 );
        addStatus( 1008 );
        addStatus( 1005 );
    }

    @Override
    public void onUpdateEnd()
    {
        setAlpha( 0 );
    }

    @Override
    public void update()
    {
        super.update();

        if ( ! fadedIn )
        {
            if ( this.getAlpha() < 1 )
                this.setAlpha( this.getAlpha() + 0.05f );

            if ( this.getAlpha() >= 1 )
                fadedIn = true;
        }
    }
}
