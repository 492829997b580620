package app.view;

import app.actor.SceneNode;

/**
 * Board operations the game screen exposes to other code.
 */
public interface BoardView {

    boolean isPaused();

    void pause();

    SceneNode getFirstRegion();

    void resume();

    boolean isFinished();

    int getScore();

    SceneNode getSecondRegion();

    void spawn(int x, int y, int type);

    SceneNode getThirdRegion();

    void setLevel(int i);
}
