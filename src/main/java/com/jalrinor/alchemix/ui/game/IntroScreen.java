/*
 * Builds the title menu: a background, a title panel with a skeleton actor and text layers, a play
 * button inside the title group, and a menu button. At construction it queues a LevelTrack when
 * checkNewDay reports a new day, but only for a player with at least one completed level. update
 * reads the buttons only while the scene queue is empty, so a queued LevelTrack or menu blocks
 * them. Play sets mode 0 and then goes to screen 200 for a player with no completed levels, or to
 * screen 4 otherwise.
 */
package com.jalrinor.alchemix.ui.game;

import app.actor.SceneNode;
import app.actor.SkeletonActor;
import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;
import app.screen.flow.BaseScene;
import app.screen.flow.ScreenManager;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.atlas.Textures;
import com.jalrinor.alchemix.view.decor.background.TexturedActor;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.ui.menu.GameMenu;
import com.jalrinor.alchemix.game.stage.LevelTrack;

public class IntroScreen extends BaseScene {
	private TexturedActor introBackground;
	private TextLabel playButton;
	private TextLabel menuButton;
	private SceneNode titleGroup;

	public IntroScreen() {
		SoundManager.playMusic(SoundManager.menuMusic);
		createBackground();
		// createTitle must run before createButtons, because the play button is added to
		// titleGroup, which createTitle sets.
		createTitle();
		createButtons();
		onEnterIdle();
		checkDailyStreak();
	}

	private void tickIdle() {

	}

	private void checkButtons() {
		if (playButton.isPressed()) {
			startPlaying();
		}

		if (menuButton.isPressed()) {
			SceneManager.getInstance().enqueue(new GameMenu(true));
		}

	}

	private void checkDailyStreak() {
		// With no completed level, the new-day check is skipped entirely and the streak is left
		// untouched.
		if (GameProgress.getInstance().getCompletedLevelTotal() == 0) {
			return;
		}
		if (GameProgress.getInstance().checkNewDay()) {
			// The streak is validated before the LevelTrack is queued, so that screen sees the
			// updated streak.
			GameProgress.getInstance().validateStreak();
			SceneManager.getInstance().enqueue(new LevelTrack());
		}

	}

	private void onEnterIdle() {

	}

	private void createBackground() {
		addChild(introBackground = new TexturedActor(Textures.backgroundMenu));
	}

	private void createButtons() {
		playButton = titleGroup.addLabelNode(SpriteRegions.playButton, 0.3f, 0.5f, 0.93f);
		playButton.addSpriteWithEffect(SpriteRegions.playButtonEffect, 0.5f, 0.54f, 0.5f, null);
		menuButton = addLabelNode(SpriteRegions.menuButton, 0.15f, 0.9f, 0.94f);
	}

	private void createTitle() {

		SceneNode title = addRegionNode(SpriteRegions.titlePanel, 1f, 0.5f,
				0.4f);
		titleGroup = title;

		SkeletonActor skeleton = new SkeletonActor(2);
		title.addChild(skeleton);
		skeleton.setWidthKeepAspect(0.57f);
		skeleton.setCenter(0.777f, 0.1f);

		title.addRegionNode(SpriteRegions.titleText,
				0.95f, 0.5f, 0.75f);
		title.addRegionNode(
				SpriteRegions.titleMotion,
				1, 0.5f, 1.1f);

		title.addRegionNode(SpriteRegions.headerBase, 1, 0.5f,
				0.15f);
	}

	private void startPlaying() {
		// Mode 0 is set before leaving, so the next screen finds it in SessionState.
		SessionState.getInstance().mode = 0;
		if (GameProgress.getInstance().getCompletedLevelTotal() == 0) {
			ScreenManager.getInstance().goTo(200);
		} else {
			ScreenManager.getInstance().goTo(4);
		}
	}

	@Override
	public void update() {
		super.update();
		tickIdle();
		if (SceneManager.getInstance().isQueueEmpty()) {
			checkButtons();
		}
	}
}
