package game.board;

import app.actor.SceneNode;
import app.actor.scene.SceneManager;
import app.actor.type.ActorTypes;
import app.actor.wobble.GemActor;
import app.core.DisplayState;
import app.core.GameUtils;
import app.core.TouchInput;
import app.data.level.Area;
import app.data.level.Command;
import app.data.level.Level;
import app.data.team.TeamList;
import app.data.zone.ActorFactory;
import app.data.zone.LevelProgress;
import app.data.zone.ZoneInfo;
import app.game.actor.SparkEffect;
import app.game.actor.ValueStore;
import app.game.base.ChildGroup;
import app.game.base.Piece;
import app.game.physics.Counter;
import app.screen.flow.BaseScene;
import app.state.GameContext;
import app.state.direction.EndReason;
import app.view.BoardView;
import app.view.LevelDimensions;

import com.jalrinor.alchemix.level.hazard.FadeInIcon;
import com.jalrinor.alchemix.level.hazard.GlowIcon;
import com.jalrinor.alchemix.screen.PuzzleScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * The match-3 board every level runs on. The level is built on the first update: a grid of
 * ChildGroup cells, the zone pieces of the level, the gems, the goals and the HUD. Each later
 * update settles the pieces, then resolves one step: matches, falls and refills, the end of a
 * turn, bonus time, a win or a loss, or a swap of the player (the simulator's headless run picks
 * its own swaps).
 *
 * Pieces are told apart by their statuses: 1000 occupies the cell, 1003 lets it be swapped and
 * fall, 1010 holds the gem in place (chains, glass), 1011 is hit by matches next to it, 1012 by a
 * match in its own cell, 1014 walks each turn, 1018 is slime that spreads with matches and 1020
 * is a bomb that counts 1021 down each turn.
 */
public abstract class GemBoard extends BaseScene implements LevelDimensions {

	/** Turns a level starts with; the host's timer listener may replace them. */
	private static final int TURNS = 20;

	protected SceneNode stage;
	protected SceneNode overlayStage;
	protected SceneNode background;
	protected BoardView boardPanel;
	protected TeamList teams;
	protected int score;
	/** Seconds without a move before a possible swap is hinted. */
	protected float hintDelay = 5;
	protected int retriesLeft = 1;
	protected int comboMultiplier = 1;
	protected int columns;
	protected int rows;

	private Level level;
	private LevelProgress goals;
	private ChildGroup[][] cells;
	private ArrayList<Piece> pieces = new ArrayList<>();
	private ArrayList<ValueStore> effects = new ArrayList<>();
	private ArrayList<Piece> hinted = new ArrayList<>();
	private boolean built, running, failed, bonusTime, moveMade, freeSwap, expanderHit;
	private boolean inputLocked, controlsEnabled = true, buttonsEnabled = true;
	private ChildGroup selected, pressed, swapA, swapB;
	/** A swap is resolved once; swapA and swapB stay until the board settles, for the bonus gem. */
	private boolean swapPending;
	private EndReason endReason = EndReason.TYPE_NONE;
	private int stageIndex, turns, outcome, shownScore = -1;
	private float idleTime;

	/**
	 * Builds the level the subclass configures. The hooks run in this order, after the grid and
	 * its pieces exist: createPieces, initHud, initTurns, updateTimer.
	 */
	private void build() {
		built = true;
		// What a level adds before its board is built stays in front of the board and the HUD.
		ArrayList<SceneNode> early = new ArrayList<>(frontChildren);
		initScene();
		level = createLevelConfig();
		columns = intCommand("WIDTH", getColumns());
		rows = intCommand("HEIGHT", getRows());

		GameContext context = GameContext.getContext();
		context.cols = columns;
		context.rows = rows;
		context.originCol = 0;
		context.originRow = 0;
		// More than 6 is clamped, so GEM_TYPES 8 still gives 6.
		context.gemTypes = Math.min(intCommand("GEM_TYPES", 5), 6);
		// The board fits at least the standard grid between the two HUD panels.
		context.cellSize = Math.min(DisplayState.width * 0.96f / Math.max(columns, getColumns()),
				(DisplayState.height - getPanelHeight()) / Math.max(rows, getRows())) * getCellScale();
		// The board's centre sits at getOffset times the height.
		float top = DisplayState.height * getOffset() - rows * context.cellSize / 2;
		context.originX = (DisplayState.width - columns * context.cellSize) / 2;
		// The origin is the board's top left; the scissor rectangle made from it turns it bottom-up.
		context.originY = top;
		context.updateBounds();

		stage = new SceneNode();
		stage.setSize(columns * context.cellSize, rows * context.cellSize);
		stage.setPosition(context.originX, top);
		addChild(stage);
		overlayStage = new SceneNode() {
			@Override
			public void update() {
				// The HUD polls its buttons while updating, so a switched-off HUD is not updated.
				if (buttonsEnabled) {
					super.update();
				}
			}
		};
		addChild(overlayStage);

		buildCells();
		for (ZoneInfo zone : level.getZones()) {
			ArrayList<Piece> zonePieces = ActorFactory.createActors(zone);
			ValueStore flask = ActorFactory.createFlask(zone);
			if (flask != null) {
				flask.setGrid(zone.getX(), zone.getY());
				// The flask centres itself on the board by its anchor, which is its own cell.
				flask.setAnchor((zone.getX() + 0.5f) / columns, (zone.getY() + 0.5f) / rows);
				zonePieces.add(flask);
			}
			for (Piece p : zonePieces) {
				addPiece(p, p.getGridX(), p.getGridY());
			}
		}
		goals = new LevelProgress(level);
		teams = new TeamList();
		teams.addTeamWithPoints(1, TURNS);

		createPieces();
		fillBoard();
		initHud();
		initTurns();
		updateTimer();
		// These are moved in their original order, so they keep their stacking among themselves.
		for (SceneNode node : early) {
			moveChildToFront(node);
		}
	}

	/** A missing command gives the fallback. */
	private int intCommand(String name, int fallback) {
		Command command = level.findCommand(name);
		return command == null ? fallback : command.getFirstIntArg();
	}

	/**
	 * With AREAS, only cells inside an area exist and fall in the area's direction; EMPTY and
	 * STONE zones are holes.
	 */
	private void buildCells() {
		cells = new ChildGroup[columns][rows];
		int gravity = intCommand("GRAVITY", 0);
		for (int x = 0; x < columns; x++) {
			for (int y = 0; y < rows; y++) {
				int direction = gravity;
				// Without AREAS, every cell exists.
				boolean inside = level.getAreas().isEmpty();
				for (Area area : level.getAreas()) {
					// Right and top are exclusive, and where areas overlap, the last one sets the
					// direction.
					if (x >= area.getX() && x < area.getRight() && y >= area.getY() && y < area.getTop()) {
						inside = true;
						direction = area.getGravity();
					}
				}
				for (ZoneInfo zone : level.getZones()) {
					if (zone.getX() == x && zone.getY() == y
							&& (zone.getName().equals("EMPTY") || zone.getName().equals("STONE"))) {
						inside = false;
					}
				}
				if (!inside) {
					continue;
				}
				ChildGroup cell = new ChildGroup();
				cell.snapTo(x, y);
				cell.setDirection(direction);
				stage.addChild(cell);
				cells[x][y] = cell;
			}
		}
	}

	/** Puts a piece in a cell and on the board; a piece outside the grid is dropped. */
	private boolean addPiece(Piece p, int x, int y) {
		ChildGroup cell = getCell(x, y);
		if (cell == null) {
			return false;
		}
		// The cell sorts its pieces by their order on the board, so the piece is on the board first.
		stage.addChild(p);
		cell.addChild(p);
		pieces.add(p);
		p.snapTo(x, y);
		return true;
	}

	/** Random gems for every free cell, none of them completing a line of three. */
	private void fillBoard() {
		for (int x = 0; x < columns; x++) {
			for (int y = 0; y < rows; y++) {
				ChildGroup cell = cells[x][y];
				if (cell == null || cell.findCollider() != null) {
					continue;
				}
				int type;
				do {
					type = randomType();
				} while (runThrough(snapshot(), x, y, type) >= 3);
				placeGem(x, y, type);
			}
		}
	}

	private int randomType() {
		return (int) (Math.random() * GameContext.getContext().gemTypes);
	}

	public ChildGroup getCell(int col, int row) {
		if (col < 0 || row < 0 || col >= columns || row >= rows) {
			return null;
		}
		return cells[col][row];
	}

	/** A gem of the colour in the cell, before the random fill. */
	protected GemActor placeGem(int col, int row, int color) {
		GemActor gem = new GemActor(color);
		return addPiece(gem, col, row) ? gem : null;
	}

	protected ArrayList<Piece> getPieces(int kind) {
		ArrayList<Piece> list = new ArrayList<>();
		for (Piece p : pieces) {
			if (p.getKind() == kind && !p.isDying() && !p.isFinished()) {
				list.add(p);
			}
		}
		return list;
	}

	protected float getCellSize() {
		return GameContext.getContext().cellSize;
	}

	/**
	 * A board effect: when it finishes, a spark fires the cell at its keys 1 and 2, and a piece
	 * under key 3 lands in that cell.
	 */
	protected void addEffect(ValueStore effect) {
		effects.add(effect);
		stage.addChild(effect);
	}

	/** Adds a node behind the board. */
	protected void addBackdrop(SceneNode node) {
		insertChild(node, indexOfChild(stage));
	}

	protected void setInputLocked(boolean locked) {
		inputLocked = locked;
	}

	protected void setControlsEnabled(boolean enabled) {
		controlsEnabled = enabled;
	}

	protected void setButtonsEnabled(boolean enabled) {
		buttonsEnabled = enabled;
	}

	/** Play goes on after a loss was offered, once turns were bought. */
	protected void continuePlay(boolean turnsBought) {
		if (turnsBought) {
			failed = false;
			endReason = EndReason.TYPE_NONE;
		}
	}

	protected LevelProgress getGoals() {
		return goals;
	}

	/**
	 * The score for 1 star is SCORE; 2 and 3 stars take SCORE_COEF percent of it.
	 */
	protected int getTarget(int star) {
		int base = intCommand("SCORE", 0);
		if (star > 1) {
			for (Command command : level.findCommands("SCORE_COEF")) {
				if (command.getIntArg(0) == star) {
					// For example, SCORE 1000 with SCORE_COEF 3 150 makes 1500 for 3 stars, and a
					// star with no coefficient needs the base score.
					return base * command.getIntArg(1) / 100;
				}
			}
		}
		return base;
	}

	/** A won level has at least 1 star. */
	protected int getEarnedStars() {
		if (score >= getTarget(3)) {
			return 3;
		}
		return score >= getTarget(2) ? 2 : 1;
	}

	protected EndReason getEndReason() {
		return endReason;
	}

	protected boolean canTakeTurn() {
		return !isMoving();
	}

	protected boolean hasNextStage() {
		return stageIndex < getStageCount() - 1;
	}

	protected boolean hasPendingMoves() {
		return isMoving();
	}

	protected int getStageIndex() {
		return stageIndex;
	}

	/** The whole board is one stage. */
	protected int getStageCount() {
		return 1;
	}

	protected void setStage(int index) {
		stageIndex = index;
	}

	protected void beginTurns() {
		running = true;
	}

	/** Bonus gems on the board. */
	protected ArrayList<GemActor> getBonusGems() {
		ArrayList<GemActor> list = new ArrayList<>();
		for (GemActor gem : boardGems()) {
			if (gem.isActivated()) {
				list.add(gem);
			}
		}
		return list;
	}

	/** Plain gems that can be turned into bonus gems. */
	protected ArrayList<GemActor> getPlainGems() {
		ArrayList<GemActor> list = new ArrayList<>();
		for (GemActor gem : boardGems()) {
			if (!gem.isActivated() && !getCell(gem.getGridX(), gem.getGridY()).isConfused()) {
				list.add(gem);
			}
		}
		return list;
	}

	private ArrayList<GemActor> boardGems() {
		ArrayList<GemActor> list = new ArrayList<>();
		for (ChildGroup[] column : cells) {
			for (ChildGroup cell : column) {
				if (cell != null && cell.getPrimary() != null && !cell.getPrimary().isDying()) {
					list.add(cell.getPrimary());
				}
			}
		}
		return list;
	}

	/** The turns can be bought back only when they ran out. */
	protected boolean hasRetries() {
		return retriesLeft > 0 && endReason == EndReason.TYPE_TURNS_ENDED;
	}

	/** Gem sounds 1 to 3 grow with the cascade. */
	protected int getGemSoundIndex() {
		return Math.min(comboMultiplier, 3);
	}

	/** Runs once at the end of every turn. */
	protected void onTurnEnd() {
	}

	/** Runs once for every step that collects gems. */
	protected void onGemsCollected() {
	}

	/** The HUD stops sounding star marks once bonus time has started. */
	public boolean shouldFlash() {
		return bonusTime;
	}

	/** 1 once the level is won. */
	public int getOutcome() {
		return outcome;
	}

	public int getTurns() {
		return turns;
	}

	public int getScore() {
		return score;
	}

	/** Counts a lost run under the turns it took. */
	public void recordLoss(int[] losesPerTurn) {
		// Runs longer than the array are not counted.
		if (turns < losesPerTurn.length) {
			losesPerTurn[turns]++;
		}
	}

	protected void initScene() {
	}

	protected void updatePhase() {
	}

	protected void initHud() {
	}

	protected boolean isBusy() {
		return false;
	}

	protected float getPanelHeight() {
		return 0;
	}

	protected abstract Level createLevelConfig();

	protected void updateFailed() {
	}

	protected void updateTimer() {
	}

	protected void initTurns() {
	}

	protected boolean refillBoard() {
		return false;
	}

	protected void recordResult() {
	}

	protected void handleFailure() {
	}

	protected void onCombo(int count, ArrayList<GemActor> matched) {
	}

	protected void onSwap() {
	}

	protected void showNoMoves() {
	}

	protected void spawnEffect(int type, int gridX, int gridY) {
	}

	protected boolean canSkip() {
		return true;
	}

	/**
	 * Five in a line make a colour crystal (3), five otherwise a bomb (4), four in a row or a
	 * column a row (2) or column (1) bonus.
	 */
	protected int bonusFor(ArrayList<GemActor> list) {
		if (list.size() < 4) {
			return 0;
		}
		boolean row = true, column = true;
		for (GemActor gem : list) {
			// row stays true only when every gem shares the first gem's y. For five in an L, both
			// are false and the result is 4.
			row &= gem.getGridY() == list.get(0).getGridY();
			column &= gem.getGridX() == list.get(0).getGridX();
		}
		if (list.size() >= 5) {
			return row || column ? 3 : 4;
		}
		return row ? 2 : 1;
	}

	/** Gems placed by the level before the random fill. */
	protected void createPieces() {
	}

	@Override
	public void update() {
		if (!built) {
			build();
		}
		super.update();
		updatePhase();
		// Nothing plays until beginTurns, and nothing plays after a win or a simulator loss.
		if (isFinished() || !running) {
			return;
		}
		updateEffects();
		removeDying();
		if (boardPanel != null && score != shownScore) {
			shownScore = score;
			boardPanel.showScore(score);
		}
		if (failed) {
			updateFailed();
			return;
		}
		// Steps wait while any piece or effect is still moving.
		if (isBusy() || isMoving()) {
			return;
		}
		step();
	}

	/** Finished effects take effect and leave the board. */
	private void updateEffects() {
		for (int i = 0; i < effects.size(); i++) {
			ValueStore effect = effects.get(i);
			if (!effect.isFinished()) {
				continue;
			}
			effects.remove(i--);
			stage.removeChild(effect);
			if (effect instanceof SparkEffect) {
				clearAt(effect.getFirstInt(), effect.getSecondInt());
			} else if (effect.getValue(3) instanceof Piece) {
				ChildGroup cell = getCell(effect.getFirstInt(), effect.getSecondInt());
				// The landing piece replaces the cell's occupant.
				if (cell != null && cell.findCollider() != null) {
					Piece old = cell.findCollider();
					cell.removeChild(old);
					old.startDying();
				}
				addPiece(effect.getTargetEntry(), effect.getFirstInt(), effect.getSecondInt());
			}
		}
	}

	/** Dying pieces leave their cells at once and the board once finished. */
	private void removeDying() {
		for (int i = 0; i < pieces.size(); i++) {
			Piece p = pieces.get(i);
			if (!p.isDying() && !p.isFinished()) {
				continue;
			}
			ChildGroup cell = getCell(p.getGridX(), p.getGridY());
			// A dying piece leaves its cell once, so expanderHit is set only on that first removal
			// of slime.
			if (cell != null && cell.containsChild(p)) {
				cell.removeChild(p);
				if (p.getKind() == 13) {
					expanderHit = true;
				}
			}
			if (p.isFinished()) {
				stage.removeChild(p);
				pieces.remove(i--);
			}
		}
	}

	private boolean isMoving() {
		for (Piece p : pieces) {
			if (p.isBusy()) {
				return true;
			}
		}
		for (ValueStore effect : effects) {
			if (effect.isBusy()) {
				return true;
			}
		}
		return false;
	}

	/** One step of the settled board. */
	private void step() {
		// resolveSwap gives false only after undoing the swap, and nothing else runs this step.
		if (swapPending && !resolveSwap()) {
			return;
		}
		if (dropPieces()) {
			return;
		}
		if (resolveMatches()) {
			return;
		}
		swapA = swapB = null;
		comboMultiplier = 1;
		// endTurn runs once, and only after the swap's falls and cascades have all settled.
		if (moveMade) {
			moveMade = false;
			endTurn();
			return;
		}
		// Type goals are recounted before the end checks so those checks see the board after the
		// last turn.
		recountGoals();
		if (endReason != EndReason.TYPE_NONE) {
			fail();
			return;
		}
		if (bonusTime) {
			// This reads as (canSkip and a tap) or !refillBoard. A skipping tap wins without
			// calling refillBoard; otherwise refillBoard runs on every settled step, and the level
			// is won once it returns false.
			if (canSkip() && TouchInput.isJustPressed() || !refillBoard()) {
				win();
			}
			return;
		}
		if (goalsComplete()) {
			bonusTime = true;
			// The lights keep their state once every goal is met.
			forEachCell(cell -> cell.onStart());
			return;
		}
		// Turns run out only after goals are checked, so the move that completes the last goal
		// wins instead of failing.
		if (teams.findTeam(1).getPoints() <= 0) {
			endReason = EndReason.TYPE_TURNS_ENDED;
			fail();
			return;
		}
		ArrayList<ChildGroup[]> moves = possibleMoves();
		if (moves.isEmpty()) {
			showNoMoves();
			shuffle();
			return;
		}
		// Booster 3 shuffles as soon as the board settles and is then consumed.
		if (boardPanel != null && boardPanel.isFinished() && boardPanel.getBooster() == 3) {
			shuffle();
			boardPanel.consumeBooster();
			return;
		}
		if (PuzzleScreen.simulatorMode) {
			// The simulator plays a random possible move without any input.
			ChildGroup[] move = moves.get((int) (Math.random() * moves.size()));
			swap(move[0], move[1]);
			return;
		}
		readInput(moves);
	}

	/**
	 * A swap that combines bonuses or makes a match costs a turn; any other swap goes back,
	 * unless it was the free swap booster.
	 */
	private boolean resolveSwap() {
		swapPending = false;
		boolean matched = combine(swapA, swapB) || !findMatches().isEmpty();
		// The free swap booster keeps the swap and costs no turn, with or without a match.
		if (freeSwap) {
			freeSwap = false;
			boardPanel.consumeBooster();
		} else if (matched) {
			// Each counted swap takes one point from team 1, whose points are the turns left.
			teams.findTeam(1).reducePoints(1);
			turns++;
			moveMade = true;
		} else {
			exchange(swapA, swapB);
			swapA = swapB = null;
			return false;
		}
		return true;
	}

	/** Two bonus gems fire together; a colour crystal clears the colour it is swapped with. */
	private boolean combine(ChildGroup a, ChildGroup b) {
		GemActor ga = a.getPrimary(), gb = b.getPrimary();
		if (ga == null || gb == null || !(ga.isActivated() || gb.isActivated())) {
			return false;
		}
		if (ga.isActivated() && gb.isActivated()) {
			clear(a);
			clear(b);
			return true;
		}
		GemActor crystal = ga.isActivated() ? ga : gb;
		// Of the single bonus gems, only a colour crystal combines with a plain gem, so other
		// swaps need a line.
		if (crystal.getBonusType() != 3) {
			return false;
		}
		crystal.setPreviousType((crystal == ga ? gb : ga).getType());
		clear(crystal == ga ? a : b);
		return true;
	}

	/**
	 * Falls every movable occupant toward its cell's gravity, through teleports, and brings new
	 * gems in where nothing can come from. Gems leave through the bottom when they are keys.
	 */
	private boolean dropPieces() {
		boolean moved = false;
		boolean changed = true;
		HashMap<ChildGroup, Integer> spawned = new HashMap<>();
		// Each move brings a piece in from its source cell. Passes repeat until one changes
		// nothing, so a tall gap is filled in one call.
		while (changed) {
			changed = false;
			for (int x = 0; x < columns; x++) {
				for (int y = 0; y < rows; y++) {
					ChildGroup cell = cells[x][y];
					if (cell == null || cell.findCollider() != null || cell.isConfused()) {
						continue;
					}
					ChildGroup source = sourceOf(cell);
					Piece p = source == null ? null : source.findCollider();
					// An empty source that is not held is waited for on a later pass. A held
					// source, or one whose piece cannot move or is shielded, gives nothing, so
					// this cell gets a new gem instead.
					if (source != null && p == null && !source.isConfused()) {
						continue;
					}
					if (p != null && p.canMove() && !source.isConfused() && !source.isShielded()) {
						source.removeChild(p);
						cell.addChild(p);
						p.placeMoving(x, y);
					} else {
						int k = spawned.containsKey(cell) ? spawned.get(cell) + 1 : 0;
						spawned.put(cell, k);
						GemActor gem = placeGem(x, y, randomType());
						int[] d = direction(cell.getDirection());
						// Gems spawned into the same cell during one call start one more cell
						// behind each other beyond the edge, so they fall in as a column. With
						// gravity 0 at row 0, the first starts at row -1 and the next at row -2.
						gem.snapTo(x - d[0] * (k + 1), y - d[1] * (k + 1));
						gem.placeMoving(x, y);
					}
					changed = moved = true;
				}
			}
		}
		for (int x = 0; x < columns; x++) {
			for (int y = 0; y < rows; y++) {
				ChildGroup cell = cells[x][y];
				// A key that reached the bottom cell starts dying, and reporting a move makes step
				// wait for it.
				if (cell != null && below(cell) == null && cell.findCollider() != null
						&& cell.findCollider().getKind() == 4) {
					cell.findCollider().startDying();
					moved = true;
				}
			}
		}
		return moved;
	}

	/** Gravity 0 falls down, 1 up, 2 left and 3 right. */
	private int[] direction(int gravity) {
		switch (gravity) {
			case 1:
				return new int[]{0, -1};
			case 2:
				return new int[]{-1, 0};
			case 3:
				return new int[]{1, 0};
			default:
				return new int[]{0, 1};
		}
	}

	/** The cell pieces fall into, over holes as in sourceOf, or null at the bottom or a wall. */
	private ChildGroup below(ChildGroup cell) {
		int[] d = direction(cell.getDirection());
		int x = cell.getGridX() + d[0], y = cell.getGridY() + d[1];
		// The loop stops at the first existing cell or at the edge, where getCell gives null.
		while (getCell(x, y) == null && x >= 0 && y >= 0 && x < columns && y < rows) {
			x += d[0];
			y += d[1];
		}
		// A key standing on a burning cell leaves the board there.
		return cell.isBurning() ? null : getCell(x, y);
	}

	/**
	 * The cell pieces come from: a teleport exit takes them from its entry, any other cell from
	 * the next cell against gravity, over holes; null where new gems come in, as at a wall or an
	 * area that falls the other way.
	 */
	private ChildGroup sourceOf(ChildGroup cell) {
		if (cell.hasNext()) {
			return getCell(cell.getNext().getGridX(), cell.getNext().getGridY());
		}
		int[] d = direction(cell.getDirection());
		int x = cell.getGridX() - d[0], y = cell.getGridY() - d[1];
		while (x >= 0 && y >= 0 && x < columns && y < rows) {
			ChildGroup source = cells[x][y];
			if (source != null) {
				int[] e = direction(source.getDirection());
				return source.isBurning() || e[0] == -d[0] && e[1] == -d[1] ? null : source;
			}
			x -= d[0];
			y -= d[1];
		}
		return null;
	}

	/** Gem types of the matchable gems (glass, 1008, keeps its gem out of lines); -1 where none is. */
	private int[][] snapshot() {
		int[][] types = new int[columns][rows];
		for (int x = 0; x < columns; x++) {
			for (int y = 0; y < rows; y++) {
				ChildGroup cell = cells[x][y];
				GemActor gem = cell == null ? null : cell.getPrimary();
				types[x][y] = gem == null || gem.isDying() || cell.isShielded() ? -1 : gem.getType();
			}
		}
		return types;
	}

	/** The longest line of the type through the cell. */
	private int runThrough(int[][] types, int x, int y, int type) {
		if (type < 0) {
			return 0;
		}
		int across = 1, down = 1;
		for (int i = x - 1; i >= 0 && types[i][y] == type; i--) {
			across++;
		}
		for (int i = x + 1; i < columns && types[i][y] == type; i++) {
			across++;
		}
		for (int j = y - 1; j >= 0 && types[x][j] == type; j--) {
			down++;
		}
		for (int j = y + 1; j < rows && types[x][j] == type; j++) {
			down++;
		}
		return Math.max(across, down);
	}

	/** Lines of three or more, joined into groups where they cross. */
	private ArrayList<ArrayList<ChildGroup>> findMatches() {
		int[][] types = snapshot();
		ArrayList<ArrayList<ChildGroup>> groups = new ArrayList<>();
		// Pass 0 walks each row (o is y), and pass 1 walks each column (o is x).
		for (int pass = 0; pass < 2; pass++) {
			int outer = pass == 0 ? rows : columns, inner = pass == 0 ? columns : rows;
			for (int o = 0; o < outer; o++) {
				int start = 0;
				// i runs one past the end so the last run is closed too. In a b b b, the run of b
				// reaches the edge and is closed only when i equals inner.
				for (int i = 1; i <= inner; i++) {
					int type = typeOf(types, pass, o, start);
					if (i < inner && typeOf(types, pass, o, i) == type) {
						continue;
					}
					if (type >= 0 && i - start >= 3) {
						ArrayList<ChildGroup> run = new ArrayList<>();
						for (int k = start; k < i; k++) {
							run.add(pass == 0 ? cells[k][o] : cells[o][k]);
						}
						addRun(groups, run);
					}
					start = i;
				}
			}
		}
		return groups;
	}

	private int typeOf(int[][] types, int pass, int o, int i) {
		return pass == 0 ? types[i][o] : types[o][i];
	}

	private void addRun(ArrayList<ArrayList<ChildGroup>> groups, ArrayList<ChildGroup> run) {
		for (ArrayList<ChildGroup> group : groups) {
			// Runs that share a cell join one group, so an L or T of five counts as one match of
			// five and gives a bomb.
			if (!Collections.disjoint(group, run)) {
				for (ChildGroup cell : run) {
					if (!group.contains(cell)) {
						group.add(cell);
					}
				}
				return;
			}
		}
		groups.add(run);
	}

	/**
	 * Collects every match: a long one keeps one gem as a bonus gem, slime spreads over a match
	 * that touches it, and each later cascade counts more.
	 */
	private boolean resolveMatches() {
		ArrayList<ArrayList<ChildGroup>> groups = findMatches();
		if (groups.isEmpty()) {
			return false;
		}
		for (ArrayList<ChildGroup> group : groups) {
			// A bonus gem of an earlier group may have collected some of these gems already.
			group.removeIf(cell -> cell.getPrimary() == null);
			ArrayList<GemActor> gems = new ArrayList<>();
			GemActor keep = null;
			boolean slime = false;
			for (ChildGroup cell : group) {
				gems.add(cell.getPrimary());
				slime |= cell.hasPoisonedChild();
				// keep is the first plain gem, moved to a swapped cell's gem when the group holds
				// one, so the bonus gem appears where the player swapped.
				if (!cell.getPrimary().isActivated() && (keep == null || cell == swapA || cell == swapB)) {
					keep = cell.getPrimary();
				}
			}
			onCombo(comboMultiplier, gems);
			int bonus = bonusFor(gems);
			for (ChildGroup cell : group) {
				if (slime && !cell.hasPoisonedChild()) {
					addPiece(new GlowIcon(), cell.getGridX(), cell.getGridY());
				}
				// With a bonus, the kept gem stays. If every gem was already a bonus gem, keep is
				// null and all of them are cleared.
				if (bonus > 0 && cell.getPrimary() == keep) {
					continue;
				}
				clear(cell);
			}
			if (bonus > 0 && keep != null) {
				keep.activate(bonus);
			}
		}
		onGemsCollected();
		// Each gem adds comboMultiplier to the score, so gems of the first step score 1 each and
		// those of the next cascade 2; step resets it to 1.
		comboMultiplier++;
		forEachCell(cell -> cell.clearStopped());
		return true;
	}

	private void clearAt(int x, int y) {
		ChildGroup cell = getCell(x, y);
		if (cell != null) {
			clear(cell);
		}
	}

	/**
	 * A match or blast in a cell hits the cell's top obstacle and the obstacles next to it, lets
	 * a firefly out and collects the gem, unless glass or a chain holds it.
	 */
	private void clear(ChildGroup cell) {
		GemActor gem = cell.getPrimary();
		int key = gem == null ? -1 : gem.getType();
		// held is read before the hit below, so a gem whose glass or chain breaks on this hit
		// still stays this time.
		boolean held = cell.isConfused();
		// key is the gem type, or -1 when the cell has no gem.
		cell.selectPrimary(key);
		int x = cell.getGridX(), y = cell.getGridY();
		ChildGroup[] next = {getCell(x - 1, y), getCell(x + 1, y), getCell(x, y - 1), getCell(x, y + 1)};
		for (ChildGroup n : next) {
			if (n != null) {
				n.selectSecondary(key);
			}
		}
		Piece firefly = cell.findKindId(9);
		if (firefly != null && !held && !firefly.isDying()) {
			firefly.startDying();
		}
		if (gem == null || held || gem.isDying() || gem.isFinished()) {
			return;
		}
		cell.removeChild(gem);
		score += comboMultiplier;
		// Colour goals are indexed by gem type, and a type beyond the list has no goal.
		Counter colour = gem.getType() < goals.getColorCounters().size() ? goals.getColorCounters().get(gem.getType()) : null;
		if (colour != null && colour.getValue() > 0) {
			colour.subtract(1);
		}
		for (Piece flask : getPieces(17)) {
			// A full flask is dead and takes no more gems.
			if (!gem.isFinished() && !flask.isDead()) {
				flask.onEvent(gem);
			}
		}
		if (!gem.isFinished()) {
			gem.launch();
			gem.startDying();
		}
		// fire clears other cells through clearAt, so bonus gems hit by it fire in turn. This gem
		// has already left its cell and is not hit again.
		if (gem.isActivated()) {
			fire(gem);
		}
	}

	/** 1 clears the column, 2 the row, 3 a colour, 4 the cells around. */
	private void fire(GemActor gem) {
		int x = gem.getGridX(), y = gem.getGridY();
		switch (gem.getBonusType()) {
			case 1:
				spawnEffect(2, x, y);
				for (int j = 0; j < rows; j++) {
					clearAt(x, j);
				}
				break;
			case 2:
				spawnEffect(1, x, y);
				for (int i = 0; i < columns; i++) {
					clearAt(i, y);
				}
				break;
			case 3:
				spawnEffect(3, x, y);
				for (GemActor other : boardGems()) {
					// combine sets previousType to the colour the crystal was swapped with.
					if (other.getType() == gem.getPreviousType()) {
						clearAt(other.getGridX(), other.getGridY());
					}
				}
				break;
			case 4:
				spawnEffect(4, x, y);
				for (int i = x - 1; i <= x + 1; i++) {
					for (int j = y - 1; j <= y + 1; j++) {
						clearAt(i, j);
					}
				}
				break;
		}
	}

	/**
	 * Bombs count down and explode at 0; bugs and beetles walk, a bug leaving what it makes
	 * behind; growing slime grows unless a piece of it was cleared this turn.
	 */
	private void endTurn() {
		forEachCell(cell -> cell.tickCooldown());
		// This iterates a copy because walking can add trail pieces to pieces.
		for (Piece p : new ArrayList<>(pieces)) {
			// A bomb at 0 starts dying and sets the loss reason, and step fails the level after
			// the next goal recount.
			if (p.hasStatus(1020) && p.getStatusValue(1021) <= 0 && !p.isDying()) {
				p.startDying();
				endReason = EndReason.TYPE_BOMBS_TIMER_OUT;
			}
			if (p.isCharged() && !p.isDying()) {
				walk(p);
			}
		}
		ArrayList<Piece> slime = getPieces(13);
		// expanderHit is set by removeDying when slime leaves a cell, so slime grows only on turns
		// where none of it was cleared.
		if (!expanderHit && !slime.isEmpty()) {
			Piece from = slime.get((int) (Math.random() * slime.size()));
			ChildGroup to = freeNeighbour(from, 13);
			if (to != null) {
				addPiece(new FadeInIcon(), to.getGridX(), to.getGridY());
			}
		}
		expanderHit = false;
		if (!getPieces(13).isEmpty()) {
			int clean = 0;
			for (ChildGroup[] column : cells) {
				for (ChildGroup cell : column) {
					if (cell != null && cell.findKindId(13) == null) {
						clean++;
					}
				}
			}
			// Fewer than 4 cells free of slime loses the level, so 3 free cells on any board are
			// already a loss.
			if (clean < 4) {
				endReason = EndReason.TYPE_GRID_FILLED;
			}
		}
		onTurnEnd();
	}

	private void walk(Piece p) {
		ChildGroup from = getCell(p.getGridX(), p.getGridY());
		ChildGroup to = freeNeighbour(p, p.getKind());
		if (from == null || to == null) {
			return;
		}
		from.removeChild(p);
		to.addChild(p);
		p.placeMoving(to.getGridX(), to.getGridY());
		ZoneInfo trail = p.getTrailZone();
		// A trail piece is left only where the cell has none of that type.
		if (trail != null && from.findKindId(ActorTypes.getTypeId(trail.getName())) == null) {
			for (Piece left : ActorFactory.createActors(trail)) {
				addPiece(left, from.getGridX(), from.getGridY());
			}
		}
	}

	/** A random neighbour cell with no piece of the kind and nothing holding it. */
	private ChildGroup freeNeighbour(Piece p, int kind) {
		ArrayList<ChildGroup> free = new ArrayList<>();
		int x = p.getGridX(), y = p.getGridY();
		ChildGroup[] next = {getCell(x - 1, y), getCell(x + 1, y), getCell(x, y - 1), getCell(x, y + 1)};
		for (ChildGroup n : next) {
			// The neighbour must hold a gem, so nothing walks or spreads onto a cell without one.
			if (n != null && n.findKindId(kind) == null && !n.isConfused() && n.getPrimary() != null) {
				free.add(n);
			}
		}
		return free.isEmpty() ? null : free.get((int) (Math.random() * free.size()));
	}

	/**
	 * Type goals are counted from the board: the pieces of the type still standing, or, for
	 * slime to spread, the cells it has not reached in the areas it fills.
	 */
	private void recountGoals() {
		for (int type : new ArrayList<>(goals.getCollectedList())) {
			// Only types 2 to 17 are counted from the board, and other goals are not recounted
			// here.
			if (type < 2 || type > 17) {
				continue;
			}
			int count = 0;
			for (ChildGroup[] column : cells) {
				for (ChildGroup cell : column) {
					if (cell != null && type == 12 && cell.findKindId(12) == null
							&& inSlimeArea(cell.getGridX(), cell.getGridY())) {
						count++;
					}
				}
			}
			if (type != 12) {
				for (Piece p : getPieces(type)) {
					if (!p.isDead()) {
						count++;
					}
				}
			}
			goals.setTypeCount(type, count);
		}
	}

	/** Slime fills the board or, with AREAS, the areas that hold a FILLER, as LevelProgress counts it. */
	private boolean inSlimeArea(int x, int y) {
		for (Area area : level.getAreas()) {
			boolean here = GameUtils.overlaps(area.getX(), area.getY(), area.getWidth(), area.getHeight(), x, y, 1, 1);
			for (ZoneInfo zone : level.getZones()) {
				if (here && zone.getName().equals("FILLER") && GameUtils.overlaps(area.getX(), area.getY(), area.getWidth(),
						area.getHeight(), zone.getX(), zone.getY(), 1, 1)) {
					return true;
				}
			}
		}
		return level.getAreas().isEmpty();
	}

	/** A level without goals, or with SCORE_NEEDED, also needs the 1-star score. */
	private boolean goalsComplete() {
		// With no goals, the 1-star score is what the level asks for.
		boolean scoreGoal = goals.getTotal() == 0 || intCommand("SCORE_NEEDED", 0) != 0;
		return goals.isComplete() && (!scoreGoal || score >= getTarget(1));
	}

	private void win() {
		outcome = 1;
		running = false;
		recordResult();
		markFinished();
	}

	/** The simulator only counts the loss; a level offers turns or its failed panel. */
	private void fail() {
		if (PuzzleScreen.simulatorMode) {
			running = false;
			markFinished();
			return;
		}
		failed = true;
		handleFailure();
		// A retry is used up only when the loss came from running out of turns.
		if (hasRetries()) {
			retriesLeft--;
		}
	}

	/** All swappable plain gems change places until no line is made and a swap is possible. */
	private void shuffle() {
		ArrayList<GemActor> gems = getPlainGems();
		ArrayList<Integer> types = new ArrayList<>();
		for (GemActor gem : gems) {
			types.add(gem.getType());
		}
		// There are at most 100 tries, and if none fits, the last arrangement stays.
		for (int tries = 0; tries < 100; tries++) {
			Collections.shuffle(types);
			for (int i = 0; i < gems.size(); i++) {
				gems.get(i).setType(types.get(i));
			}
			if (findMatches().isEmpty() && !possibleMoves().isEmpty()) {
				return;
			}
		}
	}

	/** Pairs of neighbour cells whose swap makes a line or combines bonus gems. */
	private ArrayList<ChildGroup[]> possibleMoves() {
		ArrayList<ChildGroup[]> moves = new ArrayList<>();
		int[][] types = snapshot();
		for (int x = 0; x < columns; x++) {
			for (int y = 0; y < rows; y++) {
				ChildGroup a = cells[x][y];
				ChildGroup[] next = {getCell(x + 1, y), getCell(x, y + 1)};
				for (ChildGroup b : next) {
					if (!swappable(a) || !swappable(b)) {
						continue;
					}
					int bx = b.getGridX(), by = b.getGridY();
					GemActor ga = a.getPrimary(), gb = b.getPrimary();
					boolean bonus = ga != null && gb != null && (ga.isActivated() && gb.isActivated()
							|| ga.getBonusType() == 3 || gb.getBonusType() == 3);
					int t = types[x][y];
					types[x][y] = types[bx][by];
					types[bx][by] = t;
					if (bonus || runThrough(types, x, y, types[x][y]) >= 3 || runThrough(types, bx, by, types[bx][by]) >= 3) {
						moves.add(new ChildGroup[]{a, b});
					}
					// The swap in the snapshot is undone so the next pair is tested on the real
					// board.
					types[bx][by] = types[x][y];
					types[x][y] = t;
				}
			}
		}
		return moves;
	}

	private boolean swappable(ChildGroup cell) {
		// The movable piece must be the cell's occupant, so a gem under an occupying obstacle
		// cannot be swapped.
		return cell != null && cell.canSwap() && cell.findMovable() != null && cell.findMovable() == cell.findCollider();
	}

	private void swap(ChildGroup a, ChildGroup b) {
		select(null);
		if (!swappable(a) || !swappable(b)) {
			return;
		}
		freeSwap = boardPanel != null && boardPanel.isFinished() && boardPanel.getBooster() == 2;
		exchange(a, b);
		onSwap();
		swapA = a;
		swapB = b;
		swapPending = true;
	}

	private void exchange(ChildGroup a, ChildGroup b) {
		Piece pa = a.findCollider(), pb = b.findCollider();
		a.removeChild(pa);
		b.removeChild(pb);
		a.addChild(pb);
		b.addChild(pa);
		pa.placeInstant(b.getGridX(), b.getGridY());
		pb.placeInstant(a.getGridX(), a.getGridY());
	}

	private void select(ChildGroup cell) {
		if (selected != null) {
			selected.setHighlighted(false);
		}
		selected = cell;
		if (cell != null) {
			cell.setHighlighted(true);
		}
	}

	/**
	 * A gem is swapped by dragging it toward a neighbour, or by tapping it and then the
	 * neighbour. A hammer or lightning booster takes the next tap. A possible swap is hinted after
	 * hintDelay seconds without one.
	 */
	private void readInput(ArrayList<ChildGroup[]> moves) {
		if (inputLocked || !controlsEnabled || !SceneManager.getInstance().isQueueEmpty()) {
			return;
		}
		// At scale 1 this adds 1/60 per frame, so the default hintDelay of 5 is 300 frames.
		idleTime += DisplayState.scale / 60f;
		if (idleTime >= hintDelay && hinted.isEmpty()) {
			// moves is never empty here, since step shuffles instead of reading input when it is.
			for (ChildGroup cell : moves.get(0)) {
				hinted.add(cell.findCollider());
				cell.findCollider().setBobbing(true);
			}
		}
		float cs = getCellSize();
		// Math.floor keeps touches left of or above the board negative, whereas a plain cast would
		// turn -0.5 into cell 0.
		ChildGroup touched = getCell((int) Math.floor((TouchInput.getTouchX() - stage.getWorldX()) / cs),
				(int) Math.floor((TouchInput.getTouchY() - stage.getWorldY()) / cs));
		if (TouchInput.isJustPressed()) {
			idleTime = 0;
			for (Piece p : hinted) {
				p.setBobbing(false);
			}
			hinted.clear();
			if (touched == null || useBooster(touched)) {
				return;
			}
			// A Manhattan distance of 1 means a direct neighbour, and a tap farther away selects
			// the new cell instead.
			if (selected != null && Math.abs(selected.getGridX() - touched.getGridX())
					+ Math.abs(selected.getGridY() - touched.getGridY()) == 1) {
				swap(selected, touched);
				return;
			}
			select(touched);
			pressed = touched;
			if (touched.findMovable() != null) {
				touched.findMovable().startDrag();
			}
			return;
		}
		Piece held = pressed == null ? null : pressed.findMovable();
		// A drag that ended without crossing the threshold forgets the pressed cell.
		if (held == null || !held.isDragging() || held.finishDrag()) {
			pressed = null;
			return;
		}
		float dx = held.getDragX(), dy = held.getDragY();
		// A drag longer than half a cell on its larger axis swaps toward that side.
		if (Math.max(Math.abs(dx), Math.abs(dy)) > cs / 2) {
			ChildGroup from = pressed;
			pressed = null;
			ChildGroup to = Math.abs(dx) > Math.abs(dy)
					? getCell(from.getGridX() + (dx > 0 ? 1 : -1), from.getGridY())
					: getCell(from.getGridX(), from.getGridY() + (dy > 0 ? 1 : -1));
			if (to != null) {
				swap(from, to);
			}
		}
	}

	/** The hammer destroys the cell's obstacle or collects its gem; lightning clears a cross. */
	private boolean useBooster(ChildGroup cell) {
		if (boardPanel == null || !boardPanel.isFinished()) {
			return false;
		}
		int x = cell.getGridX(), y = cell.getGridY();
		switch (boardPanel.getBooster()) {
			case 1:
				// The hammer hits the cell's obstacle before its gem.
				if (cell.getEnabled() != null) {
					cell.getEnabled().startDying();
				} else {
					clear(cell);
				}
				break;
			case 4:
				spawnEffect(5, x, y);
				for (int i = 0; i < columns; i++) {
					clearAt(i, y);
				}
				for (int j = 0; j < rows; j++) {
					clearAt(x, j);
				}
				break;
			default:
				return false;
		}
		forEachCell(c -> c.clearStopped());
		boardPanel.consumeBooster();
		return true;
	}

	private void forEachCell(Consumer<ChildGroup> action) {
		for (ChildGroup[] column : cells) {
			for (ChildGroup cell : column) {
				if (cell != null) {
					action.accept(cell);
				}
			}
		}
	}
}
