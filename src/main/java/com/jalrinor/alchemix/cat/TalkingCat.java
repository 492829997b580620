/*
 * A skeleton actor that plays a fixed, one-way sequence driven by update(): it slides left to
 * mid-screen while bobbing, pauses and flips facing twice, jumps and lands, then slides right back
 * to where it started while bobbing. The state field steps from 0 to 4 and never goes back.
 * isReady() turns true at the top of the jump and isDone() once state 4 is reached. Timers and the
 * bob phase advance by DisplayState.scale per update, and sizes and speeds are scaled by the
 * node's width.
 */
package com.jalrinor.alchemix.cat;

import app.actor.SceneNode;
import app.actor.SkeletonActor;
import app.core.DisplayState;

public class TalkingCat extends SkeletonActor {

    // 0: move left, 1: flip facing, 2: jump, 3: move back, 4: done
    private int state = 0;
    private float wobblePhase;
    private float bounceSpeed;
    private int flipCount = 0;

    private boolean facingFlip = false;
    /**
     * Shared by states 1 and 3 as a countdown; with scale 1, 40 gives about 41 idle updates before
     * each flip.
     */
    private float timer = 40;
    private boolean reachedTop = false;
    private float startX;
    private float baseOffsetY;

    public TalkingCat(SceneNode parent) {
        super(10, "cat_talk");

        parent.addChild(this);

        fitInside(0.9f, 1.0f);
        // An x of 1.75 starts it right of where state 0 stops, so it enters by sliding left.
        setCenter(0.75f + 1.0f, 0.88f);

        startX = getOffsetX();
        baseOffsetY = getOffsetY();
    }

    public boolean isReady() {
        return reachedTop;
    }

    public boolean isDone() {
        return state == 4;
    }

    @Override
    public void update() {
        super.update();
        if (state == 0) {
            boolean reached = getWorldX() <= DisplayState.width * 0.5f;

            if (!reached) {
                addOffset(-getWidth() * 0.005f, 0);
            }

            wobblePhase += 0.25f * DisplayState.scale;

            if (wobblePhase >= 360) {
                wobblePhase -= 360;
            }

            // The state only ends when the sine is near or below 0.1, so the bob finishes close to
            // the baseline rather than mid-hop.
            if ((float) Math.sin(wobblePhase) <= 0.1f && reached) {
                wobblePhase = 0;
                state = 1;
            }

            setOffsetY(baseOffsetY + 0.025f * getWidth() * (float) Math.sin(wobblePhase));
        } else if (state == 1) {
            if (timer >= 0) {
                timer -= DisplayState.scale;
                return;
            }

            // Two flips leave facingFlip back at false, so the jump starts facing the original
            // way.
            if (flipCount < 2) {
                flipCount++;
                timer = 40f;

                facingFlip = !facingFlip;
                setFlip(facingFlip, false);
            } else {
                // initial velocity.
                bounceSpeed = -getWidth() * 0.1f;

                state = 2;
            }
        } else if (state == 2) {
            // Starting at -0.1 width and adding 0.0035 width each update, speed crosses zero after
            // about 29 updates (0.1 / 0.0035 ≈ 28.6), which marks the top of the jump.
            bounceSpeed += getWidth() * 0.0035f;

            if (bounceSpeed >= 0) {
                reachedTop = true;
            }

            // falling back to original location, and start slide.
            addOffset(0, bounceSpeed);

            // Landing snaps Y to the baseline and flips the sprite to face right for the return
            // slide, after a 60-step pause.
            if (bounceSpeed > 0 && getWorldY() >= baseOffsetY) {
                state = 3;

                setOffsetY(baseOffsetY);
                setFlip(true, false);

                timer = 60f;
            }
        } else if (state == 3) {
            if (timer >= 0) {
                timer -= DisplayState.scale;
                return;
            }

            // Slides right until it reaches the x offset stored at construction in startX.
            boolean reached = getWorldX() >= startX;

            // The return slide moves 0.04 width per update, eight times the entry speed.
            if (!reached) {
                // slide back towards the start position.
                addOffset(getWidth() * 0.04f, 0);
            }

            wobblePhase += 0.35f * DisplayState.scale;

            if (wobblePhase >= 360) {
                wobblePhase -= 360;
            }

            if ((float) Math.sin(wobblePhase) <= 0.1f && reached) {
                wobblePhase = 0;
                state = 4;
            }

            // The bob amplitude here is twice that of state 0.
            setOffsetY(baseOffsetY + 0.05f * getWidth() * (float) Math.sin(wobblePhase));
        }

    }
}
