/*
 * Tests the registry of listeners that the game calls. It replaces the timer, score and lifecycle
 * listeners with stubs that record their calls. It then starts a level of mode 0, reads the
 * level's teams by reflection, runs out the turns, and checks the exact calls in order.
 */
package com.jalrinor.alchemix.game.callbacks;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.jalrinor.alchemix.host.Host;
import com.jalrinor.alchemix.spawns.state.SessionState;

import app.data.team.TeamList;
import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class CallbackInstallerTest {

    private final Host host = new Host();
    /**
     * Each callback is recorded as text, so the final assert checks both what was called and in
     * what order.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void close() throws Exception {
        host.close();
    }

    /**
     * The game calls the host's listeners: a level of mode 0 asks for its turns, and when they run
     * out it reports the score and, as the lifecycle listener is active, ends the round.
     */
    @Test
    public void gameCallsTheInstalledListeners() throws Exception {
        host.open().waitMs(3000);
        CallbackRegistry registry = CallbackRegistry.getInstance();
        // Before any listener is installed, the default timer listener returns a delay of 0.
        assertEquals(0, registry.getTimerListener().getDelay(7));
        registry.setTimerListener(new TimerListener() {
            public void onTick(int pack, int level, int stars) {}
            public void onReset() {}
            // Returning 12 lets the test see that the level takes its turns from getDelay: team 1
            // then starts with 12 points.
            public int getDelay(int level) { return 12; }
        });
        registry.setScoreListener(new ScoreListener() {
            public void onScoreChanged(int mode, int level, boolean hasRetries, int retriesLeft) {
                calls.add("score " + mode + " " + level + " " + hasRetries + " " + retriesLeft);
            }
            public void onRoundEnd(boolean turnsBought, int mode, int level) {
                calls.add("round " + turnsBought + " " + mode + " " + level);
            }
            public void onBonus(int level, int digit, int bonusPoints) {}
        });
        registry.setLifecycleListener(new LifecycleListener() {
            public void onStart() { calls.add("start"); }
            public void onStop() { calls.add("stop"); }
            // With isActive true, the test expects a stop call and a round-end call once the turns
            // run out.
            public boolean isActive() { return true; }
        });

        SessionState.getInstance().applyAndNotify(0, 7);
        host.waitMs(2000);
        Object level = ReflectionHelpers.getField(ScreenManager.getInstance(), "currentScene");
        TeamList teams = ReflectionHelpers.getField(level, "teams");
        assertEquals(12, teams.findTeam(1).getPoints());

        // Setting team 1's points to 0 runs out the turns; the expected sequence is a score report
        // with retries and 1 left, then stop, then a round end with turnsBought false.
        teams.findTeam(1).setPoints(0);
        host.waitMs(2000);
        assertEquals(List.of("score 0 7 true 1", "stop", "round false 0 7"), calls);
    }
}
