/*
 * Two-state button icon. Each allowed advance flips isOn, marks the actor dead while it is on, and
 * swaps between the on and off regions, with a wave shader attached only when on.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;

import com.jalrinor.alchemix.atlas.GameRegions;

import com.jalrinor.alchemix.shader.WaveShader;

public class ToggleIcon extends SimpleActor
{
    private boolean isOn = false;
    /**
     * Starts true, so advance toggles freely; once onStart clears it, advance returns without
     * toggling.
     */
    private boolean animationDone = true;

    public ToggleIcon()
    {
        super();
        setKind( 6 );
        setLayer( 25 );
        setDead( isOn );
        refreshTexture();

        removeStatus( 1001 );
        addStatus( 1011 );
    }

    private void refreshTexture()
    {
        setRegion( ( isOn ) ? GameRegions.buttonOn : GameRegions.buttonOff );
        setShaderHolder( ( isOn ) ? new WaveShader( 0.03f ) : null );
        // Refits the icon to its current scaled size after the region changes.
        fitInsideSquare( getScaledSize() );
    }

    @Override
    public void advance()
    {
        if ( ! animationDone ) return;

        isOn = ( ! isOn );
        setDead( isOn );
        refreshTexture();
    }

    @Override
    public void onStart()
    {
        animationDone = false;
    }
}
