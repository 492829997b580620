/*
 * Half-scale bouncer region left unflipped, on layer 100, one below LeftBouncer, with facing
 * arguments 0.4 and 1.
 */
package com.jalrinor.alchemix.level.hazard.bouncer;

import com.jalrinor.alchemix.atlas.GameRegions;
import com.jalrinor.alchemix.level.hazard.base.FlatBase;

public class RightBouncer extends FlatBase {
    public RightBouncer() {
        super();
        setRegionAndScale(GameRegions.bouncerRegion, 0.5f);
        layer = 100;
        setFacing(0.4f, 1);
    }

}
