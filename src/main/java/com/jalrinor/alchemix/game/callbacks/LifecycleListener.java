/*
 * Start and stop hooks plus an activity query for a lifecycle listener.
 */
package com.jalrinor.alchemix.game.callbacks;

public interface LifecycleListener {

    void onStart();
    void onStop();
    boolean isActive();
}
