/*
 * A leaf sprite showing one of two frame regions; once dying it gets a random sideways speed and
 * an upward kick, then falls under gravity while rotating until it passes the display height.
 */
package com.jalrinor.alchemix.level.hazard;

import app.actor.simple.SimpleActor;
import app.core.DisplayState;
import com.jalrinor.alchemix.atlas.GameRegions;

public class FallingLeaf extends SimpleActor {
	private float speedX,speedY;
	public FallingLeaf(int frame) {

		setKind(8);
		setLayer(28);
		cellScale = 0.65f;
		
		putRegion(1, GameRegions.leafFrame1Region);
		putRegion(2, GameRegions.leafFrame2Region);
		setFrame(frame);
		
		removeStatus(1000);
		addStatus(1012);
		addStatus(1014);
	}

	@Override
	public void startDying() {
		super.startDying();
		
        // random spin
        this.speedX = getWidth() * (.02f + ((float) Math.random() * .02f));

        if (Math.random() > .5)
            speedX = -this.speedX;
		
        // A negative speedY moves it up first; gaining 0.5% of height per update, a start of -8%
        // of height reverses after 16 updates.
        this.speedY = -getHeight() * (.07f + ((float) Math.random() * .03f));
	}
	
	@Override
	public void updateBehavior() {		
        // follow gravity's fall
        this.speedY += getHeight() * .005f;

        // add rotation
        addRotation(speedX * 5);

        // offset to move
        addOffset(speedX, speedY);
		
		// nuke once it crosses downward
		if (getWorldY() >= DisplayState.height)
			markFinished();
	}
}
