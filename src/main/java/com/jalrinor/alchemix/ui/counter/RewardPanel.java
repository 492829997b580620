package com.jalrinor.alchemix.ui.counter;

import app.actor.SceneNode;
import app.core.DisplayState;
import app.actions.Bouncer;
import app.screen.flow.ScreenManager;
import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.game.stage.LevelSelectNode;

/**
 * Top bar with a shop button, a round button that sends the reward index and a bonus button.
 */
public class RewardPanel extends SceneNode {
	private TextLabel rewardIcon;
	private TextLabel countIcon;
	private TextLabel bonusIcon;
	private int rewardIndex = 1;
	
	public RewardPanel(SceneNode parent) {
		parent.addChild(this);
		this.setRegionAt(SpriteRegions.topBarBackground, 1, 0.5f, 0);
		this.setOffsetY(DisplayState.height - this.getHeight());

		this.rewardIcon = new TextLabel(SpriteRegions.topBarButton);
		this.addChild(this.rewardIcon);
		this.rewardIcon.setWidthKeepAspect(0.37f);
		this.rewardIcon.setCenter(0.503f, 0.44f);	
		this.rewardIcon.addTextFull(Fonts.mediumFont, LocalizedText.shopButton[LocalizedText.selectedLanguage].toUpperCase(), 0.5f, 0.5f, 0x3A352FFF );

		this.countIcon = new TextLabel(SpriteRegions.roundButton);
		this.addChild(this.countIcon);
		this.countIcon.setWidthKeepAspect(0.13f);
		this.countIcon.setCenter(0.13f, 0.437f);
		this.countIcon.addSpriteWithEffect(SpriteRegions.roundButtonIcon, 0.5f, 0.45f, 0.5f, null);

		this.bonusIcon = new TextLabel(SpriteRegions.bonusButton);
		this.addChild(this.bonusIcon);
		this.bonusIcon.setWidthKeepAspect(0.145f);
		this.bonusIcon.setCenter(0.877f, 0.41f);
		this.bonusIcon.addChild(new Bouncer(-6, 6, 0.5f));
	}
	
	@Override
	public void update() {
		super.update();
		if (this.bonusIcon != null && this.bonusIcon.isPressed()) {
			// Fixed action 6; the reward index only goes with the round button.
			ScreenManager.getInstance().goTo(6);
		}		
		if (this.rewardIcon.isPressed()) {
			SceneManager.getInstance().enqueue(new LevelSelectNode(1));
		}
		if (this.countIcon.isPressed()) {
			// Defaults to 1 until setRewardIndex is called.
			ScreenManager.getInstance().goTo(rewardIndex);
		}
	}

	public void setRewardIndex(int rewardIndex) {
		this.rewardIndex = rewardIndex;
	}
}
