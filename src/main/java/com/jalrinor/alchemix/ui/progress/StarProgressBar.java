/*
 * A progress bar for the player's star fill out of 15, with a header, a text label and an icon
 * beside the text. Each update raises the shown value toward the target by 0.01 and never lowers
 * it, then rewrites the label if the value moved. complete() pins the bar full, shows the reward
 * text and stops the per-update work.
 */
package com.jalrinor.alchemix.ui.progress;

import app.actor.SceneNode;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.ui.font.FontLabel;

public class StarProgressBar extends ProgressBar{

	private FontLabel label;
	private boolean completed = false;
	/**
	 * -0.1 matches no value in 0..1, so the first updateLabel always writes text.
	 */
	private float lastValue = -0.1f;
	private SceneNode icon;
	public StarProgressBar(SceneNode parent, float width){
		super(SpriteRegions.regionBase, SpriteRegions.regionFill, SpriteRegions.regionBarFrame,parent, width);
		setFillScale(0.68f);
		setFillOffset(0.05f);
		addRegionNode(SpriteRegions.regionBarHeader, 0.3f, 1.15f, 0.5f);
		refresh();
	}
	
	private float getTargetValue() {
		float targetValue = GameProgress.getInstance().getStarFill();
		// Example: a star fill of 6 gives 0.4; 15 or more is capped at 1.
		targetValue = targetValue/15;
		if(targetValue > 1) {
			targetValue = 1f;
		}
		return targetValue;
	}
	
	private void refresh() {
		this.setValue(getTargetValue());
		updateLabel();
	}
	
	private void animateToTarget() {
		if(completed) {
			this.setValue(1);
			return;
		}
		// Only rises: a target below the current value leaves the bar as it is.
		if(!(this.getValue()<getTargetValue())) {
			return;
		}
		this.setValue(this.getValue()+0.01f);
		// Clamps overshoot: at 0.395 with target 0.4, the step gives 0.405, which is set back to
		// 0.4.
		if(this.getValue()>getTargetValue()) {
			this.setValue(getTargetValue());
		}
	}
	
	private void updateLabel() {
		if(getValue()==lastValue) return;
		lastValue = getValue();
		if(label == null) {
			label = this.addTextNode(Fonts.mediumBoldFont, "", 0.5f, 0.5f);
		}
		if(icon == null) {
			icon = addRegionNode(SpriteRegions.regionBarIcon, 0.175f, 1f, 0.5f);
		}
		
		if(completed || getTargetValue()>=1f) {
			label.setText(LocalizedText.rewardLabel[LocalizedText.selectedLanguage]+"!");
		}else {
			label.setText(GameProgress.getInstance().getStarFill()+"/"+15);
		}
		label.setCenter(0.5f, 0.5f);
		// The icon is placed at the label's right edge, so it moves when the text width changes.
		icon.setOffsetX(label.getOffsetX()+label.getWidth());
	}
	
	public void complete() {
		completed = true;
		this.setValue(1);
		updateLabel();
	}
	
	@Override
	public void update() {
		super.update();
		if(completed) return;
		animateToTarget();
		updateLabel();
	}
	
	
}
