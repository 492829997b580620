/*
 * Plays a delayed pop-in on a target node. The constructor hides the target and sets a delay of 30
 * plus 20 per sound type, so types 0, 1 and 2 wait 30, 50 and 70 units. After the delay, the star
 * sound for that type plays once; any other type plays nothing. Each update then raises the
 * target's alpha and grows its scale by a shrinking step. The burst finishes once the target is
 * fully opaque and has shrunk back to 1.
 */
package com.jalrinor.alchemix.animation;

import app.actor.SceneNode;

import app.core.DisplayState;

import com.jalrinor.alchemix.view.decor.particle.Bubble;

import com.jalrinor.alchemix.resources.SoundManager;

import java.util.ArrayList;

public class ParticleBurst extends SceneNode
{
    private float alphaStep =0.05f;
    private float scaleStep =0.05f;
    private SceneNode target;
    private boolean finished =false;
    private boolean soundPlayed=false;
    private float delayTimer=0;
    private int soundType=0;

    private ArrayList<Bubble> particles = new ArrayList<>();

    public ParticleBurst(SceneNode target, int soundType)
    {
        this.target = target;
        target.setAlpha(0);
        this.soundType=soundType;

        delayTimer =30+soundType*20;
    }

    private void spawnParticles()
    {
        for(int i=0;i<8;i++)
        {
            Bubble bubble = new Bubble();
            target.addBackChild(bubble);
            bubble.setWidthKeepAspect(0.25f);
            bubble.setCenter(0.5f,0.45f);
            particles.add(bubble);
        }
    }

    @Override
    public void update()
    {
        super.update();
        // This cleanup runs before the finished check, so spawned bubbles are still detached from
        // the target after the burst ends; i-- revisits the element that shifted into the removed
        // slot.
        for(int i = 0; i< particles.size(); i++)
        {
            if(particles.get(i).isFinished())
            {
                target.removeChild(particles.get(i));
                particles.remove(i);
                i--;
            }
        }
        if(finished)return;

        if(delayTimer >0)
        {
            delayTimer -=DisplayState.scale;
            return;
        }

        if(!soundPlayed) {
            switch (soundType) {
                case 0:
                    SoundManager.playSoundScaled(SoundManager.star1Sound, 0.65f);
                    break;
                case 1:
                    SoundManager.playSoundScaled(SoundManager.star2Sound, 0.65f);
                    break;
                case 2:
                    SoundManager.playSoundScaled(SoundManager.star3Sound, 0.65f);
                    break;
            }
            soundPlayed = true;
        }

        target.setAlpha(target.getAlpha()+ alphaStep);
        // scaleStep starts at 0.05 and drops 0.005 per update, so scale rises for about ten updates
        // and then shrinks.
        target.setScale(target.getScaleX()+ scaleStep);

        float previousScaleStep = scaleStep;
        scaleStep -=0.005f;

        // spawn once, when the growth step crosses zero
        if(scaleStep<=0f && previousScaleStep >0)
        {
            spawnParticles();
        }

        if(target.getWorldAlpha()==1 && scaleStep<0f && target.getScaleX()<=1f)
        {
            target.setScale(1f);
            finished =true;

        }
    }

    /**
     * Marks the sound as played, so calling this before the delay ends keeps the star sound from
     * playing at all.
     */
    public void muteSound()
    {
        soundPlayed =true;
    }
}
