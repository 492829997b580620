/*
 * Fills the shared CallbackRegistry with empty listener objects so that code reading its getters
 * gets a non-null listener rather than null. installCallbacks must run again after any
 * CallbackRegistry.reset, because reset drops the stored instance and the fresh registry starts
 * with every listener unset.
 */
package com.jalrinor.alchemix.game.callbacks;

public class CallbackInstaller {

    // Registers no-op implementations for every callback.
    public static void installCallbacks() {
        // The registry discards both marker objects, so this call and the ResultMarker call leave
        // its state unchanged.
        CallbackRegistry.getInstance().setStateMarker(new StateMarker() {
        });

        CallbackRegistry.getInstance().setLifecycleListener(new LifecycleListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            // Always false here, so this default lifecycle listener never reports itself active.
            @Override
            public boolean isActive() {
                return false;
            }
        });

        // Each score hook ignores its arguments, so failed levels, round ends and bonuses have no
        // effect until another listener replaces this one.
        CallbackRegistry.getInstance().setScoreListener(new ScoreListener() {
            @Override
            public void onScoreChanged(int mode, int level, boolean hasRetries, int retriesLeft) {
            }

            @Override
            public void onRoundEnd(boolean turnsBought, int mode, int level) {
            }

            @Override
            public void onBonus(int level, int digit, int bonus) {
            }
        });

        CallbackRegistry.getInstance().setResultMarker(new ResultMarker() {
        });

        CallbackRegistry.getInstance().setTimerListener(new TimerListener() {
            @Override
            public void onTick(int pack, int level, int stars) {
            }

            @Override
            public void onReset() {
            }

            @Override
            public int getDelay(int level) {
                // Zero turns are returned for every level until a real listener is set, so each
                // level keeps its own.
                return 0;
            }
        });

        CallbackRegistry.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void showMessage(String message) {
            }
        });
    }
}
