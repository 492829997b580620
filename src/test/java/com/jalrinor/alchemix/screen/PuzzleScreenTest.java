/*
 * Starts the app with the simulator flag, level mode 3 and a level-text override set. It then
 * checks that the app lands in screen state 10 with music off and the statistics on screen. The
 * statics must be set before host.open(). They live for the whole JVM, so the @After method resets
 * all four to keep later tests on the normal game.
 */
package com.jalrinor.alchemix.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.AppConfig;
import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.resources.SoundManager;

import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class PuzzleScreenTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
        PuzzleScreen.simulatorMode = false;
        PuzzleScreen.levelMode = 0;
        AppConfig.useLevelOverride = false;
        AppConfig.levelOverride = "";
    }

    /** With the flag set before the start, the simulator plays the given level text muted and shows its statistics. */
    @Test
    public void simulatorPlaysGivenLevelAndShowsStatistics() throws Exception {
        PuzzleScreen.simulatorMode = true;
        PuzzleScreen.levelMode = 3;
        AppConfig.useLevelOverride = true;
        // A 7×8 board with score 20, three gem types and one goal of 10 gems of type 0. GEM_TYPES
        // 3 is what the screen must echo as "Gem Types: 3".
        AppConfig.levelOverride = "WIDTH 7\nHEIGHT 8\nSCORE 20\nGEM_TYPES 3\nCOLLECT_GEM 0 10\nEND_LEVEL";
        host.open().waitMs(3500);
        assertEquals(10, ScreenManager.getInstance().getLastState());
        assertFalse(SoundManager.isMusicEnabled());
        String screen = host.screen();
        assertTrue(screen, screen.contains("Wins: "));
        assertTrue(screen, screen.contains("Gem Types: 3\nAVG Score per turn: "));
    }
}
