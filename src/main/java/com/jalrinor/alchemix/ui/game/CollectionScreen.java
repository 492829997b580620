/*
 * Shows the levels of the current session mode as pages of 16 badges in a 4 x 4 grid, with
 * previous and next arrows and a mode-specific hud button. The constructor records the mode as the
 * last opened pack, builds the widgets and opens the page holding the level after the last
 * completed one. update polls the arrows and badges each frame while no overlay is set. On the
 * last page, next leaves this screen only if the pack is completed. A pressed badge queues a level
 * card if unlocked, or a message panel if locked.
 */
package com.jalrinor.alchemix.ui.game;

import app.actor.SceneNode;
import app.callback.Callback;
import app.core.DisplayState;
import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;
import app.screen.flow.BaseScene;
import app.screen.flow.ScreenManager;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.atlas.Textures;
import com.jalrinor.alchemix.view.decor.background.TexturedActor;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.game.rules.milestones.AchievementFactory;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.sequence.ItemBuilder;
import com.jalrinor.alchemix.sequence.SequencePlayer;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.stage.LevelCard;
import com.jalrinor.alchemix.stage.rules.StageRules;
import com.jalrinor.alchemix.ui.card.ChoiceList;
import com.jalrinor.alchemix.ui.counter.ButtonPanel;
import com.jalrinor.alchemix.ui.counter.RewardPanel;
import com.jalrinor.alchemix.ui.popup.TextPanel;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.game.rules.RuleChecker;
import com.jalrinor.alchemix.ui.slot.LevelBadge;

import java.util.ArrayList;

public class CollectionScreen extends BaseScene {
	private TexturedActor background;
	private TextLabel prevButton;
	private TextLabel nextButton;
	private ButtonPanel hud;
	private RewardPanel topBar;
	private SceneNode gridContainer;
	/**
	 * Holds the badges of the page on screen; showPage empties and refills it.
	 */
	private ArrayList<LevelBadge> cells = new ArrayList<LevelBadge>();
	private int pageIndex = 0;
	/**
	 * Set by setupPaging from the mode's level limit and stays 0 until then.
	 */
	private int pageCount = 0;

	public CollectionScreen() {
		// Stores the current mode as the last pack; LevelSelectScreen starts from getLastLvlPack.
		GameProgress.getInstance().setLastLvlPack(SessionState.getInstance().mode);
		SoundManager.playMusic(SoundManager.menuMusic);
		createBackground();
		// The order is required: setupPaging sizes the grid from hud, topBar and prevButton,
		// so all three must exist first.
		createHud();
		createNavButtons();
		setupPaging();
		// Runs last because every branch adds a button to the hud.
		addModeButton();
	}

	private void addModeButton() {
		int mode = SessionState.getInstance().mode;
		// -1 means no story button is added.
		int trackId = -1;
		// Mode 0 gets the tutorial button and hint, modes 1 to 4 get the story button of the track
		// with the same index, and any other mode gets only a close button.
		switch (mode) {
		case 0:
			showFirstRunHint();
			break;
		case 1:
			trackId = 1;
			break;
		case 2:
			trackId = 2;
			break;
		case 3:
			trackId = 3;
			break;
		case 4:
			trackId = 4;
			break;
		default:
			addCloseButton();
			break;
		}
		if (trackId != -1) {
			addStoryButton(trackId);
		}
	}

	private void addStoryButton(final int trackId) {
		// The callback captures trackId, so the parameter is final.
		hud.addButton(SpriteRegions.stageInfoButton, new Callback() {
			@Override
			public void run() {
				SceneManager.getInstance().enqueue(new ChoiceList(trackId));
			}
		});
		// A failure while unlocking the track's highest achievement is printed and swallowed, so
		// the constructor still completes.
		try {
			AchievementFactory.createTrack(trackId).unlockHighest();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupPaging() {
		addChild(gridContainer = new SceneNode());
		// The grid takes the screen height minus the hud, the top bar and 1.1 arrow heights, and
		// is offset by the hud height plus 1% of the screen height.
		gridContainer.setSize(getWidth(), getHeight() - (hud.getHeight() + topBar.getHeight()
				+ prevButton.getHeight() * 1.1f));
		gridContainer.setOffsetY(hud.getHeight() + getHeight() * 0.01f);
		// Pages at 16 levels each, rounded up: a limit of 40 gives ceil(2.5) = 3 pages.
		pageCount = (int) Math.ceil(StageRules.getBaseLimit(SessionState.getInstance().mode) / 16.0f);
		showPage(getStartPage());
	}

	private void createHud() {
		hud = new ButtonPanel(this);
		topBar = new RewardPanel(this);
		topBar.setBackScreen(4);
	}

	/**
	 * When the pack is completed, next on the last page moves to the mode from nextLevel and goes
	 * to screen 3. When nextLevel returns -1, it goes to screen 4.
	 */
	private void advancePage() {
		if (pageIndex < pageCount - 1) {
			showPage(pageIndex + 1);
		} else if (GameProgress.getInstance().isPackCompleted(SessionState.getInstance().mode)) {
			int nextMode = StageRules.nextLevel(SessionState.getInstance().mode);
			if (nextMode != -1) {
				SessionState.getInstance().setMode(nextMode);
				ScreenManager.getInstance().goTo(3);
			} else {
				ScreenManager.getInstance().goTo(4);
			}
		}
	}

	private void showPage(int page) {
		// The requested page is clamped, because getStartPage can point past the end: with 2 pages
		// and last completed level 31, it gives (31 + 1) / 16 = 2, which becomes 1.
		if (page < 0) {
			page = 0;
		}
		if (page >= pageCount) {
			page = pageCount - 1;
		}
		pageIndex = page;
		// Old badges are detached before new ones are created, so only the current page's badges
		// stay in the grid.
		for (LevelBadge cell : cells) {
			gridContainer.removeChild(cell);
		}
		cells.clear();
		// 16 cells per page, laid out in a 4 x 4 grid
		for (int i = page * 16; i < (page + 1) * 16; i++) {
			// The last page stops at the level limit: with 40 levels, page 2 holds only levels 32
			// to 39.
			if (i >= StageRules.getBaseLimit(SessionState.getInstance().mode)) {
				break;
			}
			// Position within the page: level 21 gives index 5, which is column 1, row 1.
			int index = i % 16;
			int x = index % 4;
			int y = index / 4;
			LevelBadge cell = createCell(0.2f, 0.22f, SessionState.getInstance().mode, i);
			// w and h are the full grid size, four cells plus three gaps of 15% of a cell wide and
			// 20% tall. Centring on them and stepping 1.15 and 1.2 cell sizes per column and row
			// leaves those gaps between cells.
			float w = cell.getWidth() * 4 + cell.getWidth() * 0.15f * 3;
			float h = cell.getHeight() * 4 + cell.getHeight() * 0.2f * 3;
			cell.setPosition((gridContainer.getWidth() - w) / 2f + cell.getWidth() * 1.15f * x,
					(gridContainer.getHeight() - h) / 2f + cell.getHeight() * 1.2f * y);
			cells.add(cell);
			gridContainer.addChild(cell);
		}
	}

	private void handleCellClicks() {
		for (LevelBadge cell : cells) {
			// Each badge pressed this frame opens its own card or panel.
			if (cell.isPressed()) {
				openCell(cell);
			}
		}
	}

	private int getStartPage() {
		// Page of the level after the last completed one: last completed 20 gives 21 / 16 = page
		// 1.
		return (GameProgress.getInstance().getLastCompletedLevel(SessionState.getInstance().mode) + 1) / 16;
	}

	private LevelBadge createCell(float cellWidth, float cellHeight, int mode, int index) {
		// A level is open up to one past the last completed: with last completed 4, levels 0 to 5
		// are open and 6 onward are locked.
		boolean locked = index > GameProgress.getInstance().getLastCompletedLevel(mode) + 1;
		int stars = GameProgress.getInstance().getStars(mode, index);
		return new LevelBadge(gridContainer, cellWidth, cellHeight, mode, index, stars, locked);
	}

	private void addCloseButton() {
		hud.addCloseButton();
	}

	private void createBackground() {
		addChild(background = new TexturedActor(Textures.backgroundLevelSelect));
	}

	private void showFirstRunHint() {
		hud.addButton(SpriteRegions.tutorialButton, new Callback() {
			@Override
			public void run() {
				ScreenManager.getInstance().goTo(200);
			}
		});
		// The progress hint, pointing at hud.getButton(), is shown only while unlock check 12 has
		// not passed.
		if (!RuleChecker.checkUnlock(12, true)) {
			SequencePlayer sequence = new SequencePlayer();
			ItemBuilder builder = new ItemBuilder(hud.getButton());
			builder.setText(LocalizedText.progressHint[LocalizedText.selectedLanguage],
					0.45f);
			sequence.addStep(builder);
			SceneManager.getInstance().setOverlay(sequence);
		}
	}

	private void createNavButtons() {
		addNextButton();
		addPreviousButton();
	}

	private void addNextButton() {
		addChild(nextButton = new TextLabel(SpriteRegions.arrowNext));
		nextButton.fitInside(0.12f, 0.07f);
		// Both arrows sit at 0.83 on non-wide screens and 0.8 on wide ones; addPreviousButton
		// writes the same test negated.
		nextButton.setCenter(0.6f, DisplayState.wideScreen ? 0.8f : 0.83f);
	}

	private void addPreviousButton() {
		addChild(prevButton = new TextLabel(SpriteRegions.arrowPrevious));
		prevButton.fitInside(0.12f, 0.07f);
		prevButton.setCenter(0.4f, !DisplayState.wideScreen ? 0.83f : 0.8f);
	}

	protected void openCell(LevelBadge cell) {
		if (!cell.isLocked()) {
			SceneManager.getInstance().enqueue(
					new LevelCard(cell.getChapter(), cell.getNumber()));
		} else {
			SceneManager.getInstance().enqueue(
					new TextPanel(LocalizedText.completePreviousLevelsMessage[LocalizedText.selectedLanguage]));
		}
	}

	@Override
	public void update() {
		super.update();
		// While an overlay such as the first-run hint is set, the arrows and badges are ignored;
		// super.update still runs before this check.
		if (SceneManager.getInstance().hasOverlay()) {
			return;
		}
		if (prevButton != null && prevButton.isPressed()) {
			// Previous does nothing on the first page, whereas next on the last page can leave the
			// screen.
			if (pageIndex > 0) {
				showPage(pageIndex - 1);
			}
		}
		if (nextButton != null && nextButton.isPressed()) {
			advancePage();
		}
		handleCellClicks();
	}
}
