/*
 * A level-select badge for one level of a chapter, showing the level number counted from 1 and one
 * dot per star. A locked badge is paused, dimmed and given another region; otherwise the level
 * right after the chapter's last completed one gets the next-level region.
 */
package com.jalrinor.alchemix.ui.slot;

import app.actor.SceneNode;
import app.scene.ui.TextLabel;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.ui.font.FontLabel;

public class LevelBadge extends TextLabel{

	private int chapter;
	private int number;
	private boolean locked = false;
	
	public LevelBadge(SceneNode parentNode, float width, float height, int chapter, int number, int stars, boolean locked){
		// The badge is attached only while fitInside runs and is removed right after, so the
		// caller must place it.
		parentNode.addChild(this);
		this.setRegion(SpriteRegions.regionBadge);
		this.fitInside(width, height);
		parentNode.removeChild(this);
		this.chapter = chapter;
		this.number = number;
		addNumberLabel();
		if(locked){
			markLocked();
		}else{
			// Example: a last completed level of 4 marks level 5 as next.
			if(number==GameProgress.getInstance().getLastCompletedLevel(chapter)+1){
				this.setRegion(SpriteRegions.regionBadgeNext);
			}
		}
		addDots(stars);
	}
	
	private void addNumberLabel() {
		// Evaluated left to right, so 1 is added before the text conversion: level 0 shows "1",
		// not "01".
		SceneNode number = new FontLabel(Fonts.largeFont, this.number+1+"");
		this.addChild(number);
		number.setCenter(0.5f, 0.45f);
	}
	
	private void addDots(int n) {
		for(int i = 0; i<n; i++) {
			SceneNode dot = new SceneNode(SpriteRegions.regionDot);
			this.addChild(dot);
			dot.scaleToHeight(0.23f);
			// Dots step 0.25 across and alternate height: i=0 at (0.25, -0.05), i=1 at (0.5,
			// -0.10), i=2 at (0.75, -0.05); the first and third tilt -30 and 30.
			dot.setCenter(0.25f+0.25f*i, -0.05f-0.05f*(i%2));
			if(i==0)dot.addRotation(-30);
			if(i==2)dot.addRotation(30);
		}
	}
	
	private void markLocked() {
		this.setPaused(true, true);
		this.setRegion(SpriteRegions.regionBadgeCompleted);
		this.setAlpha(0.6f);
		locked = true;
	}
	
	public int getNumber() {
		return number;
	}
	
	public int getChapter() {
		return chapter;
	}
	
	public boolean isLocked() {
		return locked;
	}
}
