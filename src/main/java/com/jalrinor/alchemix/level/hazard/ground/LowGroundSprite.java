/*
 * A Piece that adds status 1019 on construction, inherited by subclasses.
 */
package com.jalrinor.alchemix.level.hazard.ground;

import app.game.base.Piece;

public class LowGroundSprite extends Piece {

    public LowGroundSprite() {
        addStatus(1019);
    }
}
