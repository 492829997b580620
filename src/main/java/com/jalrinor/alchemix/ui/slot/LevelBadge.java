package com.jalrinor.alchemix.ui.slot;

import app.actor.SceneNode;
import app.scene.ui.TextLabel;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.ui.font.FontLabel;

public class LevelBadge extends TextLabel{

	private int levelIndex;
	private int number;
	private boolean completed = false;
	
	public LevelBadge(SceneNode parentNode, float offsetX, float offsetY, int levelIndex, int number, int dots, boolean hasRecord){
		parentNode.addChild(this);
		this.setRegion(SpriteRegions.regionBadge);
		// The badge is attached only for fitInside to measure against the parent, then detached
		// again.
		this.fitInside(offsetX, offsetY);
		parentNode.removeChild(this);
		this.levelIndex = levelIndex;
		this.number = number;
		addNumberLabel();
		if(hasRecord){
			markCompleted();
		}else{
			// The first unfinished number is highlighted when it equals completed count plus one.
			if(number==GameProgress.getInstance().getLastCompletedLevel(levelIndex)+1){
				this.setRegion(SpriteRegions.regionBadgeNext);
			}
		}
		addDots(dots);
	}
	
	private void addNumberLabel() {
		// Numbers are stored from zero but shown from one, so number 0 reads "1".
		SceneNode number = new FontLabel(Fonts.largeFont, this.number+1+"");
		this.addChild(number);
		number.setCenter(0.5f, 0.45f);
	}
	
	private void addDots(int n) {
		for(int i = 0; i<n; i++) {
			SceneNode dot = new SceneNode(SpriteRegions.regionDot);
			this.addChild(dot);
			dot.scaleToHeight(0.23f);
			// Dots step right by 0.25 and every second one sits 0.05 lower; the first and third
			// tilt outward by 30 degrees.
			dot.setCenter(0.25f+0.25f*i, -0.05f-0.05f*(i%2));
			if(i==0)dot.addRotation(-30);
			if(i==2)dot.addRotation(30);
		}
	}
	
	private void markCompleted() {
		this.setPaused(true, true);
		this.setRegion(SpriteRegions.regionBadgeCompleted);
		this.setAlpha(0.6f);
		completed = true;
	}
	
	public int getNumber() {
		return number;
	}
	
	public int getLevelIndex() {
		return levelIndex;
	}
	
	public boolean isCompleted() {
		return completed;
	}
}
