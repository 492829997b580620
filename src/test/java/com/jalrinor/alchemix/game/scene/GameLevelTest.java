/*
 * Robolectric play-through of the match board. Helpers read the current GemBoard and its private
 * fields by reflection, set gem types to a fixed pattern, turn cells into screen points for drags
 * and taps, and step frames until idleTime grows, which marks a settled board. Levels start either
 * as packaged or from level text placed in AppConfig's override, which close() clears.
 */
package com.jalrinor.alchemix.game.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.graphics.glutils.GLFrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.jalrinor.alchemix.AppConfig;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.spawns.state.SessionState;

import app.actor.SceneNode;
import app.actor.wobble.GemActor;
import app.data.zone.LevelProgress;
import app.game.base.ChildGroup;
import app.game.base.Piece;
import app.screen.flow.ScreenManager;
import game.board.GemBoard;

/** A level played: swaps, its goals and hazards, boosters, bonus gems, bonus time and the win. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameLevelTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
        // The override fields are static, so they are reset here; otherwise a later test would
        // still load the override text.
        AppConfig.useLevelOverride = false;
        AppConfig.levelOverride = "";
    }

    private GemBoard board() {
        // The cast assumes a level is on screen; the helpers that use this fail on any other
        // scene.
        return ReflectionHelpers.getField(ScreenManager.getInstance(), "currentScene");
    }

    private GemActor gem(int x, int y) {
        // getPrimary may return null for a cell with no gem, which types() checks.
        return board().getCell(x, y).getPrimary();
    }

    private LevelProgress goals() {
        return ReflectionHelpers.getField(board(), "goals");
    }

    /** Plain gems get a pattern with no line and no move, then the x, y, type triples. */
    private void types(int... xyt) {
        for (int x = 0; x < 7; x++) {
            for (int y = 0; y < 8; y++) {
                GemActor g = gem(x, y);
                // (x + 2y) mod 5 makes row neighbours differ by 1 and column neighbours by 2, so
                // no three in a row or column match: row 0 reads 0,1,2,3,4,0,1. Activated gems are
                // skipped so they keep their bonus.
                if (g != null && !g.isActivated()) g.setType((x + 2 * y) % 5);
            }
        }
        for (int i = 0; i < xyt.length; i += 3) gem(xyt[i], xyt[i + 1]).setType(xyt[i + 2]);
    }

    private float[] at(int x, int y) {
        ChildGroup c = board().getCell(x, y);
        // The cell centre is its world position plus half its size, the point that host.drag and
        // host.tap take.
        return new float[] {c.getWorldX() + c.getWidth() / 2, c.getWorldY() + c.getHeight() / 2};
    }

    /** Drags the gem to the neighbour cell, then runs the game until the board has settled. */
    private void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
        host.drag(at(x1, y1)[0], at(x1, y1)[1], at(x2, y2)[0], at(x2, y2)[1]);
        settle();
    }

    private Host tap(int x, int y) throws InterruptedException {
        return host.tap(at(x, y)[0], at(x, y)[1]);
    }

    /** Runs the game until done holds, for 30 s at most. */
    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) host.waitMs(500);
        // The loop stops after 60 waits of 500 ms, so this assert fails the test if done still
        // does not hold.
        assertTrue(done.getAsBoolean());
    }

    /** The seconds the board has waited for a move: they grow only while it reads input. */
    private float idle() {
        Object scene = ReflectionHelpers.getField(ScreenManager.getInstance(), "currentScene");
        // Any other scene reports Float.MAX_VALUE, which cannot grow, so settle keeps stepping
        // while no board is shown.
        return scene instanceof GemBoard ? ReflectionHelpers.<Float>getField(scene, "idleTime") : Float.MAX_VALUE;
    }

    /** Runs the game until the board reads input again, as it does once nothing falls or matches. */
    private void settle() throws InterruptedException {
        // Up to 1800 single frames run; the first frame in which idleTime grows ends the loop, as
        // the board counts idle time only while it reads input.
        for (int i = 0; i < 1800; i++) {
            float before = idle();
            host.frame();
            if (idle() > before) return;
        }
        fail("the board never settled");
    }

    private int[] typesNow() {
        int[] t = new int[56];
        // Index i maps to x = i % 7 and y = i / 7 on the 7×8 board; for example, i = 9 is cell (2,
        // 1).
        for (int i = 0; i < 56; i++) t[i] = gem(i % 7, i / 7).getType();
        return t;
    }

    /** Opens mode 0 level 8 with the level text's commands and grid zones, as the level override gives it. */
    private void level(String commands, String grid) throws InterruptedException {
        AppConfig.useLevelOverride = true;
        // The fixed head sets a 7×8 board, GRAVITY 0 and GEM_TYPES 5; the test supplies the extra
        // commands and the zones between GRID and END_GRID.
        AppConfig.levelOverride = "GRAVITY 0\nWIDTH 7\nHEIGHT 8\nSCORE 20\nGEM_TYPES 5\n" + commands + "GRID\n" + grid
                + "END_GRID\nEND_LEVEL\n";
        // Starting the level here makes it read the override text set just above.
        SessionState.getInstance().applyAndNotify(0, 7);
        settle();
    }

    /** A drag that makes no line swaps back; a line is collected, the gems above fall, a turn counts; no move reshuffles. */
    @Test
    public void playsALevel() throws Exception {
        host.open().waitMs(3000);
        SessionState.getInstance().applyAndNotify(0, 7);
        settle();
        // In the base pattern (4,0) is type 4 and (5,0) type 0; swapping them gives row 0 as
        // 0,1,2,3,0,4,1 and no column of three, so the swap undoes itself.
        types(0, 7, 1, 1, 7, 1, 2, 6, 1, 2, 7, 3);
        GemActor left = gem(4, 0), right = gem(5, 0);
        drag(4, 0, 5, 0);
        assertSame(left, gem(4, 0));
        assertSame(right, gem(5, 0));
        // A swap that is undone uses no turn.
        assertEquals(0, board().getTurns());

        GemActor above = gem(0, 6), matched = gem(0, 7);
        // Moving the type-1 gem at (2,6) into (2,7) makes row 7 read 1,1,1 at x 0 to 2, a line of
        // three.
        drag(2, 6, 2, 7);
        assertEquals(1, board().getTurns());
        assertTrue(board().getScore() >= 3);
        until(matched::isFinished);
        // gem(0,6) sits above the collected gem at (0,7) and must fall to grid row 7.
        assertEquals(7, above.getGridY());
        for (int x = 0; x < 7; x++) for (int y = 0; y < 8; y++) assertNotNull(gem(x, y));
        // The counter text "19" is expected after the one turn that counted.
        assertTrue(host.screen(), host.screen().contains("text \"19\""));

        types();
        host.waitMs(200);
        // With the pattern alone there is no move, so the board reshuffles and shows the message;
        // at least one gem then differs from (x + 2y) mod 5.
        assertTrue(host.screen(), host.screen().contains("Reshuffle!"));
        int changed = 0;
        for (int x = 0; x < 7; x++) for (int y = 0; y < 8; y++) if (gem(x, y).getType() != (x + 2 * y) % 5) changed++;
        assertTrue(changed > 0);
    }

    /** The objectives panel, goals counted down, and the hazards hit by lines as their classes say. */
    @Test
    public void goalsAndHazards() throws Exception {
        host.open().waitMs(3000);
        SessionState.getInstance().applyAndNotify(0, 7);
        host.waitMs(700);
        assertTrue(host.screen(), host.screen().contains("Level Objective"));
        settle();
        // Row 7 in the base pattern is 4,0,1 at x 0 to 2; with (0,7) set to 0 and the type-0 gem
        // from (2,6) moved into (2,7), it reads 0,0,0.
        types(0, 7, 0, 2, 6, 0, 2, 7, 3);
        drag(2, 6, 2, 7);
        // The counter for colour 0 must be at most 7 after that line.
        assertTrue(goals().getColorCounters().get(0).getValue() <= 7);

        level("COLLECT_GEM 5 99\n", "ICE 0 7 DENSITY 2\nFILLER 0 6\nSPIDER 0 5\nBOX 1 6\nREVEAL 1 6\nBLOCK 1 5\n"
                + "JEWEL 1 7\nFLASK 6 0 COLOR 3 DENSITY 1\nFLASK 6 1 COLOR 3 DENSITY 2\n");
        // Dragging the type-3 gem at (0,4) into (0,5) makes column 0 read 3,3,3 at y 5 to 7, a
        // line across the SPIDER, FILLER and ICE cells.
        types(0, 4, 3, 0, 6, 3, 0, 7, 3);
        drag(0, 4, 0, 5);
        Piece ice = board().getCell(0, 7).findKindId(2);
        // The ICE with DENSITY 2 is either gone or left on frame 1.
        assertTrue(ice == null || ice.getFrame() == 1);
        assertNotNull(board().getCell(0, 5).findKindId(12));
        assertNotNull(board().getCell(0, 7).findKindId(12));
        for (int type : new int[] {5, 7, 8, 10, 17}) assertEquals("type " + type, 0, goals().getTypeCount(type));
        assertEquals(1, goals().getTypeCount(9));
        // The base row 6 has 4 at x 2; with (3,6) set to 4 and the type-4 gem from (1,5) moved
        // into (1,6), row 6 reads 4,4,4 at x 1 to 3, beside the BOX, REVEAL and BLOCK cells.
        types(3, 6, 4, 1, 5, 4);
        drag(1, 5, 1, 6);
        assertEquals(0, goals().getTypeCount(9));

        level("COLLECT_GEM 5 99\n", "CHAIN 2 7\nICE_COLOR 2 6 COLOR 1\nBUTTON 3 6\nFALL_GEM 4 4\nEXPANDER 0 0\n"
                + "BUG_SPIDER_GEN 0 2 DENSITY 1\n");
        GemActor held = gem(2, 7);
        types(2, 4, 1, 2, 6, 1);
        // Column 2 reads 1,1,1 at y 5 to 7 after the drag, since (2,7) is already 1 in the
        // pattern; the chained gem at (2,7) must stay the same object.
        drag(2, 4, 2, 5);
        assertSame(held, gem(2, 7));
        for (int type : new int[] {2, 3, 6}) assertEquals("type " + type, 0, goals().getTypeCount(type));
        assertEquals(2, goals().getTypeCount(13));
        assertNull(board().getCell(0, 2).findKindId(16));
        assertNotNull(board().getCell(0, 2).findKindId(8));
        types(4, 6, 0, 4, 7, 0);
        // The type-0 gem at (5,5) moves to (4,5), and with (4,6) and (4,7) set to 0, column 4
        // reads 0,0,0 at y 5 to 7.
        drag(5, 5, 4, 5);
        assertEquals(0, goals().getTypeCount(4));
        assertEquals(1, goals().getTypeCount(6));
    }

    /** Each in-level booster uses one from the stock: hammer, free swap, shuffle with Cancel and Yes, lightning. */
    @Test
    public void boosters() throws Exception {
        host.open().waitMs(3000);
        // One of each of the four boosters is added, so each can be used once and the stock
        // checked back at 0.
        for (int i = 0; i < 4; i++) GameProgress.getInstance().addItem(i, 1);
        level("COLLECT_GEM 5 99\n", "");
        GemActor hit = gem(3, 3);
        // Booster buttons sit at fixed points of the 720×1280 pixel layout; tapping one and then a
        // cell uses it there.
        host.tap(104, 1142).waitMs(500);
        tap(3, 3);
        settle();
        until(hit::isFinished);

        types(0, 7, 1, 1, 7, 1, 2, 6, 1, 2, 7, 3);
        GemActor left = gem(4, 0), right = gem(5, 0);
        host.tap(266, 1191).waitMs(500);
        // After the free-swap booster, the same swap of (4,0) and (5,0) that made no line is
        // expected to stay done.
        drag(4, 0, 5, 0);
        assertSame(left, gem(5, 0));
        assertSame(right, gem(4, 0));

        int[] before = typesNow();
        host.tap(453, 1191).waitMs(500);
        host.tap(388, 1213).waitMs(1000);
        // Cancel leaves every type unchanged and keeps the shuffle in stock with 1 left; the
        // second path, through Yes, reshuffles.
        assertArrayEquals(before, typesNow());
        assertEquals(1, GameProgress.getInstance().getItem(2));
        host.tap(453, 1191).waitMs(500);
        host.tap(332, 1213).waitMs(1000);
        assertFalse(Arrays.equals(before, typesNow()));

        ArrayList<GemActor> cross = new ArrayList<>();
        for (int i = 0; i < 7; i++) cross.add(gem(i, 4));
        // Lightning at (2,4) is expected to clear row 4 (7 gems) and column 2 (8 gems), 15 gems in
        // all.
        for (int i = 0; i < 8; i++) cross.add(gem(2, i));
        host.tap(615, 1142).waitMs(500);
        tap(2, 4);
        settle();
        until(() -> cross.stream().allMatch(GemActor::isFinished));
        for (int i = 0; i < 4; i++) assertEquals(0, GameProgress.getInstance().getItem(i));
        // Using the boosters counts no turns.
        assertEquals(0, board().getTurns());
    }

    /** Long lines leave bonus gems, which fire with their effects and combine when two are swapped. */
    @Test
    public void bonusGems() throws Exception {
        host.open().waitMs(3000);
        level("COLLECT_GEM 5 99\n", "");
        // Row 7 reads 1,1,1,1,1 at x 0 to 4 once the type-1 gem from (2,6) is moved into (2,7);
        // that five-gem line is expected to leave bonus type 3 at (2,7).
        types(0, 7, 1, 1, 7, 1, 3, 7, 1, 4, 7, 1, 2, 6, 1, 2, 7, 3);
        drag(2, 6, 2, 7);
        assertEquals(3, gem(2, 7).getBonusType());
        types();
        ArrayList<GemActor> colour = new ArrayList<>();
        for (int i = 0; i < 56; i++) if (gem(i % 7, i / 7).getType() == 2) colour.add(gem(i % 7, i / 7));
        // (3,7) is type 2 in the base pattern, since (3 + 14) mod 5 = 2, so swapping the bonus
        // with it is expected to clear every type-2 gem collected just above.
        drag(2, 7, 3, 7);
        until(() -> colour.stream().allMatch(GemActor::isFinished));

        level("COLLECT_GEM 5 99\n", "");
        // Moving the type-0 gem from (1,5) into (2,5) forms row 5 of 0,0,0 at x 2 to 4 and column
        // 2 of 0,0,0 at y 3 to 5, since (2,4) is 0 in the pattern; (5,5) is set to 3 so the row
        // stops at three.
        types(2, 3, 0, 3, 5, 0, 4, 5, 0, 1, 5, 0, 5, 5, 3);
        drag(1, 5, 2, 5);
        assertEquals(4, gem(2, 5).getBonusType());

        level("COLLECT_GEM 5 99\n", "");
        types();
        gem(3, 3).activate(1);
        gem(4, 3).activate(2);
        ArrayList<GemActor> cross = new ArrayList<>();
        for (int i = 0; i < 7; i++) cross.add(gem(i, 3));
        for (int i = 0; i < 8; i++) cross.add(gem(4, i));
        // Two activated gems are swapped with no settle, so the combined effect classes can be
        // seen in the dump 300 ms in; row 3 and column 4 are expected to clear.
        host.drag(at(3, 3)[0], at(3, 3)[1], at(4, 3)[0], at(4, 3)[1]).waitMs(300);
        assertTrue(host.screen(), host.screen().contains("TimedBurst") && host.screen().contains("TimedSpray"));
        settle();
        until(() -> cross.stream().allMatch(GemActor::isFinished));

        // Row 3 reads 4,4,4 at x 2 to 4 and row 7 reads 3,3,3 at x 0 to 2 without a move, so the
        // board finds both lines itself, with the gem at (2,3) activated, while it settles.
        types(2, 3, 4, 4, 3, 4, 0, 7, 3, 1, 7, 3, 2, 7, 3);
        gem(2, 3).activate(1);
        GemActor last = gem(1, 7);
        settle();
        until(last::isFinished);
    }

    /**
     * Goals met with turns left give bonus time: the turns become fired bonus gems that add to the
     * score, then the win. The results panel shows the score and stars, the stars are saved, and
     * Continue opens the next level.
     */
    @Test
    public void bonusTimeThenWin() throws Exception {
        host.open().waitMs(3000);
        GameProgress.getInstance().setCocktailCount(12);
        // The SCORE_COEF thresholds are set high so that one star is expected, and the single
        // type-1 line below is expected to meet the COLLECT_GEM goal.
        level("SCORE_COEF 2 100000\nSCORE_COEF 3 200000\nCOLLECT_GEM 1 3\n", "");
        types(0, 7, 1, 1, 7, 1, 2, 6, 1, 2, 7, 3);
        // No settle follows the drag, as bonus time is expected to start before the board reads
        // input again.
        host.drag(at(2, 6)[0], at(2, 6)[1], at(2, 7)[0], at(2, 7)[1]);
        until(() -> board().shouldFlash());
        host.waitMs(500);
        assertTrue(host.screen(), host.screen().contains("BubbleField"));
        int score = board().getScore();
        until(() -> board().getOutcome() == 1);
        // Bonus time must raise the score before getOutcome reaches 1.
        assertTrue(board().getScore() > score);

        host.waitMs(4000).tap(580, 436).waitMs(1500);
        String screen = host.screen();
        assertTrue(screen, screen.contains("Level Completed!") && screen.contains("Score:\n" + board().getScore()));
        // Splitting on "starFill" gives one more piece than there are matches, so length − 1
        // counts the filled stars: one is expected.
        assertEquals(1, screen.split("starFill").length - 1);
        assertEquals(1, GameProgress.getInstance().getStars(0, 7));
        // Continue is expected to move SessionState to level 8 and the screen manager to state
        // 104.
        host.tap(360, 722).waitMs(2000);
        assertEquals(8, SessionState.getInstance().level);
        assertEquals(104, ScreenManager.getInstance().getLastState());
    }

    /** Baking the board at a level's end frees its batch; baking again frees the first buffer. */
    @Test
    public void bakingFreesItsBatchAndEarlierBuffer() throws Exception {
        host.open().waitMs(3000);
        SceneNode stage = new SceneNode();
        // The counts are taken before baking: the same shader count after two bakes means each
        // bake's batch was released, and the same framebuffer status after the second bake means
        // the first buffer was disposed.
        int shaders = ShaderProgram.getNumManagedShaderPrograms();
        stage.bakeToTexture();
        String oneBuffer = GLFrameBuffer.getManagedStatus();
        stage.bakeToTexture();
        assertEquals(oneBuffer, GLFrameBuffer.getManagedStatus());
        assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
    }
}
