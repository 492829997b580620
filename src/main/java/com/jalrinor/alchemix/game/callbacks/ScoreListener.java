package com.jalrinor.alchemix.game.callbacks;

public interface ScoreListener {
  
    /**
     * Reports a failed level of the mode, whether its turns can still be bought and how many
     * times.
     */
    void onScoreChanged(int mode, int level, boolean hasRetries, int retriesLeft);
    void onRoundEnd(boolean turnsBought, int mode, int level);
    void onBonus(int level, int digit, int bonusPoints);

}
