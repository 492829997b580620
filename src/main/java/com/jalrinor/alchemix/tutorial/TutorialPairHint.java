package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import app.actor.wobble.GemActor;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;
import java.util.ArrayList;

/**
 * Two-step swap hint on placed gems, with the ice (kind 2) of the cell under altPiece
 * highlighted.
 */
public class TutorialPairHint extends TutorialScreen {
    private GemActor mainPiece;
    private GemActor altPiece;
    private ArrayList<SceneNode> pieces;

    @Override
    protected void createPieces() {
        pieces = new ArrayList<>();

        mainPiece = placeGem(5, 4, 0);
        pieces.add(mainPiece);
        altPiece  = placeGem(4, 4, 1);
        pieces.add(altPiece);
        pieces.add(placeGem(4, 3, 0));
        pieces.add(placeGem(4, 5, 0));
    }

    @Override
    protected void buildLayout() {
        // Cell (4,4), where altPiece sits, needs ice (kind 2); otherwise no steps are added.
        if (getCell(4, 4) == null ||
                getCell(4, 4).findKindId(2) == null) {
            return;
        }

        // The ice is inserted ahead of the gems so that it comes first in the highlighted
        // list.
        pieces.add(0, getCell(4, 4).findKindId(2));

        ItemBuilder builder = new ItemBuilder(mainPiece);
        builder.addChildren(pieces);
        builder.setText(LocalizedText.iceTileHint[LocalizedText.selectedLanguage], 0.45f);
        // Both steps show the same hint text and differ only in which gem is focused.
        sequence.addStep(builder);

        builder = new ItemBuilder(altPiece);
        builder.addChildren(pieces);
        builder.setText(LocalizedText.iceTileHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);
    }

    public TutorialPairHint() {
        super(2);
    }
}
