/*
 * Empty marker type, accepted by the registry's setter but never stored.
 */
package com.jalrinor.alchemix.game.callbacks;

public interface StateMarker {
}
