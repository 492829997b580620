/*
 * Holds the shared board settings in a lazily created instance: texture renderer, gem type count,
 * grid origin and size, cell size and the board's screen rectangle. Pieces read it through
 * getContext. reset discards it, so the next call starts again from the field defaults.
 */
package app.state;

import app.game.physics.ScreenRect;
import app.view.TextureProvider;

public class GameContext {

    private static GameContext instance;
    public TextureProvider renderer;
    public int gemTypes = 5;
    public int originCol = 0;
    public int originRow = 0;
    public int cols = 7;
    public int rows = 8;

    public boolean enabled = true;

    public float originX = 0;
    public float originY = 0;
    public ScreenRect boardRect = null;
    public float cellSize = 0;

    public static void reset() {
        instance = null;
    }

    public static GameContext getContext() {
        if (instance == null) {
            instance = new GameContext();
        }

        return instance;
    }

    /**
     * boardRect stays null until this runs, and it must run again after cols, rows, cellSize or
     * the origin change, because nothing recomputes it.
     */
    public void updateBounds() {
        float width = cols * cellSize;
        float height = rows * cellSize;
        boardRect = new ScreenRect(originX, originY, width, height);
    }
}
