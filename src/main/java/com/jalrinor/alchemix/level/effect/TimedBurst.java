package com.jalrinor.alchemix.level.effect;

import app.actor.SceneNode;
import app.core.DisplayState;
import app.game.actor.Cell;
import app.state.GameContext;
import com.jalrinor.alchemix.view.decor.particle.RevealingSprite;

public class TimedBurst extends Cell {
    private float timer = 25;

    public TimedBurst(int col, int row) {
        super();

        // A full-width strip one cell high: x comes from originCol and y from row.
        setSize(GameContext.getContext().cellSize * GameContext.getContext().cols,
                GameContext.getContext().cellSize);
        setPosition(GameContext.getContext().originCol * GameContext.getContext().cellSize,
                row * GameContext.getContext().cellSize);

        for(int pi=0; pi<3; pi++){
            SceneNode revealing = new RevealingSprite(true);
            addChild(revealing);
            revealing.setCenterY(0.75f);
        }
    }

    @Override
    public boolean isBusy() {
        // Busy while the 25-frame timer is at or above zero.
        return timer >= 0;
    }

    @Override
    public void update() {
        super.update();

        timer -= DisplayState.scale;

        if (timer <= 0)
            markFinished();
    }
}
