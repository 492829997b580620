/*
 * Sweep effect along one grid row or column. The constructor picks the matching region and
 * particle shader, then sizes the node to a full row (cols cells by one) or a full column (one
 * cell by rows). render draws it only until the shader's period has elapsed.
 */
package com.jalrinor.alchemix.view.decor.particle;

import app.actor.SceneNode;

import app.core.DisplayState;

import app.state.GameContext;

import com.jalrinor.alchemix.atlas.SpriteRegions;

import com.jalrinor.alchemix.shader.ParticleShader;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class RevealingSprite extends SceneNode
{
    private float elapsedTime =0;
    private float animationPeriod;

    public RevealingSprite( boolean alongRow )
    {
        if ( alongRow )
        {
            setRegion( SpriteRegions.revealRow );
        }
        else
        {
            setRegion( SpriteRegions.revealColumn );
        }

        ParticleShader particleShader = new ParticleShader( alongRow );
        setShaderHolder( particleShader);
        animationPeriod = particleShader.getPeriod();
        setSize( GameContext.getContext().cellSize * ( alongRow ? GameContext.getContext().cols : 1 ), GameContext.getContext().cellSize * ( alongRow ? 1 : GameContext.getContext().rows ) );
    }

    @Override
    public void render( SpriteBatch batch )
    {
        // Time advances in render rather than update, adding DisplayState.scale per drawn frame;
        // once the period is reached, the node simply stops drawing.
        if(elapsedTime < animationPeriod)
        {
            elapsedTime += DisplayState.scale;
            super.render( batch );
        }
    }
}
