package com.jalrinor.alchemix.level.effect;

import app.actor.SceneNode;
import app.core.DisplayState;
import app.game.actor.Cell;
import app.state.GameContext;
import com.jalrinor.alchemix.view.decor.particle.RevealingSprite;

public class TimedSpray extends Cell {
    private float timer = 25;

    public TimedSpray(int col, int row) {
        super();

        // A full-height strip one cell wide: x comes from col and y from originRow.
        setSize(GameContext.getContext().cellSize,
                GameContext.getContext().cellSize * GameContext.getContext().rows);
        setPosition(col * GameContext.getContext().cellSize,
                GameContext.getContext().originRow * GameContext.getContext().cellSize);

        for(int pi=0; pi<3; pi++){
            SceneNode revealing = new RevealingSprite(false);
            addChild(revealing);
            revealing.setCenterX(0.7f);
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
