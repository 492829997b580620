/*
 * Exit half of a linked pair: it sits at its own grid cell, keeps a reference back to the entry
 * piece and blinks between two teleport-out regions on the same 30-unit countdown as the entry.
 */
package app.actor.timed;

import app.core.DisplayState;
import app.game.base.Piece;
import com.jalrinor.alchemix.atlas.GameRegions;

public class LinkedBlinkingActor extends Piece {

    private float timer = 30;

    public LinkedBlinkingActor(Piece entry, int x, int y) {
        setLayer(104);
        // The grid cell is the destination passed in. ActorFactory adds this piece to its result
        // only after it has placed the zone's other pieces, so the destination is not overwritten.
        setGrid(x, y);
        this.setRegionAndScale(GameRegions.teleportOutRegion, 0.75f);
        setFacing(0.4f, 1);

        // The entry and exit point at each other; ActorFactory completes the link by calling
        // setParentPiece on the entry.
        this.next = entry;

        removeStatus(1000);
        removeStatus(1001);
        addStatus(1017);
        addStatus(1005);
    }

    @Override
    public void update() {
        super.update();


        timer -= DisplayState.scale;
        // Because the timer drops by DisplayState.scale, a larger scale makes the blink faster.
        if (timer <= 0) {
            setRegion(getRegion() == GameRegions.teleportOutRegion ? GameRegions.teleportOutBlinkRegion : GameRegions.teleportOutRegion);
            timer = 30;
        }
    }
}
