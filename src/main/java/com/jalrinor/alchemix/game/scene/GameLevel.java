/*
 * Runs a 7×8 gem-matching level through three phases kept in phase and advanced by updatePhase.
 * updateTimer shortens the hint delay and calls startLevel, which bakes the board to a hidden
 * texture and queues the objective panel (phase 0). Once that panel closes, the board fades in and
 * enterPlayPhase begins turns (phase 1). advanceStage then steps through the stages until they
 * wrap or run out (phase 2), where onLevelStart fires once. At the end, recordResult saves stars
 * and queues reward scenes, handleFailure queues an upgrade dialog or a menu, and refillBoard
 * turns leftover turns into activated gems, all keyed by the SessionState mode and level.
 */
package com.jalrinor.alchemix.game.scene;

import app.actor.SceneNode;
import app.actor.scene.SceneManager;
import app.ui.widget.FadingPanel;
import app.core.DisplayState;
import game.board.GemBoard;
import app.game.actor.Cell;
import app.game.actor.SparkEffect;
import app.game.actor.TimedActor;
import app.actor.wobble.GemActor;
import app.state.GameContext;
import app.data.level.Level;
import app.data.team.Team;

import com.jalrinor.alchemix.AppConfig;
import com.jalrinor.alchemix.game.callbacks.CallbackRegistry;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.stage.rules.StageRules;
import com.jalrinor.alchemix.stage.rules.bonus.RewardCalculator;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.screen.PuzzleScreen;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.view.decor.particle.BubbleField;
import com.jalrinor.alchemix.view.decor.background.CompositeSprite;
import com.jalrinor.alchemix.level.effect.TimedBurst;
import com.jalrinor.alchemix.level.effect.TimedRing;
import com.jalrinor.alchemix.level.effect.TimedSpray;
import com.jalrinor.alchemix.ui.board.BoardPanel;
import com.jalrinor.alchemix.ui.card.CatPanel;
import com.jalrinor.alchemix.stage.BattleBoard;
import com.jalrinor.alchemix.stage.MenuScene;
import com.jalrinor.alchemix.stage.PairingScene;
import com.jalrinor.alchemix.stage.ScoreScene;
import com.jalrinor.alchemix.stage.UpgradeDialog;
import com.jalrinor.alchemix.ui.font.FadingLabel;

import java.util.ArrayList;

public class GameLevel extends GemBoard {

	/**
	 * Holds 0, 1 or 2, matching the cases in updatePhase; other values make updatePhase do
	 * nothing.
	 */
	private int phase = 0;
	/**
	 * wrapped is set once the stage index returns to 0, levelStartFired keeps onLevelStart to one
	 * call, and failReported keeps recordFail to one call per instance.
	 */
	private boolean wrapped = false, stageStarted = false, levelStartFired = false,
			failReported = false, bonusShowStarted = false;
	/**
	 * Counts refillBoard calls made after the bonus show has started.
	 */
	private int bonusRefills = 0;
	private FadingPanel objectivePanel;
	private BattleBoard victoryDialog;
	private UpgradeDialog upgradeDialog;
	private SceneNode bubbleField;

	public GameLevel() {
		SoundManager.playMusic(SoundManager.gameMusic);
	}

	@Override
	protected void initScene() {
		addChild(background = new CompositeSprite());
	}

	/**
	 * Input is locked while the stage is rendered to a texture with no scissor, then the stage is
	 * hidden at alpha 0 so updateFade can fade it in. If baking throws, the buffer is released and
	 * alpha goes back to 1 so the board stays visible; input is unlocked on both paths.
	 */
	private void bakeBoard() {
		try {
			setInputLocked(true);
			stage.setScissor(null);
			stage.bakeToTexture();
			setInputLocked(false);
			stage.setAlpha(0f);
		} catch (Exception e) {
			e.printStackTrace();
			stage.releaseBuffer();
			stage.setAlpha(1f);
			setInputLocked(false);
		}
	}

	private void reportLevelScore(int stars, boolean firstClear) {
		queueRewardScenes(stars);
	}

	/**
	 * In mode 0, once the level reaches the current bonus level and fewer than 12 cocktails were
	 * given, the count is raised and the old count is passed to CatPanel; for example, a count of
	 * 3 queues CatPanel(3) and stores 4.
	 */
	private void queueRewardScenes(int stars) {
		if (GameProgress.getInstance().isEnabled()) {
			SceneManager.getInstance().enqueue(new PairingScene(stars));
		}
		if (SessionState.getInstance().mode == 0) {
			boolean allCocktailsGiven = GameProgress.getInstance().getCocktailCount() >= 12;
			if (!allCocktailsGiven
					&& SessionState.getInstance().level >= RewardCalculator
							.getCurrentBonus()) {
				int cocktailIndex = GameProgress.getInstance().getCocktailCount();
				// Re-reads the count and guards its range, so cocktailIndex stays 0 to 11 as the
				// index handed to CatPanel.
				if (cocktailIndex < 0 || cocktailIndex >= 12) {
					return;
				}
				GameProgress.getInstance().setCocktailCount(
						GameProgress.getInstance().getCocktailCount() + 1);
				SceneManager.getInstance().enqueue(new CatPanel(cocktailIndex));
			}
		}
	}

	@Override
	public float getOffset() {
		// Only the wideScreen display flag picks between the two offsets.
		return DisplayState.wideScreen ? 0.48f : 0.49f;
	}

	private void checkObjectivesClosed() {
		// A null panel counts as finished, so the fade-in can start even when no objective panel was
		// queued.
		if (objectivePanel == null || objectivePanel.isFinished()) {
			objectivePanel = null;
			stageStarted = true;
		}
	}

	protected void onLevelStart() {
	}

	public void onFinish() {
	}

	@Override
	protected void updatePhase() {
		switch (phase) {
		case 0:
			checkObjectivesClosed();
			updateFade();
			break;
		case 1:
			advanceStage();
			break;
		case 2:
			// Each call adds 0.035 to alpha, so fading up from 0 takes 29 calls (29 × 0.035 =
			// 1.015).
			if (stage.getAlpha() < 1f) {
				stage.setAlpha(stage.getAlpha() + 0.035f);
			} else if (!levelStartFired) {
				levelStartFired = true;
				onLevelStart();
			}
			break;
		}
	}

	/**
	 * Sets the combo multiplier back to 1, adds the bubble backdrop and a 60-unit timed actor;
	 * isBusy reports busy until the bubble field finishes.
	 */
	private void startBonusShow() {
		if (bonusShowStarted) {
			return;
		}
		bonusShowStarted = true;
		// Marks the bonus show as started before this check, so a team with no points never gets
		// the bubble field on a later call.
		if (teams.findKindOneTeam() == null
				|| teams.findKindOneTeam().getPoints() == 0) {
			return;
		}
		comboMultiplier = 1;
		bubbleField = new BubbleField();
		addBackdrop(bubbleField);
		addEffect(new TimedActor(60f));
	}

	@Override
	protected void initHud() {
		boardPanel = new BoardPanel(this, getGoals(), teams);
		boardPanel.setThresholds(getTarget(1), getTarget(2), getTarget(3));
		overlayStage.addChild((SceneNode) boardPanel);
	}

	/**
	 * Busy while the bubble field is still running, and at any time before phase 2 has reached
	 * full alpha.
	 */
	@Override
	protected boolean isBusy() {
		if (bubbleField != null && !bubbleField.isFinished()) {
			return true;
		}
		return !(phase == 2 && stage.getAlpha() >= 1f);
	}

	@Override
	public float getCellScale() {
		return 1.0f;
	}

	/**
	 * Builds two throwaway nodes from the header and base sprites, fits them to full width with
	 * height caps of 0.2975 and 0.35, and returns the sum of their fitted heights.
	 */
	@Override
	protected float getPanelHeight() {
		SceneNode header = new SceneNode(DisplayState.wideScreen ? SpriteRegions.regionBWide
				: SpriteRegions.regionB);
		header.fitInside(1.0f, 0.2975f);
		SceneNode base = new SceneNode(DisplayState.wideScreen ? SpriteRegions.regionCWide
				: SpriteRegions.regionC);
		base.fitInside(1.0f, 0.35f);
		return header.getHeight() + base.getHeight();
	}

	@Override
	public int getColumns() {
		return 7;
	}

	@Override
	public int getRows() {
		return 8;
	}

	@Override
	protected Level createLevelConfig() {
		// The override text takes precedence over the cached stage rules for the session's mode
		// and level.
		if (AppConfig.useLevelOverride) {
			return new Level(AppConfig.levelOverride);
		}
		return StageRules.getCache(SessionState.getInstance().mode,
				SessionState.getInstance().level);
	}

	@Override
	protected void updateFailed() {
		if(PuzzleScreen.simulatorMode) return;
		// Drops the dialog reference once the dialog reports itself finished.
		if (upgradeDialog != null && upgradeDialog.isFinished()) {
			upgradeDialog = null;
		}
		// Points left on team 1 let play go on; otherwise a menu is queued only if nothing
		// else is waiting.
		if (teams.findTeam(1).getPoints() > 0) {
			continuePlay(true);
			return;
		}
		if (SceneManager.getInstance().isQueueEmpty()) {
			SceneManager.getInstance().enqueue(new MenuScene(getEndReason()));
		}
	}

	/**
	 * The checks run in a fixed order: nothing happens without a turn, the end condition comes
	 * before pending moves, and the stage only steps when no moves are pending. With 3 stages,
	 * index 2 goes to 0 and sets wrapped, and the next call moves to phase 2.
	 */
	private void advanceStage() {
		if (!canTakeTurn()) {
			return;
		}
		if (!hasNextStage() || wrapped) {
			phase = 2;
			return;
		}
		if (hasPendingMoves()) {
			return;
		}
		if (getStageIndex() < getStageCount() - 1) {
			setStage(getStageIndex() + 1);
		} else {
			setStage(0);
			wrapped = true;
		}
	}

	/**
	 * In simulator mode no baking or objectives happen and phase is left unchanged.
	 */
	private void startLevel() {
		if(PuzzleScreen.simulatorMode) return;
		bakeBoard();
		showObjectives();
		phase = 0;
	}

	/**
	 * Releases the baked texture and clips drawing back to the board rectangle before turns begin.
	 */
	private void enterPlayPhase() {
		phase = 1;
		stage.releaseBuffer();
		stage.setScissor(GameContext.getContext().boardRect);
		beginTurns();
	}

	@Override
	protected void updateTimer() {
		if (hintDelay > 0) {
			// Each recorded fail takes penaltyPerFail seconds off the hint delay; for example, 4
			// fails at level 20 in mode 0 cost 4 * 0.5 = 2. Other modes use 0.05.
			int failCount = GameProgress.getInstance().getFailCount(SessionState
					.getInstance().mode , SessionState
					.getInstance().level);
			float penaltyPerFail = 0.05f;
			if (SessionState.getInstance().mode == 0) {
				if (SessionState.getInstance().level < 15) {
					penaltyPerFail = 1.0f;
				} else if (SessionState.getInstance().level < 40) {
					penaltyPerFail = 0.5f;
				} else if (SessionState.getInstance().level < 80) {
					penaltyPerFail = 0.25f;
				} else if (SessionState.getInstance().level < 100) {
					penaltyPerFail = 0.1f;
				}
			}
			hintDelay -= failCount * penaltyPerFail;
			// Clamps the result; for example, a delay of 2 with 4 fails below level 15 gives 2 − 4
			// = −2, which becomes 0.
			if (hintDelay < 0) {
				hintDelay = 0;
			}
		}
		// Runs whether or not time was left, so the level starts either way.
		startLevel();
	}

	private void showUpgradeDialog() {
		Team team = teams.findTeam(1);
		upgradeDialog = new UpgradeDialog(getGoals(), team, this);
		SceneManager.getInstance().enqueue(upgradeDialog);
	}

	/**
	 * Fades only after checkObjectivesClosed has set stageStarted; reaching alpha 1 switches to
	 * phase 1.
	 */
	private void updateFade() {
		if (stageStarted) {
			stage.setAlpha(stage.getAlpha() + 0.035f);
			if (stage.getAlpha() >= 1) {
				enterPlayPhase();
			}
		}
	}

	/**
	 * Only on a fresh session (elapsed 0) in mode 0 does the timer listener's delay for the level
	 * become team 1's current and maximum points. A thrown exception is printed and the points are
	 * left unchanged.
	 */
	@Override
	protected void initTurns() {
		try {
			if (SessionState.getInstance().elapsed == 0
					&& SessionState.getInstance().mode == 0) {
				int turns = CallbackRegistry.getInstance()
						.getTimerListener()
						.getDelay(SessionState.getInstance().level);
				// Turns outside 8 to 60 leave the team's points unchanged.
				if (turns < 8 || turns > 60) {
					return;
				}
				teams.findTeam(1).setPoints(turns);
				teams.findTeam(1).setMaxPoints(turns);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 0 levels below 6 raise the score to the three-star target and stop refilling. The first
	 * later call only starts the bonus show and returns true so refilling continues.
	 */
	@Override
	protected boolean refillBoard() {
		if(PuzzleScreen.simulatorMode) return false;
		if (SessionState.getInstance().mode == 0 && SessionState.getInstance().level < 6) {
			if (score < getTarget(3)) {
				score = getTarget(3);
			}
			return false;
		}
		if (!bonusShowStarted) {
			startBonusShow();
			return true;
		}
		ArrayList<GemActor> spawned = new ArrayList<>();
		spawned.addAll(getBonusGems());
		Team team = teams.findKindOneTeam();
		if (team != null && team.getPoints() > 0) {
			// Converts up to 6 of the team's points per call; for example, 10 points give 6 spawns
			// and leave 4 for the next call.
			int pendingSpawns = Math.min(team.getPoints(), 6);
			team.reducePoints(pendingSpawns);
			ArrayList<GemActor> plainGems = getPlainGems();
			for (int k = 0; k < pendingSpawns && plainGems.size() != 0; k++) {
				// The roll is an index from 0 to size − 1, and removing the picked gem means no
				// gem is activated twice in one call.
				int roll = (int) Math.floor(Math.random() * plainGems.size());
				// Activation alternates between 1 and 2, starting with 1 at k = 0.
				plainGems.get(roll).activate(k % 2 == 0 ? 1 : 2);
				spawned.add(plainGems.get(roll));
				plainGems.remove(roll);
			}
		}
		// The pre-increment counts this call, so from the fourth call on, a three-star result
		// stops refilling before any sparks are added.
		if (++bonusRefills > 3 && getEarnedStars() == 3) {
			return false;
		}
		// Spark delays grow by 5 per gem (5, 10, 15, …), so the sparks appear one after another.
		for (int i = 0; i < spawned.size(); i++) {
			addEffect(new SparkEffect((i + 1) * 5, spawned.get(i).getGridX(),
					spawned.get(i).getGridY(), false));
		}
		return spawned.size() > 0;
	}

	/**
	 * Stars are stored only when they beat the saved count. The victory dialog is queued before
	 * the reward scenes, so it is shown first.
	 */
	@Override
	protected void recordResult() {
		if(PuzzleScreen.simulatorMode) return;
		int previousStars = GameProgress.getInstance().getStars(
				SessionState.getInstance().mode ,
				SessionState.getInstance().level);
		boolean firstClear = previousStars == 0;
		int newStars = getEarnedStars();
		if (previousStars < newStars) {
			GameProgress.getInstance().updateStars(
					SessionState.getInstance().mode ,
					SessionState.getInstance().level, newStars);
		}
		victoryDialog = new BattleBoard(newStars, score);
		SceneManager.getInstance().enqueue(victoryDialog);
		reportLevelScore(newStars, firstClear);
	}

	/**
	 * The fail is recorded once per instance. With retries left, the upgrade dialog is queued and
	 * the score listener gets the retry state and count; otherwise a menu scene is queued.
	 */
	@Override
	protected void handleFailure() {
		if (!failReported) {
			GameProgress.getInstance().recordFail(SessionState.getInstance().mode ,
					SessionState.getInstance().level);
			System.out.println("INCREASE FAIL");
			failReported = true;
		}
		if (hasRetries()) {
			showUpgradeDialog();
			CallbackRegistry.getInstance().getScoreListener().onScoreChanged(
					SessionState.getInstance().mode , SessionState.getInstance().level,hasRetries(), retriesLeft);
		} else {
			SceneManager.getInstance().enqueue(new MenuScene(getEndReason()));
		}
	}

	/**
	 * The panel is kept so checkObjectivesClosed can wait for it to finish.
	 */
	protected void showObjectives() {
		objectivePanel = new ScoreScene();
		SceneManager.getInstance().enqueue(objectivePanel);
	}

	@Override
	protected void onGemsCollected() {
		super.onGemsCollected();
		SoundManager.playGemSound(getGemSoundIndex());
	}

	@Override
	protected void onCombo(int count, ArrayList<GemActor> matched) {
	}

	@Override
	protected void onSwap() {
		SoundManager.playSound(SoundManager.swapSound);
	}

	@Override
	protected void showNoMoves() {
		// Shows the message in the selected language at the screen centre for 60 units.
		SceneManager.getInstance().addEffect(
				new FadingLabel(
						LocalizedText.noTurnsMessage[LocalizedText.selectedLanguage],
						0.5f, 0.5f, 60f));
	}

	/**
	 * Type 5 adds a burst and a spray together; any type outside 1 to 5 adds nothing.
	 */
	@Override
	protected void spawnEffect(int type, int gridX, int gridY) {
		if(PuzzleScreen.simulatorMode) return;
		Cell effect = null;
		switch (type) {
		case 1:
			effect = new TimedBurst(gridX, gridY);
			break;
		case 2:
			effect = new TimedSpray(gridX, gridY);
			break;
		case 3:
			effect = new TimedRing(gridX, gridY);
			break;
		case 4:
			effect = new TimedRing(gridX, gridY, 1.7f);
			break;
		case 5:
			addEffect(new TimedBurst(gridX, gridY));
			effect = new TimedSpray(gridX, gridY);
			break;
		default:
			return;
		}
		addEffect(effect);
	}
}
