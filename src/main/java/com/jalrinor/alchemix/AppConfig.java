package com.jalrinor.alchemix;

/**
 * Debug switches read when a level starts.
 */
public final class AppConfig {
    /**
     * When true, GameLevel plays levelOverride instead of the pack level of the current mode and
     * level.
     */
    public static boolean useLevelOverride = false;
    /**
     * Level text in the pack format: commands, then GRID and END_LEVEL, one item per line.
     */
    public static String levelOverride = "";
}
