/*
 * Timed bonus effect. The constructor shows a half-width panel at the screen centre, adds 16
 * bubbles and a skeleton sprite as children, and plays the bonus time sound. update moves through
 * three phases: fade in at 0.05 alpha per scaled update, hold for 100 scaled units, then fade out
 * and finish. It also drops finished bubbles from its list. The whole field shifts on Y by -0.1%
 * of the display width each scaled update.
 */
package com.jalrinor.alchemix.view.decor.particle;

import app.actor.SceneNode;

import app.actor.SkeletonActor;

import app.core.DisplayState;

import com.jalrinor.alchemix.atlas.SpriteRegions;

import com.jalrinor.alchemix.resources.SoundManager;

import java.util.ArrayList;

public class BubbleField extends SceneNode
{
    private float duration =100f;
    private int phase =0;
    private float bubblesSpeed;
    private ArrayList<Bubble> bubbles = new ArrayList<Bubble>();

    public BubbleField()
    {
        setRegion( SpriteRegions.bubbleField);
        setWidthKeepAspect( 0.5f );
        setCenter( 0.5f, 0.5f );
        setAlpha( 0 );

        bubblesSpeed=DisplayState.width*0.001f;

        addBubbles();

        SoundManager.playSound( SoundManager.bonusTimeSound );

        addCatSprite();
    }

    private void addBubbles()
    {
        for ( int i = 0; i < 16; i++ )
        {
            Bubble bubble = new Bubble();
            this.addChild( bubble );
            // With scale 1, the field fades in over about 20 updates and holds for 100, so bubbles
            // with a 120-unit lifetime start fading at roughly the moment the field does.
            bubble.setLifetime( 120 );
            bubble.setWidthKeepAspect( 0.05f );
            // Each bubble's centre lands between 0.1 and 0.9 of the panel on each axis.
            float xPos = (float)Math.random() * 0.8f + 0.1f;
            float yPos = (float)Math.random() * 0.8f + 0.1f;
            bubble.setCenter( xPos,yPos );

            bubbles.add( bubble );
        }
    }

    private void addCatSprite()
    {
        SceneNode catSprite = new SkeletonActor(10, "cat_lezha");

        this.addChild( catSprite);
        catSprite.setWidthKeepAspect( 1.55f );
        catSprite.setCenter( 1f, -0.27f );
    }

    @Override
    public void update()
    {
        super.update();

        // Phase 0 fades in, 1 holds, 2 fades out; each relies on alpha landing exactly on 1 or 0.
        switch ( phase )
        {
            case 0:
                this.setAlpha( this.getAlpha() + DisplayState.scale * 0.05f );
                if ( this.getAlpha() == 1 )
                    phase = 1;
                break;
            case 1:
                duration -= DisplayState.scale;
                if ( duration <= 0 )
                    phase = 2;
                break;
            case 2:
                this.setAlpha( this.getAlpha() - DisplayState.scale * 0.05f );
                if ( this.getAlpha() == 0 )
                    markFinished();
                break;
        }
        for ( int i = 0; i < bubbles.size(); i++)
        {
            if ( bubbles.get( i ).isFinished() )
            {
                bubbles.remove( i );
                i--;
            }
        }

        this.addOffsetY(-bubblesSpeed*DisplayState.scale);
    }
}
