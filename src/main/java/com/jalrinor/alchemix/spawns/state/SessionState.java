/*
 * Keeps one shared session whose public fields elapsed, mode and level live on a lazily created
 * instance. applyAndNotify and refresh write the state first and then ask ScreenManager to go to
 * the code that getSceneCode derives from it. clearInstance drops the instance, so the next
 * getInstance starts again from zeros.
 */
package com.jalrinor.alchemix.spawns.state;

import app.screen.flow.ScreenManager;

public class SessionState {

    private static SessionState instance;

    public int elapsed = 0;
    public int mode = 0;
    public int level = 0;

    public static void clearInstance() {
        instance = null;
    }

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }

    // Maps the current mode and level to a scene id; 2 is the fallback.
    public int getSceneCode() {

        // Mode 0 maps only the levels listed. For example, level 7 matches no case, breaks out and
        // gets 2, while level 8 gives 104.
        switch (mode) {

            case 0:
                switch (level) {
                    case 0:
                        return 100;
                    case 1:
                        return 101;
                    case 2:
                        return 121;
                    case 3:
                        return 102;
                    case 4:
                        return 113;
                    case 5:
                        return 114;
                    case 6:
                        return 103;
                    case 8:
                        return 104;
                    case 13:
                        return 108;
                    case 17:
                        return 117;
                    case 20:
                        return 106;
                    case 25:
                        return 118;
                    case 29:
                        return 107;
                    case 41:
                        return 105;
                    case 60:
                        return 115;
                    case 80:
                        return 109;
                    case 120:
                        return 110;
                }
                break;

            case 1:

                if (level == 0) {
                    return 111;
                }
                break;

            case 2:

                if (level == 0) {
                    return 112;
                }
                break;

            case 3:

                if (level == 0) {
                    return 116;
                }
                break;

            case 4:

                if (level == 0) {
                    return 119;
                }
                // Mode 4 is the only mode besides 0 with more than one mapped level; level 4 gives
                // 120.
                if (level == 4) {
                    return 120;
                }
                break;

        }

        return 2;
    }

    /**
     * Re-applies the current mode and level, which zeroes elapsed and navigates again to the same
     * scene code.
     */
    public void refresh(){
        applyAndNotify(mode, level);
    }
    /**
     * State must be set before navigating, because getSceneCode reads the new mode and level.
     */
    public void applyAndNotify(int gameMode, int levelIndex) {
        setState(gameMode, levelIndex);
        ScreenManager.getInstance().goTo(getSceneCode());
    }

    /**
     * Writes elapsed and mode on the shared instance rather than on this, and leaves level and the
     * screen unchanged; a later applyAndNotify or refresh is what navigates.
     */
    public void setMode(int gameMode) {
        SessionState.getInstance().elapsed = 0;
        SessionState.getInstance().mode = gameMode;
    }

    /**
     * Only writes the fields, with no navigation, and resets elapsed every time.
     */
    public void setState(int gameMode, int levelIndex) {

        this.elapsed = 0;
        this.mode = gameMode;
        this.level = levelIndex;
    }
}
