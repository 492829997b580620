/*
 * Plain-JVM tests of the rules in GameProgress. Each case builds a fresh in-memory preference map
 * through Saved and reloads the GameProgress singleton from it. The cases cover the daily streak
 * against the stored day of the month, the 20-minute roulette wait against a stored timestamp, and
 * buying boosters with coins.
 */
package com.jalrinor.alchemix.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.jalrinor.alchemix.Saved;

public class GameProgressRulesTest {

    /** The streak goes on from yesterday's claim, restarts after a missed day, and stops at 7. */
    @Test
    public void dailyStreakFollowsTheDate() {
        // The stored day is yesterday, so a new day is due and the streak of 3 is kept; nextDay
        // then raises it to 4 and marks today as claimed.
        new Saved().stars(0, 1).put("dailystreak", 3).put("dailyday", Saved.day(1)).load();
        GameProgress progress = GameProgress.getInstance();
        assertTrue(progress.checkNewDay());
        progress.validateStreak();
        assertEquals(3, progress.getDailyStreak());
        progress.nextDay();
        assertEquals(4, progress.getDailyStreak());
        assertFalse(progress.checkNewDay());

        // Two days ago means a day was missed, so validateStreak resets the streak to 1.
        new Saved().stars(0, 1).put("dailystreak", 3).put("dailyday", Saved.day(2)).load();
        GameProgress.getInstance().validateStreak();
        assertEquals(1, GameProgress.getInstance().getDailyStreak());

        // A streak already at 7 stays at 7 after nextDay.
        new Saved().stars(0, 1).put("dailystreak", 7).put("dailyday", Saved.day(1)).load();
        GameProgress.getInstance().validateStreak();
        GameProgress.getInstance().nextDay();
        assertEquals(7, GameProgress.getInstance().getDailyStreak());
    }

    /** A free spin of the wheel every 20 minutes from the saved time of the last one. */
    @Test
    public void wheelSpinsEveryTwentyMinutes() {
        long now = System.currentTimeMillis();
        // 19 minutes ago is 1,140,000 ms, inside the 20-minute wait of 1,200,000 ms, so no spin is
        // free.
        new Saved().stars(0, 1).put("roullauntime", now - 19 * 60_000L).load();
        assertFalse(GameProgress.getInstance().canRoulette());

        // One millisecond past 20 minutes makes a spin free; saveRouletteTime then writes the
        // current time through the proxy preferences, so the map holds a time no earlier than now.
        Saved saved = new Saved().stars(0, 1).put("roullauntime", now - 20 * 60_000L - 1).load();
        assertTrue(GameProgress.getInstance().canRoulette());
        GameProgress.getInstance().saveRouletteTime();
        assertFalse(GameProgress.getInstance().canRoulette());
        assertTrue((Long) saved.values.get("roullauntime") >= now);
    }

    /** A booster costs its price in coins; with too few coins nothing is bought. */
    @Test
    public void boostersAreBoughtWithCoins() {
        // The test expects item4 to hold the coins: 250 coins buy booster 3 and leave 50, so its
        // price is 200, while booster 0 costs more than 50 and is not bought.
        Saved saved = new Saved().stars(0, 1).put("item4", 250).load();
        GameProgress.getInstance().purchaseReward(3);
        assertEquals(50, GameProgress.getInstance().getCoins());
        assertEquals(1, GameProgress.getInstance().getItem(3));
        GameProgress.getInstance().purchaseReward(0);
        assertEquals(50, GameProgress.getInstance().getCoins());
        assertEquals(0, GameProgress.getInstance().getItem(0));
        // The map shows that the coin change was written back to the preferences.
        assertEquals(50, saved.values.get("item4"));
    }
}
