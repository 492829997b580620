/*
 * Plays GameLevel games automatically, one after another, to measure how hard a stage is, and
 * shows the tally in one centered label. The constructor picks the run count from levelMode and
 * starts the stage stored in SessionState through startLevel, which resets the counters and writes
 * that stage back. Each update plays a whole game to its end inside the frame and counts it as a
 * win or a loss by turn. Once runsPerStage games are done, it adds per-turn rows and, in endless
 * mode, moves to the next stage until the mode's limit.
 */
package com.jalrinor.alchemix.screen;

import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.stage.rules.StageRules;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.jalrinor.alchemix.game.scene.GameLevel;
import com.jalrinor.alchemix.resources.Fonts;
import game.board.GemBoard;
import app.core.DisplayState;
import app.screen.flow.BaseScene;
import app.state.GameContext;

import java.util.ArrayList;

/** Tests screen. Based on GameLevel but do it in loop and collect statistics into on-screen label */
public class PuzzleScreen extends BaseScene {

    public static boolean showStats = true;
    /**
     * Selects runsPerStage in the constructor: 2 keeps 500 runs, 3 uses a single run; any other
     * value keeps the default.
     */
    public static int levelMode;
    public static boolean practice;
    private static boolean endless = true;
    private int wins, loses;
    private int totalScore;

    public static boolean simulatorMode = false;

    private FontLabel hud;
    /** Created levels list */
    private ArrayList<GameLevel> levels = new ArrayList<>();

    /**
     * Both tallies are indexed by the turn count a game ended on, so only turns 0 to 99 fit.
     */
    private int[] winsPerTurn = new int[100];
    private int[] losesPerTurn = new int[100];

    /**
     * Number of games per stage before the per-turn breakdown is shown and the stage may advance.
     */
    private int runsPerStage = 500;
    private boolean levelDone = false;

    public PuzzleScreen() {
        switch (levelMode) {
            case 2: runsPerStage = 500; break;
            case 3: endless = true; runsPerStage = 1; break;
        }
        // Starts at the mode and level already stored in SessionState.
        startLevel(SessionState.getInstance().mode, SessionState.getInstance().level);
    }

    private void startLevel(int mode, int level) {
        for (int i = 0 ; i < winsPerTurn.length ; i++) {
            winsPerTurn[i] = 0;
        }
        for (int i = 0 ; i < losesPerTurn.length ; i++) {
            losesPerTurn[i] = 0;
        }
        totalScore = 0;
        levelDone = false;

        System.out.println("Launch Level " + mode + " " + level);

        // The label is built on the first call only; later stages reuse it and overwrite its text.
        if (hud == null) {
            hud = addFontLabel(Fonts.mediumFont, "", 0.5f, 0.5f, getWidth());
        }
        loses = 0;
        wins = 0;
        levels.clear();

        SessionState.getInstance().setState(mode, level);

        for (int i = 0 ; i < runsPerStage ; i++) {
            levels.add(new GameLevel());
        }
    }

    @Override
    public void update() {
        super.update();

        if (endless || !levelDone) {
            GemBoard level = new GameLevel();
            int count = 0;
            // The whole game runs inside this frame. After 10000 updates without an end, the game
            // is replaced by a fresh one and the count restarts, so the loop exits only on a
            // finished game.
            while (!level.isFinished()) {
                level.update();
                count++;
                if (count > 10000) {
                    System.out.println("overflow, regenerate scene");
                    count = 0;
                    level = new GameLevel();
                }
            }

            if (level.isFinished()) {
                // Outcome 1 counts as a win and any other outcome as a loss. A turn count of 100
                // or more throws before anything is tallied, and 0 turns tallies the turn but then
                // divides by zero; both are caught, so wins has still gone up.
                if (level.getOutcome() == 1) {
                    wins++;
                    try {
                        winsPerTurn[level.getTurns()]++;
                        totalScore += level.getScore() / level.getTurns();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    level.recordLoss(losesPerTurn);
                    loses++;
                }


                // Difficulty is losses per win cut to two decimals, with 0 wins read as 1: 3
                // losses and 8 wins give 0.375, shown as 0.37.
                hud.setText("Wins: " + wins + ", Loses: " + loses
                        + ", Difficulty: " + ((int)((float) loses / (wins == 0 ? 1 : wins) * 100) / 100f));
                hud.setCenter(0.5f, 0.5f);
            }

            if (wins + loses >= runsPerStage) {
                levelDone = true;
                for (int i = 0 ; i < winsPerTurn.length ; i++) {
                    int winsWithin = 0;
                    // winsWithin sums wins finished within i turns. With wins of 2 at turn 3 and
                    // 5 at turn 4, line 4 shows 7.
                    for (int j = 0 ; j <= i ; j++) {
                        winsWithin += winsPerTurn[j];
                    }
                    // A row appears only for turns on which at least one game was won at exactly
                    // that turn.
                    if (winsWithin != 0) {
                        if (winsPerTurn[i] == 0) {
                            continue;
                        }
                        // diff is the remaining runs over winsWithin; barr is losses at turn i
                        // over the remaining runs, both cut to two decimals.
                        hud.setText(hud.getText() + "\nTurns " + i + ": " + winsWithin + " - " + (wins + loses - winsWithin)
                                + ", diff " + ((int)(((float) (runsPerStage - winsWithin) / winsWithin) * 100) / 100f)
                                + ", barr " + ((int)((float)(losesPerTurn[i])/(runsPerStage - winsWithin) * 100) / 100f));
                                // Once the label grows taller than the display, it switches to the
                                // small font and sets the current text again. Nothing switches it
                                // back, so later rows and later stages keep the small font.
                                if (hud.getHeight() > DisplayState.height) {
                                    hud.setFont(Fonts.smallFont);
                                    hud.setText(hud.getText());
                                }
                    }
                }
                if (showStats) {
                    // The average is the sum of each win's integer score-per-turn divided by wins,
                    // again using 1 when there are no wins.
                    hud.setText(hud.getText() + "\nGem Types: " + GameContext.getContext().gemTypes + "\nAVG Score per turn: " + (totalScore / (wins == 0 ? 1 : wins)));
                }
                hud.setCenter(0.5f, 0.5f);
                // The stage advances only while it is below the mode's base limit minus one, and
                // only if something was won. With zero wins the same stage is replayed, and
                // startLevel clears every tally either way.
                if (endless && SessionState.getInstance().level < StageRules.getBaseLimit(SessionState.getInstance().mode) - 1) {
                    if (wins != 0) {
                        SessionState.getInstance().level++;
                    }
                    startLevel(SessionState.getInstance().mode, SessionState.getInstance().level);
                }
            }
        } else {
            // Outside endless mode, the statistics stay on screen and the next stage starts on a
            // tap.
            if (isJustPressedInside()) {
                levelDone = false;
                SessionState.getInstance().level++;
                startLevel(SessionState.getInstance().mode, SessionState.getInstance().level);
            }
        }

    }

}
