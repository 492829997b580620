package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import app.actor.wobble.GemActor;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;
import java.util.ArrayList;

/**
 * Two-step swap hint: each step focuses one of the placed gems, with the row of pieces and two
 * cell layers shown around it.
 */
public class TutorialFirstSwap extends TutorialScreen {
    private GemActor mainPiece;
    private GemActor altPiece;
    private ArrayList<SceneNode> pieces;

    @Override
    protected void createPieces() {
        pieces = new ArrayList<>();

        // The focused gem and the one it swaps with are kept as fields because buildLayout makes a
        // step for each of them.
        mainPiece = placeGem(3, 0, 0);
        pieces.add(mainPiece);
        altPiece  = placeGem(3, 1, 1);
        pieces.add(altPiece);
        pieces.add(placeGem(2, 1, 0));
        pieces.add(placeGem(4, 1, 0));
    }

    @Override
    protected void buildLayout() {
        // Both cells and their box (kind 5) must exist; otherwise no steps are added and the
        // sequence stays empty.
        if (getCell(2, 2) == null ||
                getCell(2, 2).findKindId(5) == null ||
                getCell(4, 2) == null ||
                getCell(4, 2).findKindId(5) == null) {
            return;
        }

        // Inserted at index 0, so the box of cell (4,2) ends up first and the box of cell
        // (2,2) second, ahead of the gems.
        pieces.add(0, getCell(2, 2).findKindId(5));
        pieces.add(0, getCell(4, 2).findKindId(5));

        ItemBuilder builder = new ItemBuilder(mainPiece);
        builder.addChildren(pieces);
        builder.setText(LocalizedText.boxHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder(altPiece);
        builder.addChildren(pieces);
        builder.setText(LocalizedText.boxHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);
    }

    public TutorialFirstSwap() {
        super(4);
    }
}
