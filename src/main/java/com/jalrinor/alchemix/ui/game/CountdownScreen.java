/*
 * Shows a fixed background and subtracts DisplayState.scale from 120 each update, going to screen
 * 3 once the value reaches 0; with a scale of 1 this takes 120 updates.
 */
package com.jalrinor.alchemix.ui.game;

import app.core.DisplayState;
import app.screen.flow.BaseScene;
import app.screen.flow.ScreenManager;
import com.jalrinor.alchemix.atlas.Textures;
import com.jalrinor.alchemix.view.decor.background.TexturedActor;

public class CountdownScreen extends BaseScene {
	private float countdown = 120f;

	public CountdownScreen() {
		addChild(new TexturedActor(Textures.reserve));
	}

	@Override
	public void update() {
		super.update();
		countdown -= DisplayState.scale;
		if (countdown <= 0) {
			ScreenManager.getInstance().goTo(3);
		}
	}
}
