/*
 * A bar node that adds itself to a parent, draws a background, and shows a fill whose region is
 * cut to a fraction of its full width. The value is kept in 0..1. setValue clamps the value and
 * redraws only when it changes, while setFillScale and setFillOffset redraw at the current value.
 * With dragging on, touching the bar sets the value from the touch X.
 */
package com.jalrinor.alchemix.ui.progress;

import app.actor.SceneNode;
import app.core.TouchInput;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ProgressBar extends SceneNode{

	private boolean draggable = false;
	private TextureRegion currentRegion;
	/**
	 * -1 is outside 0..1, so the constructor's setValue(1f) is never skipped by the equality
	 * check.
	 */
	private float value = -1;
	private float fillScale = 1f;
	private float fillOffset = 0f;
	private SceneNode frame;
	private TextureRegion fullRegion;
	private SceneNode fill;
	
	public ProgressBar(TextureRegion background, TextureRegion fillRegion, TextureRegion innerFrame, SceneNode parentNode, float width){
		parentNode.addChild(this);
		this.setRegion(background);
		this.setWidthKeepAspect(width);
		frame = new SceneNode(innerFrame);
		this.addBackChild(frame);
		frame.setWidthKeepAspect(1f);
		fullRegion = new TextureRegion(fillRegion);
		fill = new SceneNode(fullRegion);
		addBackChild(fill);
		setValue(1f);
	}
	
	private void updateFill(float value) {
			// The region is copied again when its texture differs from the full region's, so the
			// cut always starts from the full one.
			if(currentRegion == null || currentRegion.getTexture() != fullRegion.getTexture()) {
				currentRegion = new TextureRegion(fullRegion);
			}
			// Example: a full region 200 px wide at value 0.35 gives 70 px; the int cast
			// truncates.
			currentRegion.setRegionWidth((int) (fullRegion.getRegionWidth()*value));
			fill.setRegion(currentRegion);
			fill.scaleToHeight(fillScale);
			fill.setCenterY(0.5f);
			// The offset is a fraction of the bar's width, so 0.05 on a bar 4 wide shifts the fill
			// by 0.2.
			fill.setOffsetX(getWidth()*fillOffset);
	}
	
	@Override
	public void update() {
		super.update();
		if(draggable && this.isDownInside()) {
			// While draggable, touch X relative to the bar sets the value, and setValue clamps it
			// to 0..1.
			float localTouchX = TouchInput.getTouchX()-this.getWorldX();
			setValue(localTouchX/this.getWidth());
		}
	}
	
	public void enableDragging() {
		draggable = true;
	}
	
	public float getValue() {
		return value;
	}
	
	public void setValue(float inValue) {
		if(inValue < 0) inValue = 0;
		if(inValue > 1) inValue = 1;
		// Compared after clamping, so 1.3 and 1 count as the same value and cause no redraw.
		if(value == inValue) return;
		value = inValue;
		updateFill(inValue);
	}
	
	public void setFillOffset(float fillOffset) {
		this.fillOffset = fillOffset;
		updateFill(value);
	}

	public void setFillScale(float fillScale) {
		this.fillScale = fillScale;
		updateFill(value);
	}
}
