/*
 * Static helpers shared by the game: a holder for the Preferences object, Euclidean distance,
 * minutes-and-seconds formatting, and axis-aligned box overlap, which containsTouch applies to the
 * current touch point.
 */
package app.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Utility helpers used across the game.
 *
 */
public final class GameUtils {
    private static Preferences preferences;

    public static void flushPreferences() {
        if (preferences != null) {
            preferences.flush();
        }
        // Drops the reference after flushing, so getPreferences returns null until setPreferences
        // is called again.
        preferences = null;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Example: (0,0) to (3,4) gives 9 + 16 = 25, so the distance is 5.
        double result = Math.pow(x1 - x2, 2.f) + Math.pow(y1 - y2, 2.f);
        return (float) Math.sqrt(result);
    }

    public static Preferences getPreferences() {
        return preferences;
    }

    public static String formatTime(int totalSeconds) {
        int seconds = totalSeconds % 60;
        // Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
        int minutes = totalSeconds / 60;

        return (minutes < 10 ? "0" : "")
                + minutes
                + ":"
                + (seconds < 10 ? "0" : "")
                + seconds;
    }

    /**
     * Tests against a 1x1 area at the current touch point.
     */
    public static boolean containsTouch(float x, float y, float width, float height) {
        return overlaps(
                x, y, width, height,
                Gdx.input.getX(),
                Gdx.input.getY(),
                1f, 1f);
    }

    public static boolean overlaps(
            float x,
            float y,
            float width,
            float height,
            float otherX,
            float otherY,
            float otherWidth,
            float otherHeight) {
        // Edges that only touch do not overlap; a zero-width box at otherX counts as outside.
        return !(x >= otherX + otherWidth)
                && !(x + width <= otherX)
                && !(y >= otherY + otherHeight)
                && !(y + height <= otherY);
    }

    public static void setPreferences(Preferences prefs) {
        preferences = prefs;
    }
}
