package game.board;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.jalrinor.alchemix.AppConfig;
import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.spawns.state.SessionState;

import app.actor.wobble.GemActor;
import app.game.base.ChildGroup;
import app.game.base.Piece;
import app.screen.flow.ScreenManager;

/** The board's rules in a running level: gravity, areas, teleports, walls, and what counts as a move. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GemBoardTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
        // The override is static; resetting it keeps it from reaching a later test.
        AppConfig.useLevelOverride = false;
        AppConfig.levelOverride = "";
    }

    private GemBoard board() {
        // The board is ScreenManager's private current scene, read by reflection.
        return ReflectionHelpers.getField(ScreenManager.getInstance(), "currentScene");
    }

    private GemActor gem(int x, int y) {
        return board().getCell(x, y) == null ? null : board().getCell(x, y).getPrimary();
    }

    private void level(int gravity, String grid, String areas) throws InterruptedException {
        AppConfig.useLevelOverride = true;
        // A 7 by 8 grid, 56 cells in all, as the loops over i < 56 with x = i % 7 and y = i / 7
        // assume.
        AppConfig.levelOverride = "GRAVITY " + gravity + "\nWIDTH 7\nHEIGHT 8\nSCORE 20\nGEM_TYPES 5\nCOLLECT_GEM 5 99\nGRID\n"
                + grid + "END_GRID\n" + areas + "END_LEVEL\n";
        SessionState.getInstance().applyAndNotify(0, 7);
        // 2500 ms is 150 frames, enough for the level to load before its gems are read.
        host.waitMs(2500);
    }

    /** Where the gem was last put: new gems falling in at random may collect it afterwards. */
    private void assertAt(Piece gem, int x, int y) {
        assertEquals(x + "," + y, gem.getGridX() + "," + gem.getGridY());
    }

    /** Plain gems get a pattern with no line and no move. */
    private void pattern() {
        for (int i = 0; i < 56; i++) {
            GemActor g = gem(i % 7, i / 7);
            // The type is (x + 2y) % 5. Row 0 reads 0 1 2 3 4 0 1 and row 1 starts at 2, so no two
            // neighbours match across or down. Activated gems keep their type.
            if (g != null && !g.isActivated()) g.setType((i % 7 + 2 * (i / 7)) % 5);
        }
    }

    /** The pattern with one gem of the type at x, y, then a drag from x1, y1 to its neighbour x2, y2. */
    private void swap(int x, int y, int type, int x1, int y1, int x2, int y2) throws InterruptedException {
        pattern();
        // The one changed gem makes the single line that the drag completes.
        gem(x, y).setType(type);
        ChildGroup a = board().getCell(x1, y1);
        float cs = a.getWidth();
        // Drags one cell width from the centre of x1, y1 toward x2, y2, so cells are taken as
        // square.
        host.drag(a.getWorldX() + cs / 2, a.getWorldY() + cs / 2, a.getWorldX() + cs / 2 + (x2 - x1) * cs,
                a.getWorldY() + cs / 2 + (y2 - y1) * cs).waitMs(2500);
    }

    @Test
    public void gravityAreasTeleportsWallsAndMoves() throws Exception {
        host.open().waitMs(3000);
        level(1, "", "");
        GemActor under = gem(0, 3);
        // The 0 set at 0,1 and the 0 dragged into 0,2 join the 0 at 0,0, so rows 0 to 2 of column
        // 0 clear. With gravity 1, the gem from 0,3 drops three rows to 0,0.
        swap(0, 1, 0, 1, 2, 0, 2);
        assertAt(under, 0, 0);

        level(0, "", "AREAS\nAREA ID 0 X 0 Y 0 WIDTH 7 HEIGHT 4 GRAVITY 1\nAREA ID 1 X 0 Y 4 WIDTH 7 HEIGHT 4 GRAVITY 0\nEND_AREAS\n");
        GemActor top = gem(0, 3);
        // Rows 5 to 7 of column 0 clear in the lower area. The gem at 0,3 lies in the upper area,
        // whose gravity keeps it there, while every cell still fills.
        swap(0, 6, 0, 1, 7, 0, 7);
        assertAt(top, 0, 3);
        for (int i = 0; i < 56; i++) assertNotNull(gem(i % 7, i / 7));

        level(0, "TELEPORT 2 7 DESTX 4 DESTY 0\n", "AREAS\nAREA ID 0 X 0 Y 0 WIDTH 3 HEIGHT 8 GRAVITY 0\n"
                + "AREA ID 1 X 4 Y 0 WIDTH 3 HEIGHT 8 GRAVITY 0\nEND_AREAS\n");
        GemActor entry = gem(2, 7);
        // Rows 5 to 7 of column 4 clear. The gem on the teleport at 2,7 comes out at 4,0 and falls
        // with column 4.
        swap(4, 6, 4, 5, 7, 4, 7);
        assertAt(entry, 4, 2);

        level(0, "BORDER 3 3 DIRECTION DOWN\n", "");
        GemActor walled = gem(3, 3), below = gem(3, 4);
        // Rows 5 to 7 of column 3 clear. The wall under 3,3 holds that gem, while the gem from 3,4
        // falls three rows to 3,7.
        swap(3, 6, 3, 4, 7, 3, 7);
        assertAt(walled, 3, 3);
        assertAt(below, 3, 7);

        level(0, "", "");
        pattern();
        // The pattern leaves no move, so once this gem goes off the board must reshuffle. The
        // check comes 300 ms, 18 frames, later.
        gem(3, 3).activate(1);
        host.waitMs(300);
        assertTrue(host.screen(), host.screen().contains("Reshuffle!"));
    }

    /**
     * A key above a hole is not yet at the bottom and falls over the hole; slime is to fill only the
     * areas that hold it; a flask stands in its own cell.
     */
    @Test
    public void keysOverHolesSlimeInItsAreasAndFlasksInTheirCells() throws Exception {
        host.open().waitMs(3000);
        level(0, "FALL_GEM 2 3\nEMPTY 2 4\n", "");
        // The level places one FALL_GEM, at 2,3, so the list must hold just that piece.
        assertEquals(1, board().getPieces(4).size());
        Piece key = board().getPieces(4).get(0);
        // Row 5 clears from x 2 to 4. The key at 2,3 passes over the empty cell at 2,4 and stops
        // at 2,5.
        swap(3, 5, 2, 4, 4, 4, 5);
        assertAt(key, 2, 5);

        level(0, "FILLER 3 7\n", "AREAS\nAREA ID 0 X 0 Y 0 WIDTH 7 HEIGHT 6 GRAVITY 0\n"
                + "AREA ID 1 X 0 Y 6 WIDTH 7 HEIGHT 2 GRAVITY 0\nEND_AREAS\n");
        // The lower area is 7 by 2, 14 cells. Less the FILLER's own cell, 13 are left to fill, and
        // none come from the upper area.
        assertEquals(13, board().getGoals().getTypeCount(12));

        level(0, "FLASK 1 4 COLOR 3 DENSITY 5\n", "");
        Piece flask = board().getPieces(17).get(0);
        ChildGroup cell = board().getCell(1, 4);
        // Centres may differ by up to one pixel.
        assertEquals(cell.getWorldX() + cell.getWidth() / 2, flask.getWorldX() + flask.getWidth() / 2, 1);
        assertEquals(cell.getWorldY() + cell.getHeight() / 2, flask.getWorldY() + flask.getHeight() / 2, 1);
    }
}
