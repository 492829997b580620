/*
 * Holds one lazily created process-wide registry of game listeners, filled by CallbackInstaller
 * and read through the getters. Each getter returns null until its matching setter has run, and a
 * later setter call replaces the earlier listener.
 */
package com.jalrinor.alchemix.game.callbacks;

public class CallbackRegistry {

    private static CallbackRegistry instance;

    private LifecycleListener lifecycleListener;
    private ScoreListener scoreListener;
    private TimerListener timerListener;
    private MessageListener messageListener;

    public static CallbackRegistry getInstance() {
        if (instance == null) instance = new CallbackRegistry();
        return instance;
    }

    /**
     * After reset, the next getInstance builds a new registry with all four listeners null, so the
     * listeners must be installed again.
     */
    public static void reset() { instance = null; }

    public LifecycleListener getLifecycleListener() { return lifecycleListener; }
    public ScoreListener getScoreListener() { return scoreListener; }
    public TimerListener getTimerListener() { return timerListener; }
    public MessageListener getMessageListener() { return messageListener; }

    // Accepted but not stored.
    public void setStateMarker(StateMarker marker) {}
    public void setLifecycleListener(LifecycleListener listener) { this.lifecycleListener = listener; }
    public void setScoreListener(ScoreListener listener) { this.scoreListener = listener; }
    // Accepted but not stored.
    public void setResultMarker(ResultMarker marker) {}
    public void setTimerListener(TimerListener listener) { this.timerListener = listener; }
    public void setMessageListener(MessageListener listener) { this.messageListener = listener; }
}
