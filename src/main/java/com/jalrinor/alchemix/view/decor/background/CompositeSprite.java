package com.jalrinor.alchemix.view.decor.background;

import app.actor.SceneNode;

import app.core.DisplayState;

import com.jalrinor.alchemix.atlas.SpriteRegions;

import com.jalrinor.alchemix.atlas.Textures;

/**
 * Game background with an overlay child pinned to the top edge of the screen.
 */
public class CompositeSprite extends TexturedActor
{
    private SceneNode child;

    public CompositeSprite()
    {
        super( Textures.backgroundGame );
        SceneNode node = new SceneNode( SpriteRegions.topOverlay );
        this.addChild( node);
        node.setWidthKeepAspect( 1);

        // align the overlay with the top of the screen
        node.setOffsetY( -this.getWorldY() + DisplayState.height - node.getHeight() );

        this.child = node;
    }

    public SceneNode getChild()
    {
        return this.child;
    }
}
