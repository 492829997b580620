package com.jalrinor.alchemix.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.jalrinor.alchemix.host.Host;

import app.game.base.ChildGroup;
import app.game.base.Piece;
import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class IntroLevelTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /**
     * This scans 8 columns by 10 rows and skips null cells, returning each bomb's countdown.
     */
    private List<Integer> countdowns(IntroLevel level) {
        List<Integer> counts = new ArrayList<>();
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 10; y++) {
                ChildGroup cell = level.getCell(x, y);
                Piece bomb = cell == null ? null : cell.findKindId(14);
                if (bomb != null) counts.add(bomb.getStatusValue(1021));
            }
        }
        return counts;
    }

    /** The cat of the bomb intro, drawn over the board, drops countdown bombs that count down each turn. */
    @Test
    public void bombsCountDownEachTurn() throws Exception {
        host.open().waitMs(3000);
        // A turn's matches may clear every bomb before the turn ends; the intro then starts again.
        List<Integer> counts = playOneTurn();
        // Up to 5 intros are played in all.
        for (int tries = 1; tries < 5 && counts.isEmpty(); tries++) counts = playOneTurn();
        // Bombs start at 5, so a 4 shows that one turn has counted down.
        assertTrue(counts.contains(4));
    }

    /** Opens the intro, swaps once and returns the bombs' counts once one has counted down, or none is left. */
    private List<Integer> playOneTurn() throws Exception {
        ScreenManager.getInstance().goTo(150);
        host.waitMs(3000);
        String screen = host.screen();
        assertTrue(screen, screen.contains("Oh no! Joseph is crazy!"));
        // AnimationActor listed after BoardPanel in the dump is how "drawn over the board" is
        // checked.
        assertTrue(screen.indexOf("AnimationActor") > screen.indexOf("BoardPanel"));
        for (int i = 0; i < 3; i++) host.tap(360, 640).waitMs(800);

        IntroLevel level = ReflectionHelpers.getField(ScreenManager.getInstance(), "currentScene");
        List<Integer> counts = countdowns(level);
        assertFalse(counts.isEmpty());
        for (int count : counts) assertEquals(5, count);

        // The board hints a swap after a few idle seconds; the swap ends the turn.
        List<Piece> hint = ReflectionHelpers.getField(level, "hinted");
        // The hint gets at most 600 frames; if it never comes, get(0) throws.
        for (int i = 0; i < 600 && hint.isEmpty(); i++) host.frame();
        Piece a = hint.get(0), b = hint.get(1);
        host.drag(a.getWorldX() + a.getWidth() / 2, a.getWorldY() + a.getHeight() / 2,
                b.getWorldX() + b.getWidth() / 2, b.getWorldY() + b.getHeight() / 2);
        // The turn ends once the lines and the new gems falling in at random have settled.
        for (int i = 0; i < 1800 && !counts.contains(4) && !counts.isEmpty(); i++) {
            host.frame();
            counts = countdowns(level);
        }
        return counts;
    }
}
