/*
 * Plain-JVM tests of how Level parses level text. Top-level lines become commands with integer
 * arguments, lines between GRID and END_GRID become ZoneInfo entries, and lines between AREAS and
 * END_AREAS become Area objects. A one-line text is expected to yield nothing.
 */
package app.data.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.data.zone.ZoneInfo;

public class LevelTest {

    /**
     * The ICE lines lie inside GRID, so they become zones and not commands; the double-spaced ICE
     * line and the "not an area" line check how stray lines are handled.
     */
    private static final String LEVEL = "LEVEL 0\nGRAVITY 2\n   \nWIDTH 7\nHEIGHT 8\n"
            + "SCORE_COEF 2 150\nGRID\nICE 2 3 DENSITY 2\nICE  4 3\nEND_GRID\n"
            + "AREAS\nAREA ID 1 X 0 Y 0 WIDTH 7 HEIGHT 8 GRAVITY 9\nnot an area\nEND_AREAS\nEND_LEVEL";

    /** A pack entry splits into commands, zones and areas; a line of spaces, a nameless command. */
    @Test
    public void parsesCommandsZonesAndAreas() {
        Level level = new Level(LEVEL);

        assertEquals(7, level.findCommand("WIDTH").getFirstIntArg());
        assertEquals(150, level.findCommand("SCORE_COEF").getIntArg(1));
        // Asking for argument 5 of a one-argument command is expected to give 0, not an exception.
        assertEquals(0, level.findCommand("LEVEL").getIntArg(5));
        assertTrue(level.hasCommand("GRAVITY"));
        assertFalse(level.hasCommand("ICE"));
        assertNull(level.findCommand("GEM_TYPES"));

        assertEquals(2, level.getZones().size());
        ZoneInfo ice = level.getZones().get(0);
        assertEquals("ICE", ice.getName());
        assertEquals(2, ice.getX());
        assertEquals(3, ice.getY());
        assertEquals(2, ice.getIntProperty("DENSITY"));
        // The test expects the double-spaced ICE line to give a zone named "NULL".
        assertEquals("NULL", level.getZones().get(1).getName());

        assertEquals(1, level.getAreas().size());
        Area area = level.getAreas().get(0);
        assertEquals(1, area.getId());
        // Top 8 matches Y 0 plus HEIGHT 8, while the GRAVITY 9 on the area line is expected to
        // read back as 0.
        assertEquals(8, area.getTop());
        assertEquals(0, area.getGravity());
    }

    /** Text of one line or none is no level at all. */
    @Test
    public void singleLineGivesNothing() {
        // With no line break the text is one line, so no command and no zone may come out of it.
        Level level = new Level("GRAVITY 1");
        assertFalse(level.hasCommand("GRAVITY"));
        assertTrue(level.getZones().isEmpty());
    }
}
