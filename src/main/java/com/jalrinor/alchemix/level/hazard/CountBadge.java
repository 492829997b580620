/*
 * Badge actor fitted inside one grid cell that shows a number stored under status 1021, which
 * starts at 5. Its behaviour step grows it, shifts it by 1% of its height, turns it and removes
 * 0.01 alpha, marking it finished when world alpha reaches 0. update writes the stored number into
 * a centred text label.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;

import app.state.GameContext;

import com.jalrinor.alchemix.atlas.GameRegions;

import com.jalrinor.alchemix.resources.Fonts;

import com.jalrinor.alchemix.ui.font.FontLabel;

public class CountBadge extends SimpleActor
{
    private FontLabel valueText;
    /**
     * Starts at -1 so that it differs from the initial count of 5, which makes the first update
     * write the label.
     */
    private int shownCount = -1;

    public CountBadge()
    {
        super();
        setKind( 14 );

        putRegion( 1, GameRegions.countBadge );
        setFrame( 1 );

        setColorPacked( 0xAAFFAAFF );

        fitInsideSquare( GameContext.getContext().cellSize );

        setLayer( 23 );

        addStatus( 1003 );
        addStatus( 1013 );
        addStatus( 1002 );
        addStatus( 1011 );
        addStatus( 1020 );
        setStatus( 1021, 5 );

        valueText = addTextNode( Fonts.mediumFont, "", 0.5f, 0.5f );
    }

    @Override
    protected void updateBehavior()
    {
        setScale( getAverageScale() + 0.0025f );
        // From alpha 1, these 0.01 steps bring it to zero after about 100 behaviour steps.
        addOffset( 0, -getHeight() * 0.01f );
        setAlpha( this.getAlpha() - 0.01f );
        addRotation( -1 );
        if ( getWorldAlpha() == 0 )
        {
            markFinished();
        }
    }

    @Override
    public void update()
    {
        super.update();

        // refresh the label only when the stored count changes
        if ( getStatusValue( 1021 ) != shownCount )
        {
            shownCount = getStatusValue( 1021 );
            valueText.setText( "" + shownCount );
            valueText.setCenter( 0.5f, 0.5f );
        }
    }
}
