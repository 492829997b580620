/*
 * Shows an item's icon, sized to a width, with the player's held count of that item in a child
 * label. Each update swings the icon when swaying is on, then re-reads the count from
 * GameProgress. A badge skips its own count label in renderChildren; instead it draws the labels
 * of the badges passed to addSubBadge, after its other children.
 */
package com.jalrinor.alchemix.ui.badge;

import app.core.DisplayState;
import app.scene.ui.TextLabel;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.reward.RewardUtil;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class CounterBadge extends TextLabel{

	private FontLabel countLabel;
	private ArrayList<CounterBadge> subBadges;
	private int itemId = 0;
	private float swaySpeed = 1;
	private boolean swaying = false;
	/**
	 * -1 differs from any count of zero or more, so the first refresh always writes text; later
	 * refreshes return early while the count is unchanged.
	 */
	private int lastCount = -1;
	
	public CounterBadge(float width, int itemId){
		setup(width, itemId);
		createLabel();
	}
	
	private void createLabel() {
		countLabel = new FontLabel(Fonts.mediumFont, "");
		this.addChild(countLabel);
		refreshLabel();
	}
	
	private void setup(float width, int itemId) {
		this.itemId = itemId;
		this.setRegion(RewardUtil.getIcon(itemId));
		this.setWidthKeepAspect(width);
	}
	
	private void refreshLabel() {
		if(countLabel != null) {
			int currentCount = GameProgress.getInstance().getItem(itemId);
			if(lastCount == currentCount) return;
			lastCount = currentCount;
			// A zero count shows "+" rather than "0".
			if(currentCount == 0) {
				this.countLabel.setText("+");
			}else {
				this.countLabel.setText(""+currentCount);
			}
			// Recentred after each text change because the label's width follows its text.
			this.countLabel.setCenter(0.5f, -0.4f);
		}
	}
	
	private void sway() {
		if(swaying) {
			// The step per update scales with DisplayState.scale, and the sign of swaySpeed gives
			// the direction.
			this.addRotation(DisplayState.scale*swaySpeed);
			// Direction flips once rotation passes 20 either way; checking the sign too stops it
			// flipping back on the next update while still past the bound.
			if(this.getRotation()>20 && swaySpeed>0) {
				swaySpeed = -swaySpeed;
				
			}
			if(this.getRotation()<-20 && swaySpeed<0) {
				swaySpeed = -swaySpeed;
			}
		}else {
			// With swaying off, rotation is forced back to 0 on every update.
			this.setRotation(0);
		}
	}
	
	// The count label is drawn separately via drawLabel
	@Override
	protected void renderChildren(SpriteBatch batch) {
		for(int i = 0; i < frontChildren.size(); i++) {
			if(frontChildren.get(i) != countLabel) {
				frontChildren.get(i).render(batch);;
			}
		}
		// Sub-badge labels are drawn after this badge's own children, so they appear over them.
		if(subBadges != null) {
			for(int i = 0; i < subBadges.size(); i++) {
				subBadges.get(i).drawLabel(batch);
			}
		}
	}
	
	public void addSubBadge(CounterBadge badge) {
		if(subBadges == null) {
			subBadges = new ArrayList<CounterBadge>();
		}
		subBadges.add(badge);
	}
	
	/**
	 * Renders only the count label, which the constructor creates, so it is set by the time this
	 * is called.
	 */
	public void drawLabel(SpriteBatch batch) {
		countLabel.render(batch);
	}
	
	public int getItemId() {
		return this.itemId;
	}
	
	public void setSwaying(boolean state) {
		swaying = state;
	}
	
	@Override
	public void update() {
		super.update();
		sway();
		refreshLabel();
	}
}
