package com.jalrinor.alchemix.game.callbacks;

public interface ScoreListener {
  
    /**
     * Reports a score update with both the old and new values, a changed flag and the current
     * level.
     */
    void onScoreChanged(int previousScore, int newScore, boolean changed, int level);
    void onRoundEnd(boolean isGameOver, int mistakes, int roundCount);
    void onBonus(int level, int digit, int bonusPoints);

}
