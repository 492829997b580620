package com.jalrinor.alchemix.stage.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.spawns.state.SessionState;

import app.data.level.Level;
import app.data.zone.ZoneInfo;
import app.screen.flow.ScreenManager;

/** The level packs hold the pieces their tutorials name and their adventures are named for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LevelPacksTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** Each zone of the level by name and by name and cell, and AREAS if it has areas. */
    private static Set<String> pieces(int mode, int level) {
        Level l = StageRules.getCache(mode, level);
        Set<String> names = new HashSet<>();
        for (ZoneInfo zi : l.getZones()) {
            names.add(zi.getName());
            names.add(zi.getName() + " " + zi.getX() + " " + zi.getY());
        }
        // Areas are not zones, so their presence is marked by the AREAS entry.
        if (!l.getAreas().isEmpty()) names.add("AREAS");
        return names;
    }

    /** The first level of Magic Portals plays the portals tutorial on a board that shows both portals. */
    @Test
    public void portalsTutorialShowsItsPortals() throws Exception {
        host.open().waitMs(3000);
        SessionState.getInstance().applyAndNotify(1, 0);
        host.waitMs(2500);
        assertEquals(111, ScreenManager.getInstance().getLastState());
        String screen = host.screen();
        assertTrue(screen, screen.contains("BlinkingActor") && screen.contains("GameRegions.teleportIn"));
        assertTrue(screen, screen.contains("LinkedBlinkingActor") && screen.contains("GameRegions.teleportOut"));
    }

    /**
     * Tutorial levels hold what their hints name, every level of a themed adventure its own
     * pieces, and the first 40 levels of the laboratory every kind of piece.
     */
    @Test
    public void packsHoldTheirPieces() throws Exception {
        host.open().waitMs(3000);
        Object[][] tutorials = {{0, 0, "FLASK"}, {0, 2, "FLASK"}, {0, 41, "REVEAL"}, {0, 60, "JEWEL"},
                {1, 0, "TELEPORT"}, {2, 0, "FILLER 3 3"}, {3, 0, "EXPANDER"}, {4, 0, "BUG_SPIDER_GEN"},
                {4, 4, "BUG_ICE_GEN"}};
        // The Object array boxes its numbers, hence the Integer casts; the message names mode and
        // level of a failing entry.
        for (Object[] t : tutorials) assertTrue(t[0] + ":" + t[1], pieces((Integer) t[0], (Integer) t[1]).contains(t[2]));

        String[] themed = {"TELEPORT", "FILLER", "EXPANDER", "BUG_"};
        // Modes 1 to 4 map to themed[mode - 1], and each adventure is checked over levels 0 to
        // 199.
        for (int mode = 1; mode < 5; mode++) {
            for (int level = 0; level < 200; level++) {
                // Searched as text so that a prefix matches: FILLER finds FILLER 3 3, and BUG_
                // finds either bug generator.
                String kinds = pieces(mode, level).toString();
                assertTrue(mode + ":" + level + " " + kinds, kinds.contains(themed[mode - 1]));
            }
        }

        Set<String> early = new HashSet<>();
        for (int level = 0; level < 40; level++) early.addAll(pieces(0, level));
        for (String kind : new String[] {"TELEPORT", "EXPANDER", "CHAIN", "REVEAL", "BUG_SPIDER_GEN", "BUG_ICE_GEN",
                "BORDER", "JEWEL", "FLASK", "AREAS", "EMPTY", "STONE"}) {
            assertTrue(kind, early.contains(kind));
        }
    }
}
