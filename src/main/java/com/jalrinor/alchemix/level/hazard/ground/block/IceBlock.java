/*
 * A Spider with the ice block region, an ICE trail zone and another label colour; its body is
 * removed and nulled, so Spider.update skips swinging.
 */
package com.jalrinor.alchemix.level.hazard.ground.block;

import app.data.zone.ZoneInfo;
import com.jalrinor.alchemix.atlas.GameRegions;

public class IceBlock extends Spider {

    public IceBlock(int frame) {
        super(frame);
        setKind(15);
        setLayer(26);

        // cellScale is 0.95 here, set by the Spider constructor.
        setRegionAndScale(GameRegions.iceBlockRegion, cellScale);
        setTrailZone(new ZoneInfo("ICE", 0, 0, "DENSITY", "1"));

        numberLabel.setColorPacked(10682367);

        removeChild(body);
        body = null;
    }
}
