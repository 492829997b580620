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

	private int phase = 0;
	private boolean wrapped = false, stageStarted = false, winShown = false,
			failReported = false, started = false;
	private int extraRounds = 0;
	private FadingPanel fadingPanel;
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

	private void resetBoard() {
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
		unlockLevel(stars);
	}

	private void unlockLevel(int stars) {
		if (GameProgress.getInstance().isEnabled()) {
			SceneManager.getInstance().enqueue(new PairingScene(stars));
		}
		// Cocktail rewards apply only in mode 0 and stop once the count reaches 12.
		if (SessionState.getInstance().mode == 0) {
			boolean noUnlock = GameProgress.getInstance().getCocktailCount() >= 12;
			if (!noUnlock
					&& SessionState.getInstance().level >= RewardCalculator
							.getCurrentBonus()) {
				int r = GameProgress.getInstance().getCocktailCount();
				// Re-reads the count and guards its range, so r stays 0 to 11 as the index handed
				// to CatPanel.
				if (r < 0 || r >= 12) {
					return;
				}
				GameProgress.getInstance().setCocktailCount(
						GameProgress.getInstance().getCocktailCount() + 1);
				SceneManager.getInstance().enqueue(new CatPanel(r));
			}
		}
	}

	@Override
	public float getOffset() {
		// Only the wideScreen display flag picks between the two offsets.
		return DisplayState.wideScreen ? 0.48f : 0.49f;
	}

	private void clearFinishedTween() {
		// A null panel counts as finished, so the fade-in can start even when no transition was
		// queued.
		if (fadingPanel == null || fadingPanel.isFinished()) {
			fadingPanel = null;
			stageStarted = true;
		}
	}

	protected void onLevelStart() {
	}

	public void onFinish() {
	}

	@Override
	protected void updatePhase() {
		// Phase 0 fades the stage in, phase 1 steps through stages, phase 2 fades to full and then
		// fires onLevelStart once.
		switch (phase) {
		case 0:
			clearFinishedTween();
			updateFade();
			break;
		case 1:
			advanceTurn();
			break;
		case 2:
			if (stage.getAlpha() < 1f) {
				stage.setAlpha(stage.getAlpha() + 0.035f);
			} else if (!winShown) {
				winShown = true;
				onLevelStart();
			}
			break;
		}
	}

	private void startIntro() {
		if (started) {
			return;
		}
		started = true;
		// Marks the intro as started before this check, so a team with no points never gets the
		// bubble field on a later call.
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
		boardPanel = new BoardPanel(this, getRootGroup(), teams);
		boardPanel.spawn(getTarget(1), getTarget(2), getTarget(3));
		overlayStage.addChild((SceneNode) boardPanel);
	}

	@Override
	protected boolean isBusy() {
		// Stays busy while the bubble field plays, then until phase 2 has reached full alpha.
		if (bubbleField != null && !bubbleField.isFinished()) {
			return true;
		}
		return !(phase == 2 && stage.getAlpha() >= 1f);
	}

	@Override
	public float getCellScale() {
		return 1.0f;
	}

	@Override
	protected float getPanelHeight() {
		// Builds throwaway nodes only to measure the two panel regions at their fitted sizes.
		SceneNode n = new SceneNode(DisplayState.wideScreen ? SpriteRegions.regionBPaused
				: SpriteRegions.regionB);
		n.fitInside(1.0f, 0.2975f);
		SceneNode c = new SceneNode(DisplayState.wideScreen ? SpriteRegions.regionCPaused
				: SpriteRegions.regionC);
		c.fitInside(1.0f, 0.35f);
		return n.getHeight() + c.getHeight();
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
		if (AppConfig.useLevelOverride) {
			return new Level(AppConfig.levelOverride);
		}
		return StageRules.getCache(SessionState.getInstance().mode,
				SessionState.getInstance().level);
	}

	@Override
	protected void updateAfterMove() {
		if(PuzzleScreen.finished8) return;
		if (upgradeDialog != null && upgradeDialog.isFinished()) {
			upgradeDialog = null;
		}
		// Points left on team 1 keep the board busy; otherwise a menu is queued only if nothing
		// else is waiting.
		if (teams.findTeam(1).getPoints() > 0) {
			setBusy(true);
			return;
		}
		if (SceneManager.getInstance().isQueueEmpty()) {
			SceneManager.getInstance().enqueue(new MenuScene(getLevelIndex()));
		}
	}

	private void advanceTurn() {
		if (!canTakeTurn()) {
			return;
		}
		// Once every stage has been shown, or the index has wrapped back to 0, play moves to phase
		// 2.
		if (!hasNextStage() || wrapped) {
			phase = 2;
			return;
		}
		if (hasPendingMoves()) {
			return;
		}
		// The last stage wraps to 0 and sets wrapped, so the next turn ends the stage loop.
		if (getStageIndex() < getStageCount() - 1) {
			setStage(getStageIndex() + 1);
		} else {
			setStage(0);
			wrapped = true;
		}
	}

	private void finishLevel() {
		if(PuzzleScreen.finished8) return;
		resetBoard();
		startTransition();
		phase = 0;
	}

	private void enterPlayPhase() {
		phase = 1;
		stage.releaseBuffer();
		stage.setScissor(GameContext.getContext().boardRect);
		beginTurns();
	}

	@Override
	protected void updateTimer() {
		if (timeLeft > 0) {
			// Each recorded fail takes delay seconds off the timer; for example, 4 fails at level
			// 20 in mode 0 cost 4 * 0.5 = 2. Other modes use 0.05.
			int penaltyPerRetry = GameProgress.getInstance().getFailCount(SessionState
					.getInstance().mode , SessionState
					.getInstance().level);
			float delay = 0.05f;
			if (SessionState.getInstance().mode == 0) {
				if (SessionState.getInstance().level < 15) {
					delay = 1.0f;
				} else if (SessionState.getInstance().level < 40) {
					delay = 0.5f;
				} else if (SessionState.getInstance().level < 80) {
					delay = 0.25f;
				} else if (SessionState.getInstance().level < 100) {
					delay = 0.1f;
				}
			}
			float totalPenalty = penaltyPerRetry * delay;
			timeLeft -= totalPenalty;
			// Clamped so the penalty never leaves negative time.
			if (timeLeft < 0) {
				timeLeft = 0;
			}
		}
		// Runs whether or not time was left, so every timer update restarts the finish sequence.
		finishLevel();
	}

	private void showIntroEffect() {
		Team team = teams.findTeam(1);
		upgradeDialog = new UpgradeDialog(getRootGroup(), team, this);
		SceneManager.getInstance().enqueue(upgradeDialog);
	}

	private void updateFade() {
		if (stageStarted) {
			stage.setAlpha(stage.getAlpha() + 0.035f);
			if (stage.getAlpha() >= 1) {
				enterPlayPhase();
			}
		}
	}

	@Override
	protected void refreshTargets() {
		try {
			if (SessionState.getInstance().elapsed == 0
					&& SessionState.getInstance().mode == 0) {
				int time = CallbackRegistry.getInstance()
						.getTimerListener()
						.getDelay(SessionState.getInstance().level);
				// Times outside 8 to 60 leave the team's points unchanged.
				if (time < 8 || time > 60) {
					return;
				}
				teams.findTeam(1).setPoints(time);
				teams.findTeam(1).setMaxPoints(time);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected boolean refillBoard() {
		if(PuzzleScreen.finished8) return false;
		// Mode 0 levels below 6 raise the score to at least the 3-star target and never refill.
		if (SessionState.getInstance().mode == 0 && SessionState.getInstance().level < 6) {
			if (score < getTarget(3)) {
				score = getTarget(3);
			}
			return false;
		}
		if (!started) {
			startIntro();
			return true;
		}
		ArrayList<GemActor> spawned = new ArrayList<>();
		spawned.addAll(getGemList());
		Team team = teams.findKindOneTeam();
		if (team != null && team.getPoints() > 0) {
			// Spends at most 6 points per refill; for example, 10 points spend 6 now and leave 4.
			int pendingSpawns = Math.min(team.getPoints(), 6);
			team.reducePoints(pendingSpawns);
			ArrayList<GemActor> fallingPool = getFallingPool();
			for (int k = 0; k < pendingSpawns && fallingPool.size() != 0; k++) {
				// Each gem is removed after use, so a gem is never picked twice, and the loop
				// stops early when the pool runs out.
				int roll = (int) Math.floor(Math.random() * fallingPool.size());
				// Alternates activation types 1 and 2, starting with 1.
				fallingPool.get(roll).activate(k % 2 == 0 ? 1 : 2);
				spawned.add(fallingPool.get(roll));
				fallingPool.remove(roll);
			}
		}
		// The counter increases on every call past this point; after 3 refills a 3-star result
		// stops further refills.
		if (++extraRounds > 3 && getTargetStars() == 3) {
			return false;
		}
		for (int i = 0; i < spawned.size(); i++) {
			// Sparks are staggered by 5 per gem in list order.
			addEffect(new SparkEffect((i + 1) * 5, spawned.get(i).getGridX(),
					spawned.get(i).getGridY(), false));
		}
		return spawned.size() > 0;
	}

	@Override
	protected void recordResult() {
		if(PuzzleScreen.finished8) return;
		int previousStars = GameProgress.getInstance().getStars(
				SessionState.getInstance().mode ,
				SessionState.getInstance().level);
		boolean firstClear = previousStars == 0;
		int newStars = getTargetStars();
		// Stars are only ever raised, never lowered, by a worse replay.
		if (previousStars < newStars) {
			GameProgress.getInstance().updateStars(
					SessionState.getInstance().mode ,
					SessionState.getInstance().level, newStars);
		}
		victoryDialog = new BattleBoard(newStars, score);
		SceneManager.getInstance().enqueue(victoryDialog);
		reportLevelScore(newStars, firstClear);
	}

	@Override
	protected void handleFailure() {
		// The fail count is recorded once per level instance, however often failure is handled.
		if (!failReported) {
			GameProgress.getInstance().recordFail(SessionState.getInstance().mode ,
					SessionState.getInstance().level);
			System.out.println("INCREASE FAIL");
			failReported = true;
		}
		if (hasRetries()) {
			showIntroEffect();
			CallbackRegistry.getInstance().getScoreListener().onScoreChanged(
					SessionState.getInstance().mode , SessionState.getInstance().level,hasRetries(), retriesLeft);
		} else {
			SceneManager.getInstance().enqueue(new MenuScene(getLevelIndex()));
		}
	}

	protected void startTransition() {
		fadingPanel = new ScoreScene();
		SceneManager.getInstance().enqueue(fadingPanel);
	}

	@Override
	protected void onEnterLevel() {
		super.onEnterLevel();
		SoundManager.playGemSound(getGemSoundIndex());
	}

	@Override
	protected void onCombo(int count, ArrayList<GemActor> matched) {
	}

	@Override
	protected void onResume() {
		SoundManager.playSound(SoundManager.swapSound);
	}

	@Override
	protected void showBonus() {
		SceneManager.getInstance().addEffect(
				new FadingLabel(
						LocalizedText.noTurnsMessage[LocalizedText.selectedLanguage],
						0.5f, 0.5f, 60f));
	}

	@Override
	protected void spawnEffect(int type, int gridX, int gridY) {
		if(PuzzleScreen.finished8) return;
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
			// Type 5 adds both a burst and a spray at the same cell.
			addEffect(new TimedBurst(gridX, gridY));
			effect = new TimedSpray(gridX, gridY);
			break;
		default:
			return;
		}
		addEffect(effect);
	}
}
