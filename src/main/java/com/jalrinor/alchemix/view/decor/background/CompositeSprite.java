/*
 * Full-screen game background that adds an overlay child at full width. The overlay's world Y is
 * set to the display height minus the overlay's own height, and getOverlay exposes it.
 */
package com.jalrinor.alchemix.view.decor.background;

import app.actor.SceneNode;

import app.core.DisplayState;

import com.jalrinor.alchemix.atlas.SpriteRegions;

import com.jalrinor.alchemix.atlas.Textures;

public class CompositeSprite extends TexturedActor
{
    private SceneNode overlay;

    public CompositeSprite()
    {
        super( Textures.backgroundGame );
        // This local variable shadows the field until it is stored at the end of the constructor.
        SceneNode overlay = new SceneNode( SpriteRegions.topOverlay );
        this.addChild( overlay);
        overlay.setWidthKeepAspect( 1);

        // align the overlay with the top of the screen
        overlay.setOffsetY( -this.getWorldY() + DisplayState.height - overlay.getHeight() );

        this.overlay = overlay;
    }

    public SceneNode getOverlay()
    {
        return this.overlay;
    }
}
