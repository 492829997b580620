/*
 * Holds the level names of pack 0 in a static list set through setNames; unlike the other name
 * lists, getName catches any failed lookup, prints its stack trace and returns null.
 */
package com.jalrinor.alchemix.stage.rules.bonus;

import com.jalrinor.alchemix.resources.LevelLoader;

import java.util.ArrayList;

public class SharedNames {

    private static ArrayList<String> names;

    public static void clear() {
        names = null;
    }

    public static String getName(int index) {
        // An index out of range, negatives included, or a list still null after loading ends in
        // the catch block instead of throwing.
        LevelLoader.loadPack(0);
        try {
            return names.get(index);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isLoaded() {
        return names != null;
    }

    public static void setNames(ArrayList<String> levels) {
        names = levels;
    }
}
