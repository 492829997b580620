/*
 * Shows seven daily reward cards stacked downward and marks each one from the daily streak.
 * updateContent first counts down a delay and then runs a small state machine: in state 0 it
 * scrolls and waits for a complete card to be pressed on a new day. That press adds the day's
 * spawns to GameProgress and advances the day; state 1 then scrolls on until a banner shows, and
 * state 2 closes the panel on a press inside it.
 */
package com.jalrinor.alchemix.game.stage;

import app.core.DisplayState;
import app.game.physics.Counter;
import app.ui.widget.FadingPanel;

import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.spawns.state.SpawnTables;
import com.jalrinor.alchemix.ui.level.LevelCard;

import java.util.ArrayList;

public class LevelTrack extends FadingPanel {

    private ArrayList<LevelCard> slots = new ArrayList<>();
    private LevelCard currentSlot;
    /**
     * 0 means waiting to grant, 1 means scrolling after a grant, and 2 means waiting for the
     * closing press.
     */
    private int state = 0;
    private boolean exiting = false;
    /**
     * Counted down by DisplayState.scale on each update; it starts at 90 and is set to 60 after a
     * grant.
     */
    private float delay = 90f;
    /**
     * Time of the last checkNewDay poll in milliseconds, used to poll at most every 2000 ms.
     */
    private long lastCheckTime = 0;

    public LevelTrack() {
        resetSize();
        createSlots();
        selectCurrent();
    }

    private void saveItems(ArrayList<Counter> counters) {
        for (int i = 0; i < counters.size(); i++) {
            GameProgress.getInstance().addItem(counters.get(i).getId(), counters.get(i).getValue());
        }
    }

    /**
     * The order is sound, then saving each counter's value under its id, then nextDay.
     */
    private void commitItems(ArrayList<Counter> counters) {
        SoundManager.playSound(SoundManager.bonusTimeSound);
        saveItems(counters);
        GameProgress.getInstance().nextDay();
    }

    private void advanceOnReady() {
        if (exiting) return;
        if (isScrollDone()) {
            exiting = true;
            // exiting makes this run once, even though state 1 keeps calling it on later frames.
            if (currentSlot != null) currentSlot.showBanner();
            state = 2;
        }
    }

    private void createSlots() {
        for (int i = 0; i < 7; i++) {
            LevelCard slot = new LevelCard(this, 0.68f, i);
            slot.setCenter(0.5f, 0.7f);
            // Card i is shifted down by 1.3 card heights times i; card 2 sits 2.6 heights below
            // card 0.
            slot.addOffsetY(-slot.getHeight() * 1.3f * i);
            // With streak 3, days 1 and 2 get state 1, day 3 gets 2 on a new day and 1 otherwise,
            // and days 4 to 7 get 0.
            int day = i + 1;
            if (day < GameProgress.getInstance().getDailyStreak()) {
                slot.setState(1);
            }
            if (day == GameProgress.getInstance().getDailyStreak()) {
                if (GameProgress.getInstance().checkNewDay()) slot.setState(2);
                else slot.setState(1);
            }
            if (day > GameProgress.getInstance().getDailyStreak()) {
                slot.setState(0);
            }
            addChild(slot);
            slots.add(slot);
        }
    }

    private boolean isScrollDone() {
        // Scrolling stops when the last card's indicator reaches minus 0.02 of the width, or when
        // the current card reaches 0.4 of the height.
        return slots.get(slots.size() - 1).getIndicatorY() >= -0.02f * getWidth() || currentSlot.getWorldY() >= 0.4f * getHeight();
    }

    private void selectCurrent() {
        // The streak counts from 1, so streak 1 selects card 0.
        currentSlot = slots.get(GameProgress.getInstance().getDailyStreak() - 1);
    }

    private void finishIfReady() {
        if (isJustPressedInside()) {
            markDone();
        }
    }

    private void grantReward() {
        // When the poll finds no new day, the track goes straight to state 2 and skips the grant.
        if (System.currentTimeMillis() - lastCheckTime > 2000) {
            lastCheckTime = System.currentTimeMillis();
            if (!GameProgress.getInstance().checkNewDay()) {
                state = 2;
            }
        }
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).isJustPressedInside() && slots.get(i).isComplete()) {
                if (GameProgress.getInstance().checkNewDay()) {
                    ArrayList<Counter> rewards = SpawnTables.getSpawns(GameProgress.getInstance().getDailyStreak());

                    commitItems(rewards);

                    slots.get(i).setState(1);
                    slots.get(i).showResults(rewards);

                    delay = 60f;
                    // The current card is picked again from the streak as read after commitItems
                    // has called nextDay.
                    currentSlot = slots.get(GameProgress.getInstance().getDailyStreak() - 1);
                    state = 1;
                }
            }
        }
    }

    private void scrollSlots() {
        if (!isScrollDone()) {
            for (int i = 0; i < slots.size(); i++) {
                // Each update moves every card up by 0.02 of the width, the same step used in the
                // scroll-done threshold.
                slots.get(i).addOffsetY((0.02f * getWidth()));
            }
        }
    }

    @Override
    protected void updateContent() {
        // While the delay is positive, updates do nothing else; at scale 1 the starting 90 lasts
        // 90 updates.
        if (delay > 0) {
            delay -= DisplayState.scale;
            return;
        }
        // State 0 scrolls and waits to grant, state 1 scrolls until the banner is shown, and state
        // 2 closes once pressed.
        switch (state) {
            case 0:
                scrollSlots();
                grantReward();
                break;
            case 1:
                scrollSlots();
                advanceOnReady();
                // falls through
            case 2:
                finishIfReady();
                break;
        }
    }
}
