/*
 * A Piece whose constructor calls die() before any subclass constructor code runs.
 */
package com.jalrinor.alchemix.level.hazard.base;

import app.game.base.Piece;

public class FlatBase extends Piece {

    public FlatBase() {
        die();
    }
}
