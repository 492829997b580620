/*
 * Cell-sized icon on layer 10 that starts fully transparent. From its first update it adds 0.05
 * alpha per update until alpha reaches 1, which takes about 20 updates. The fadedIn flag then
 * stops update from touching alpha again.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;

import app.state.GameContext;

import com.jalrinor.alchemix.atlas.GameRegions;

public class GlowIcon extends SimpleActor
{
    private boolean fadedIn = false;

    public GlowIcon()
    {
        super();
        setKind( 12 );

        setLayer( 10 );

        setRegion( GameRegions.filler );

        setSize( GameContext.getContext().cellSize, GameContext.getContext().cellSize );

        removeStatus( 1000 );
        addStatus( 1018 );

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
