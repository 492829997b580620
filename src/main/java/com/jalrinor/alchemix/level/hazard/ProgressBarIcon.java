/*
 * Goal counter for one gem type. Each gem of that type passed to onEvent raises progress, up to
 * maxProgress, and is replaced by a copy that flies to this icon. Two updaters read the shared
 * progress and maxProgress fields every update. One grows a coloured fill toward progress /
 * maxProgress. The other shows how many gems remain, fades that number out at zero and adds a done
 * mark. The icon is set dead when the count is full.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.SceneNode;

import app.callback.Trigger;

import app.game.actor.ValueStore;

import app.actor.wobble.GemActor;

import app.core.DisplayState;

import com.jalrinor.alchemix.atlas.GameRegions;

import com.jalrinor.alchemix.effect.shader.EffectRenderer;

import com.jalrinor.alchemix.resources.Fonts;

import com.jalrinor.alchemix.ui.font.FontLabel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ProgressBarIcon extends ValueStore
{
    private int progress = 0;
    /**
     * Kept at least 1 by the constructor and the bar updater, so the fill ratio never has a zero
     * divisor.
     */
    private int maxProgress = 1;
    private int gemType;

    public ProgressBarIcon( int gemType, int maxProgress )
    {
        super();
        this.gemType = gemType;

        this.maxProgress = maxProgress;

        // Example: a goal of 0 becomes 1, so one matching gem completes it.
        if ( this.maxProgress < 1 )
            this.maxProgress = 1;

        setSolid( true );

        setKind( 17 );

        addIntEntry( 4, gemType );

        setLayer( 51 );

        setAnchor( 0.5f, 0.5f );
        setRegionAndScale( GameRegions.progressBarFrame, 2 );

        buildProgressBar();
        buildCountLabel();
    }

    private void buildProgressBar()
    {
        SceneNode progressMeter = new SceneNode( GameRegions.progressBarFill );
        this.addBackChild( progressMeter );
        progressMeter.setColorPacked( EffectRenderer.codeFor( gemType ) );

        ProgressBarIcon self = this;
        progressMeter.setUpdater( new Trigger()
        {
            TextureRegion currentRegion = new TextureRegion( GameRegions.progressBarFill );
            // Fraction of the fill currently shown; after the first update it only increases
            // toward the target.
            private float barSize = 0;
            private boolean started = false;

            @Override
            public void fire()
            {
                if ( maxProgress < 1 )
                    maxProgress = 1;

                float targetPercent = (float)progress / maxProgress;

                // The first pass runs even at zero progress so the fill gets its empty region and
                // position; after that, the block runs only while the bar lags the target.
                if ( barSize < targetPercent || ! started )
                {
                    started = true;
                    if ( barSize < targetPercent )
                        barSize += DisplayState.scale * 0.01f;

                    if ( barSize > targetPercent )
                        barSize = targetPercent;

                    // crop the fill region from the top so it grows upwards
                    currentRegion = new TextureRegion
                            ( GameRegions.progressBarFill.getTexture(), GameRegions.progressBarFill.getRegionX(),
                                    GameRegions.progressBarFill.getRegionY() + (int)( GameRegions.progressBarFill.getRegionHeight() * ( 1 - barSize ) ),
                                    GameRegions.progressBarFill.getRegionWidth(),
                                    (int)( GameRegions.progressBarFill.getRegionHeight() * ( barSize ) ) );
                    progressMeter.setRegion( currentRegion );
                    progressMeter.setWidthKeepAspect( 0.8f );
                    progressMeter.setCenterX( 0.5f );
                    // Bottom-aligns the fill at 95% of the frame height, so as the fill grows its
                    // top edge rises.
                    progressMeter.setOffsetY( self.getHeight() * 0.95f - progressMeter.getHeight() );
                }
            }
        } );
    }

    private void buildCountLabel()
    {
        FontLabel countLabel = addTextNode( Fonts.mediumBoldFont, "", 0.5f, 0.5f );
        countLabel.setColorPacked( EffectRenderer.codeFor( gemType ) );
        countLabel.setAlpha( 0 );
        countLabel.setUpdater( new Trigger()
        {
            SceneNode completedNode = null;

            @Override
            public void fire()
            {
                // Example: maxProgress 10 and progress 7 show 3.
                int totalLeft = ( maxProgress - progress );
                countLabel.setNumber( totalLeft );
                countLabel.setCenter( 0.45f, 0.55f );

                // While gems remain, the number fades in by 0.05 per scaled update; once none
                // remain, it fades out at the same rate.
                if ( totalLeft > 0 && countLabel.getWorldAlpha() < 1 )
                {
                    countLabel.setAlpha( countLabel.getAlpha() + DisplayState.scale * 0.05f );
                }
                if ( totalLeft <= 0 && countLabel.getWorldAlpha() > 0 )
                {
                    countLabel.setAlpha( countLabel.getWorldAlpha() - DisplayState.scale * 0.05f );
                }

                // progress is capped at maxProgress, so totalLeft reaches exactly 0; completedNode
                // makes sure the done mark is added only once.
                if ( totalLeft == 0 && completedNode == null )
                {
                    completedNode = addRegionNode( GameRegions.progressDone, 0.2f, 0.45f, 0.55f );
                }
            }
        } );
    }

    @Override
    public void onEvent( GemActor gem )
    {
        // Null gems and gems of other types are ignored; progress is capped at maxProgress, and
        // the icon is set dead when full.
        if ( gem == null || gem.getType() != this.gemType )
            return;

        progress++;
        if ( progress >= maxProgress ) // if it's full
        {
            progress = maxProgress;
            this.setDead( true );
        }

        // The original gem is hidden and finished at once. A new GemActor of the same type, added
        // to the gem's parent at the gem's position, carries the visible flight.
        gem.setAlpha( 0 );
        gem.markFinished();

        GemActor effect = new GemActor( gem.getType() );
        gem.getParent().addChild( effect );
        effect.setPosition( gem.getOffsetX(), gem.getOffsetY() );
        effect.removeStatus( 1001 );

        float worldStartX = gem.getOffsetX();
        float worldStartY = gem.getOffsetY();
        // Subtracting half the effect's size from the icon's centre places the copy centred on the
        // icon at the end of the path.
        float worldEndX = this.getOffsetX() + this.getWidth() / 2 - effect.getWidth() / 2;
        float worldEndY = this.getOffsetY() + this.getHeight() / 2 - effect.getHeight() / 2;

        // The wobble goes across the path, so sideways when the path is mostly vertical.
        boolean mostlyVertical = ( Math.abs( worldEndY - worldStartY ) > Math.abs( worldEndX - worldStartX ) );
        // The amplitude is random, up to half the gem's width, with a random sign; startStep is a
        // random time step between 0.05 and 0.1.
        float wobbleAmplitude = (float)Math.random() * gem.getWidth() * 0.5f * ( ( Math.random() > 0.5 ) ? 1 : -1 );
        float startStep = (float)Math.random() * 0.05f + 0.05f;

        // fly the copy to the bar along a wobbling path
        effect.setUpdater( new Trigger()
        {
            float time = 0;
            int direction = Math.random() > 0.5 ? 1 : -1;
            float step = startStep;

            @Override
            public void fire()
            {
                // time runs from 0 to PI, and step grows 1% each update, so the flight speeds up
                // as it goes.
                time = time + DisplayState.scale * step;
                step = step * 1.01f;
                // Scale is cos(t/2) + 0.5 sin(t): 1 at the start, about 0.71 + 0.5 = 1.21 at t =
                // PI/2, and 0 at t = PI, so the copy shrinks away as it arrives.
                effect.setScale( (float)Math.cos( time / 2 ) + 0.5f * (float)Math.sin( time ) );
                effect.addRotation( 2 * direction * DisplayState.scale );
                if ( mostlyVertical )
                {
                    // Progress along the path is time / PI, and sin(time) is 0 at both ends, so
                    // the wobble peaks midway and vanishes at the endpoints.
                    effect.setPosition( worldStartX + ( worldEndX - worldStartX ) * (float)( time / Math.PI ) + wobbleAmplitude * (float)Math.sin( time ), worldStartY + ( worldEndY - worldStartY ) * (float)( time / Math.PI ) );
                }
                else
                {
                    effect.setPosition( worldStartX + ( worldEndX - worldStartX ) * (float)( time / Math.PI ), worldStartY + ( worldEndY - worldStartY ) * (float)( time / Math.PI ) + wobbleAmplitude * (float)Math.sin( time ) );
                }
                if ( time >= Math.PI )
                {
                    effect.getParent().removeChild( effect );
                }
            }
        } );
    }
}
