package app.view;

import app.actor.SceneNode;

/**
 * Board screen contract: pause and finish state, booster count and use, three scene regions, score
 * thresholds and score display.
 */
public interface BoardView {

    boolean isPaused();

    void consumeBooster();

    SceneNode getFirstRegion();

    void resume();

    boolean isFinished();

    int getBooster();

    SceneNode getSecondRegion();

    void setThresholds(int start, int mid, int end);

    SceneNode getThirdRegion();

    void showScore(int score);
}
