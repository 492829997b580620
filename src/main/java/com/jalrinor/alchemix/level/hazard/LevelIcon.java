/*
 * Disabled icon on layer 13 that registers five regions as frames 1 to 5 and shows the
 * constructor's frame at full alpha.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;

import app.state.GameContext;

import com.jalrinor.alchemix.atlas.GameRegions;

public class LevelIcon extends SimpleActor
{
    public LevelIcon( int frame )
    {
        super();
        setKind( 2 );

        setLayer( 13 );

        removeStatus( 1000 );
        addStatus( 1012 );

        putRegion( 1, GameRegions.ice1 );

        putRegion( 2, GameRegions.ice2 );
        putRegion( 3, GameRegions.ice3 );
        putRegion( 4, GameRegions.ice4 );
        putRegion( 5, GameRegions.ice5 );

        setFrame( frame );

        setAlpha( 1 );

        setDisabled( true );
    }

    /**
     * Replaces frame 1 with the renderer's alternate region for the level and stores the level in
     * filter. It then switches to frame 1 at 0.75 alpha and returns this so calls can be chained.
     */
    public LevelIcon setLevel( int level )
    {
        putRegion( 1, GameContext.getContext().renderer.getAlternateRegion( level ) );
        this.filter = level;
        setFrame( 1 );
        setAlpha( 0.75f );
        return this;
    }
}
