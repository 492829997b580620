/*
 * Single hook that receives a message string for display.
 */
package com.jalrinor.alchemix.game.callbacks;

public interface MessageListener {

    void showMessage(String message);

}
