/*
 * A low ground sprite made solid on construction, before subclass constructors run.
 */
package com.jalrinor.alchemix.level.hazard.ground.block;

import com.jalrinor.alchemix.level.hazard.ground.LowGroundSprite;

public class AnchoredSprite extends LowGroundSprite {

    public AnchoredSprite() {
        setSolid(true);
    }
}
