package app.core;

/**
 * Stores display and scene state.
 *
 */
public class DisplayState {
    /**
     * Screen size and the wide-aspect flag (wideScreen) shared as statics across the game;
     * flushCount is bumped twice per batch switch by actors.
     */
    public static int width;
    public static int height;
    public static float scale = 1f;
    public static boolean wideScreen;
    public static int flushCount;
}
