package com.jalrinor.alchemix.level.effect;

import app.actor.SceneNode;
import app.game.actor.Cell;
import app.game.base.Piece;
import com.jalrinor.alchemix.resources.atlas.cut.TextureCutCache;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;

public class DebrisEmitter extends Cell {
    private ArrayList<SceneNode> pieces = new ArrayList<SceneNode>();

    public DebrisEmitter(Piece template) {
        super();

        copySizeFrom(template);
        copyPositionFrom(template);

        // With no region there is nothing to cut, so the emitter ends at once with no pieces.
        if (template.getCurrentRegion() == null) {
            markFinished();
            return;
        }

        // cut and store sections
        ArrayList<Texture> cuts = TextureCutCache.getCuts(template.getCurrentRegion());

        if (cuts != null) {
            for (int i = 0; i < cuts.size(); i++) {
                // Each piece takes its size from the emitter, which has already copied the
                // template's size.
                DebrisPiece piece = new DebrisPiece(cuts.get(i), this);
                pieces.add(piece);
                addChild(piece);
            }

            // The template's region is cleared only while it is dying, so it doesn't show
            // alongside its debris.
            if (template.isDying())
                template.clearRegion();
        }
    }

    @Override
    public void update() {
        super.update();

        boolean allFinished = true;

        // If cuts was null the list is empty, so allFinished stays true and the emitter ends on
        // its first update.
        for (int i = 0; i < pieces.size(); i++)
            if (!pieces.get(i).isFinished())
                allFinished = false;

        // end if all pieces are faded
        if (allFinished)
            markFinished();
    }
}
