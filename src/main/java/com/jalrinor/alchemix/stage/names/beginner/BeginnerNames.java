/*
 * Holds the level names of pack 4 in a static list set through setNames; getName first asks
 * LevelLoader to load pack 4 and returns null for an index past the end.
 */
package com.jalrinor.alchemix.stage.names.beginner;

import com.jalrinor.alchemix.resources.LevelLoader;

import java.util.ArrayList;

public class BeginnerNames {

    private static ArrayList<String> names;

    public static void clear() {
        names = null;
    }

    public static String getName(int index) {
        LevelLoader.loadPack(4);
        // A negative index passes this check and reaches get, which throws.
        if (index < names.size()) {
            return names.get(index);
        }
        return null;
    }

    public static boolean isLoaded() {
        return names != null;
    }

    public static void setNames(ArrayList<String> levels) {
        names = levels;
    }
}
