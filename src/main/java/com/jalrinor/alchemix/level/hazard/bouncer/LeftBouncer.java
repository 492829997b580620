/*
 * Half-scale bouncer region flipped vertically by scaleY -1, drawn on layer 101 with facing
 * arguments 0.4 and 0.
 */
package com.jalrinor.alchemix.level.hazard.bouncer;

import com.jalrinor.alchemix.atlas.GameRegions;
import com.jalrinor.alchemix.level.hazard.base.FlatBase;

public class LeftBouncer extends FlatBase {
    public LeftBouncer() {
        super();
        setRegionAndScale(GameRegions.bouncerRegion, 0.5f);
        setScaleY(-1);

        layer = 101;
        setFacing(0.4f, 0);
    }

}
