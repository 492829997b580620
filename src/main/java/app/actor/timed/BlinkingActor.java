/*
 * Blinking piece that flips between two teleport-in texture regions on a countdown, drawn at
 * three-quarter scale on its own layer.
 */
package app.actor.timed;

import app.core.DisplayState;
import app.game.base.Piece;
import com.jalrinor.alchemix.atlas.GameRegions;

public class BlinkingActor extends Piece {

    /**
     * Countdown in DisplayState.scale units; it refills to 30, so at a scale of 1 the region flips
     * every 30 updates.
     */
    private float timer = 30;

    public BlinkingActor() {
        setLayer(103);
        this.setRegionAndScale(GameRegions.teleportInRegion, 0.75f);
        setFacing(0.4f, 0);

        removeStatus(1000);
        addStatus(1016);
        addStatus(1006);
        removeStatus(1001);
    }

    @Override
    public void update() {
        super.update();

        timer -= DisplayState.scale;
        if (timer <= 0) {
            // The flip compares against the current region, so any region other than
            // teleportInRegion is replaced by it on the next flip.
            setRegion(getRegion() == GameRegions.teleportInRegion ? GameRegions.teleportInBlinkRegion : GameRegions.teleportInRegion);
            timer = 30;
        }
    }
}
