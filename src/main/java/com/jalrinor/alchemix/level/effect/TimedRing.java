/*
 * Places a splash particle ring at a grid cell and finishes the cell after a 120-frame timer,
 * counted down by DisplayState.scale each update. isBusy turns false once the ring's particles
 * finish, even while the timer still runs.
 */
package com.jalrinor.alchemix.level.effect;

import app.actor.ParticleNode;
import app.core.DisplayState;
import app.game.actor.Cell;
import app.state.GameContext;
import com.jalrinor.alchemix.resources.ParticleEffects;

public class TimedRing extends Cell {
    private ParticleNode ring;
    private float timer = 120;

    public TimedRing(int col, int row) {
        super();
        placeRing(col, row, 4);
    }
    
    public TimedRing(int col, int row, float scale) {
        super();
        placeRing(col, row, scale);
    }
    
    private void placeRing(int col, int row, float scale){
        // Adding 0.5 centres the ring in its cell: cellSize 40 and col 2 give x = 100.
        alignCenter(
                GameContext.getContext().cellSize * (col + 0.5f),
                GameContext.getContext().cellSize * (row + 0.5f));

        // ring
        ring = new ParticleNode(ParticleEffects.createSplashEffect(), scale);
        addChild(ring);
    }

    @Override
    public boolean isBusy() {
        // Busy until the 120-frame timer drops below zero or the ring finishes, whichever comes
        // first.
        return !(timer < 0) && ring.isFinished() == false;
    }

    @Override
    public void update() {
        super.update();

        timer -= DisplayState.scale;

        if (timer <= 0)
            markFinished();
    }
}
