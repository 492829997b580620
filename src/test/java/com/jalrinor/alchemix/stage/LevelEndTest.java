package com.jalrinor.alchemix.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.jalrinor.alchemix.AppConfig;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.game.stage.ItemSummaryPanel;
import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.ui.card.CatPanel;
import com.jalrinor.alchemix.ui.menu.GameMenu;

import app.actor.scene.SceneManager;
import app.data.team.Team;
import app.data.team.TeamList;
import app.screen.flow.ScreenManager;
import app.ui.widget.FadingPanel;

/** The panels that end a level: won (star reward, lost item found), out of turns and given up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LevelEndTest {

    /** No goals and no score to reach: the level is won after its bonus time. */
    private static final String WON = "WIDTH 7\nHEIGHT 8\nSCORE 0\nGEM_TYPES 5\nEND_LEVEL";

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
        AppConfig.useLevelOverride = false;
        AppConfig.levelOverride = "";
    }

    /**
     * Starts the level at index of mode on a fresh launch and returns the running scene, so tests
     * can reach its fields and tell a restarted level from this one.
     */
    private Object start(String level, int mode, int index) throws Exception {
        // A null level turns the override off and plays the pack level; close() puts the empty
        // text back.
        AppConfig.useLevelOverride = level != null;
        AppConfig.levelOverride = level;
        host.open().waitMs(3000);
        // Twelve plus the three stars of a won level make the 15 that fill the bar.
        GameProgress.getInstance().addStarFill(12);
        SessionState.getInstance().applyAndNotify(mode, index);
        host.waitMs(1500);
        return ReflectionHelpers.getField(ScreenManager.getInstance(), "currentScene");
    }

    /** Taps beside the board, which closes the objectives and skips bonus time, until a panel shows. */
    private FadingPanel panel() throws Exception {
        // Capped at 900 taps so a panel that never comes fails the test instead of hanging; x 710
        // is at the right edge of the 720 px screen, and a ScoreScene does not count as the end
        // panel.
        for (int i = 0; i < 900 && (front() == null || front() instanceof ScoreScene); i++) host.tap(710, 640);
        host.waitMs(1000);
        return front();
    }

    private FadingPanel front() {
        return SceneManager.getInstance().firstItem();
    }

    /** Three stars fill the star bar to 15: the roulette gives 500 coins and a booster, and the bar empties. */
    @Test
    public void starRewardRollsTheRoulette() throws Exception {
        start(WON, 1, 1);
        assertTrue(panel() instanceof PairingScene);
        host.waitMs(5000);
        assertTrue(front() instanceof ItemSummaryPanel);
        GameProgress progress = GameProgress.getInstance();
        // 1000 coins at the start plus the roulette's 500; the turns test spends 200 of the same
        // 1000 and keeps 800.
        assertEquals(1500, progress.getCoins());
        assertEquals(0, progress.getStarFill());
        host.tap(360, 766).waitMs(1000).tap(580, 436).waitMs(1000);
        assertTrue(front() instanceof BattleBoard);
    }

    /** A won mode-0 level finds the next lost item; Take goes on to the star reward. */
    @Test
    public void winFindsLostItem() throws Exception {
        start(WON, 0, 7);
        assertEquals(CatPanel.class, panel().getClass());
        assertEquals(1, GameProgress.getInstance().getCocktailCount());
        assertTrue(host.screen().contains("You found the lost item!"));
        host.tap(360, 800).waitMs(1000);
        assertTrue(front() instanceof PairingScene);
    }

    /** Out of turns: 200 coins buy 10 turns; out again, the failed panel's Retry starts the level anew. */
    @Test
    public void outOfTurnsBuysTurnsThenFails() throws Exception {
        // A goal of 1000 gems is not met here, so the level ends by turns; replace hits only
        // END_LEVEL, the one END in WON.
        Object level = start(WON.replace("END", "COLLECT_GEM 0 1000\nEND"), 0, 7);
        Team turns = ((TeamList) ReflectionHelpers.getField(level, "teams")).findTeam(1);
        // Zeroing the points runs out the turns without playing a move.
        turns.setPoints(0);
        assertTrue(panel() instanceof UpgradeDialog);
        host.tap(360, 699).waitMs(1000);
        assertEquals(800, GameProgress.getInstance().getCoins());
        assertEquals(10, turns.getPoints());
        assertTrue(SceneManager.getInstance().isQueueEmpty());

        turns.setPoints(0);
        assertTrue(panel() instanceof MenuScene);
        host.tap(446, 507).waitMs(1500);
        assertEquals(2, ScreenManager.getInstance().getLastState());
        // Retry builds a new scene rather than resetting this one.
        assertNotSame(level, ReflectionHelpers.getField(ScreenManager.getInstance(), "currentScene"));
    }

    /**
     * The in-level menu's Exit asks to give up; the top of No goes back to the menu, Yes shows the
     * failed panel, whose Exit opens the level grid.
     */
    @Test
    public void surrenderLeavesTheLevel() throws Exception {
        start(null, 0, 7);
        host.tap(360, 640).waitMs(1500).tap(620, 153).waitMs(1000);
        assertTrue(front() instanceof GameMenu);
        host.tap(360, 785).waitMs(1000);
        assertTrue(front() instanceof SurrenderMenu);
        host.tap(360, 758).waitMs(1000);
        assertTrue(front() instanceof GameMenu);
        host.tap(360, 785).waitMs(1000).tap(360, 680).waitMs(1000);
        assertTrue(front() instanceof MenuScene);
        host.tap(275, 507).waitMs(2000);
        assertEquals(3, ScreenManager.getInstance().getLastState());
    }
}
