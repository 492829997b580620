/*
 * Unblended node that shows a whole texture scaled to the screen width. If that leaves it shorter
 * than the display, it is scaled to the display height instead, and then it is centred.
 */
package com.jalrinor.alchemix.view.decor.background;

import app.actor.SceneNode;

import app.core.DisplayState;

import com.badlogic.gdx.graphics.Texture;

public class TexturedActor extends SceneNode
{
    public TexturedActor( Texture texture )
    {
        setBlending( false );
        this.setTexture( texture );
        setupSprite();
    }

    private void setupSprite()
    {
        setWidthKeepAspect( 1 );
        if(getHeight()<DisplayState.height)
        {
            scaleToHeight( 1 );
        }
        setCenter( 0.5f, 0.5f );
    }
}
