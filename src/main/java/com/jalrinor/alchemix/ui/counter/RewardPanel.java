/*
 * Builds a top bar that attaches itself to the parent and places three buttons across it: a shop
 * button with localized uppercase text, a round back button with an icon, and a bonus button
 * carrying a Bouncer child. Each update checks all three buttons separately, so presses in the
 * same frame each run their own action. The bonus button goes to screen 6 and the shop button
 * enqueues a LevelSelectNode scene. The back button goes to the stored backScreen through
 * ScreenManager.
 */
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
 * Top bar with a shop button, a round button that opens the back screen and a bonus button.
 */
public class RewardPanel extends SceneNode {
	private TextLabel shopButton;
	private TextLabel backButton;
	private TextLabel bonusButton;
	private int backScreen = 1;
	
	public RewardPanel(SceneNode parent) {
		parent.addChild(this);
		this.setRegionAt(SpriteRegions.topBarBackground, 1, 0.5f, 0);
		// The offset is the screen height minus the bar's own height, so the bar ends flush with
		// DisplayState.height.
		this.setOffsetY(DisplayState.height - this.getHeight());

		this.shopButton = new TextLabel(SpriteRegions.topBarButton);
		this.addChild(this.shopButton);
		this.shopButton.setWidthKeepAspect(0.37f);
		this.shopButton.setCenter(0.503f, 0.44f);	
		// The string is looked up by the selected language index, so selectedLanguage must be a
		// valid index into shopButton.
		this.shopButton.addTextFull(Fonts.mediumFont, LocalizedText.shopButton[LocalizedText.selectedLanguage].toUpperCase(), 0.5f, 0.5f, 0x3A352FFF );

		this.backButton = new TextLabel(SpriteRegions.roundButton);
		this.addChild(this.backButton);
		this.backButton.setWidthKeepAspect(0.13f);
		this.backButton.setCenter(0.13f, 0.437f);
		this.backButton.addSpriteWithEffect(SpriteRegions.roundButtonIcon, 0.5f, 0.45f, 0.5f, null);

		this.bonusButton = new TextLabel(SpriteRegions.bonusButton);
		this.addChild(this.bonusButton);
		this.bonusButton.setWidthKeepAspect(0.145f);
		this.bonusButton.setCenter(0.877f, 0.41f);
		this.bonusButton.addChild(new Bouncer(-6, 6, 0.5f));
	}
	
	@Override
	public void update() {
		super.update();
		if (this.bonusButton != null && this.bonusButton.isPressed()) {
			// Fixed screen 6; the back screen only goes with the round button.
			ScreenManager.getInstance().goTo(6);
		}		
		if (this.shopButton.isPressed()) {
			SceneManager.getInstance().enqueue(new LevelSelectNode(1));
		}
		if (this.backButton.isPressed()) {
			// Defaults to 1 until setBackScreen is called.
			ScreenManager.getInstance().goTo(backScreen);
		}
	}

	/**
	 * This affects only the round back button, and the value is read on its next press.
	 */
	public void setBackScreen(int backScreen) {
		this.backScreen = backScreen;
	}
}
