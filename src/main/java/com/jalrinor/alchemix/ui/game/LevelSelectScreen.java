/*
 * Shows one of five pack slots at a time, with arrows to step between them. The constructor
 * creates all five slots on pageGroup, detaches them, picks the starting pack and attaches only
 * that slot. Each arrow is paused at its end. While the scene queue holds anything, only the
 * backdrop updates, so arrow presses are not handled.
 */
package com.jalrinor.alchemix.ui.game;

import app.actor.SceneNode;
import app.core.DisplayState;
import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;
import app.screen.flow.BaseScene;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.atlas.Textures;
import com.jalrinor.alchemix.view.decor.background.TexturedActor;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.ui.counter.ButtonPanel;
import com.jalrinor.alchemix.ui.counter.RewardPanel;
import com.jalrinor.alchemix.ui.slot.LevelSlot;

import java.util.ArrayList;

public class LevelSelectScreen extends BaseScene {
	private TextLabel previousButton;
	private TextLabel nextButton;
	private SceneNode backdrop;
	private SceneNode pageGroup;
	/**
	 * Holds all five slots, detached except the one on screen; its size is the page count that
	 * bounds currentPage.
	 */
	private ArrayList<LevelSlot> pageItems = new ArrayList<LevelSlot>();
	private int currentPage = 0;

	public LevelSelectScreen() {
		addBackground();
		// pageGroup must exist before buildNavButtons, which creates the slots on it.
		addPageContainer();
		addTitle();
		addHud();
		buildNavButtons();
		selectFirstUnlockedPage();
		refreshPageItems();
	}

	private void buildNavButtons() {
		// Slots are created first so updateArrowVisibility below counts five pages.
		createPageItems();
		
		addChild(nextButton = new TextLabel(SpriteRegions.arrowNext));
		nextButton.setWidthKeepAspect(0.13f);
		nextButton.setCenter(0.9f, 0.5f);

		addChild(previousButton = new TextLabel(SpriteRegions.arrowPrevious));
		previousButton.setWidthKeepAspect(0.13f);
		previousButton.setCenter(0.1f, 0.5f);
		updateArrowVisibility();
	}

	private void addTitle() {
		RewardPanel title = new RewardPanel(this);
		title.setBackScreen(1);
	}

	private void addHud() {
		ButtonPanel hud = new ButtonPanel(this);
		hud.addCloseButton();
	}

	private void updateArrowVisibility() {
		if (previousButton != null) {
			// Pauses previous on page 0 and next on the last page, page 4.
			previousButton.setPaused(currentPage == 0, true);
		}
		if (nextButton != null) {
			nextButton.setPaused(currentPage == pageItems.size() - 1, true);
		}
	}

	private void createPageItems() {
		for (int i = 0; i < 5; i++) {
			// Each slot is created on pageGroup and removed right away, so none shows until
			// refreshPageItems attaches the current one.
			LevelSlot slot = new LevelSlot(pageGroup, i, 0.74f, DisplayState.wideScreen ? 0.57f : 0.60f);
			pageGroup.removeChild(slot);
			pageItems.add(slot);
		}
	}

	private void selectFirstUnlockedPage() {
		// Starts from the last opened pack, which CollectionScreen records.
		currentPage = GameProgress.getInstance().getLastLvlPack();
		if (!GameProgress.getInstance().isPackCompleted(currentPage)) {
			return;
		}
		// the last pack is already completed: jump to the first pack that is not
		int firstOpen = -1;
		for (int i = 0; i < 5; i++) {
			if (!GameProgress.getInstance().isPackCompleted(i)) {
				firstOpen = i;
				break;
			}
		}
		// If packs 0 to 4 are all completed, currentPage stays at the last opened pack.
		if (firstOpen != -1) {
			currentPage = firstOpen;
		}
	}

	private void refreshPageItems() {
		int visibleIndex = 0;
		int startIndex = currentPage;
		// The window is one slot wide, so the loop below runs at most once, visibleIndex stays 0
		// and the slot is centred at 0.5.
		int endIndex = currentPage + 1;
		for (int i = 0; i < pageItems.size(); i++) {
			// All slots are detached first, so only the current one remains attached after the
			// next loop.
			pageGroup.removeChild(pageItems.get(i));
		}
		for (int i = startIndex; i < endIndex && i < pageItems.size(); i++) {
			LevelSlot slot = pageItems.get(i);
			pageGroup.addChild(slot);
			slot.setCenter(visibleIndex * 0.3f + 0.5f, 0.48f);
			visibleIndex++;
		}
		updateArrowVisibility();
	}

	private void addPageContainer() {
		addChild(pageGroup = new SceneNode());
		pageGroup.fitToReference();
	}

	private void addBackground() {
		addChild(backdrop = new TexturedActor(Textures.backgroundLevelSelect));
		addRegionNode(SpriteRegions.headerBase, 1, 0.5f, 0.3f);
	}

	@Override
	public void update() {
		// While anything is queued, super.update is skipped and only the backdrop is updated, so
		// arrow presses are not handled.
		if (!SceneManager.getInstance().isQueueEmpty()) {
			backdrop.update();
			return;
		}
		super.update();
		if (nextButton != null && nextButton.isPressed()) {
			// currentPage runs from 0 to 4, matching the slot indices.
			if (currentPage < pageItems.size() - 1) {
				currentPage++;
				refreshPageItems();
			}
		}
		if (previousButton != null && previousButton.isPressed()) {
			if (currentPage > 0) {
				currentPage--;
				refreshPageItems();
			}
		}
	}
}
