package com.jalrinor.alchemix.game.callbacks;

/**
 * Tick, reset and per-level delay hooks for a countdown.
 */
public interface TimerListener {

    void onTick(int secondsLeft, int elapsed, int progress);

    void onReset();

    /**
     * Returns the delay to use for the given level.
     */
    int getDelay(int level);
}
