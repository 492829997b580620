package com.jalrinor.alchemix.game.callbacks;

/**
 * Hooks for a level's new stars, for any other change of progress and for the turns a level
 * starts with.
 */
public interface TimerListener {

    void onTick(int pack, int level, int stars);

    void onReset();

    /**
     * Returns the turns the given level starts with; values outside 8 to 60 keep the level's own.
     */
    int getDelay(int level);
}
