/*
 * Supplies fixed spawn data: getSpawns builds a fresh list of Counter entries for a difficulty,
 * and getThresholds builds a fresh list of six ascending limits.
 */
package com.jalrinor.alchemix.spawns.state;

import app.game.physics.Counter;

import java.util.ArrayList;

public class SpawnTables {

    /**
     * Difficulties 1 to 7 each end with a Counter whose first argument is 4. Difficulty 1 has only
     * that entry, and the others put one entry before it. Any other difficulty, such as 0 or 8,
     * returns an empty list, not null.
     */
    public static ArrayList<Counter> getSpawns(int difficulty) {

        ArrayList<Counter> spawnPlans = new ArrayList<Counter>();

        switch (difficulty) {

            case 1:
                spawnPlans.add(new Counter(4, 300));
                break;
            case 2:
                spawnPlans.add(new Counter(0, 1));
                spawnPlans.add(new Counter(4, 300));
                break;
            case 3:
                spawnPlans.add(new Counter(0, 1));
                spawnPlans.add(new Counter(4, 500));
                break;
            case 4:
                spawnPlans.add(new Counter(0, 2));
                spawnPlans.add(new Counter(4, 500));
                break;
            case 5:
                spawnPlans.add(new Counter(1, 2));
                spawnPlans.add(new Counter(4, 500));
                break;
            case 6:
                spawnPlans.add(new Counter(0, 3));
                spawnPlans.add(new Counter(4, 500));
                break;
            case 7:
                spawnPlans.add(new Counter(3, 1));
                spawnPlans.add(new Counter(4, 500));
                break;
        }

        return spawnPlans;
    }
    /**
     * Builds a new list on every call, so a caller may change it without affecting other callers.
     */
    public static ArrayList<Integer> getThresholds() {

        ArrayList<Integer> limits = new ArrayList<Integer>();

        limits.add(100);
        limits.add(150);
        limits.add(200);
        limits.add(250);
        limits.add(300);
        limits.add(500);

        return limits;

    }
}
