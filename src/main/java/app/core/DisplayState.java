package app.core;

/**
 * Stores display and scene state.
 *
 */
public class DisplayState {
    /**
     * Screen size and the wide-aspect flag (paused) shared as statics across the game; frameCount
     * is bumped twice per batch switch by actors.
     */
    public static int width;
    public static int height;
    public static float scale = 1f;
    public static boolean paused;
    public static int frameCount;
}
