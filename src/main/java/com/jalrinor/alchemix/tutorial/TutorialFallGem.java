/*
 * createPieces places four gems around (3,7) and records them in pieces. buildLayout then puts the
 * kind-4 node of cell (3,1) at the front of the list. It builds two focused steps with no text,
 * one on mainPiece and one on altPiece, and ends with a plain text step. The constructor passes id
 * 6 to the base, which marks that tutorial done.
 */
package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import app.actor.wobble.GemActor;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;
import java.util.ArrayList;

public class TutorialFallGem extends TutorialScreen {
    private GemActor mainPiece;
    private GemActor altPiece;
    private ArrayList<SceneNode> pieces;

@Override
    protected void createPieces() {
        pieces = new ArrayList<>();

        mainPiece = placeGem(3, 7, 1);
        pieces.add(mainPiece);
        altPiece  = placeGem(2, 7, 0);
        pieces.add(altPiece);
        pieces.add(placeGem(3, 6, 0));
        pieces.add(placeGem(3, 8, 0));
    }

    @Override
    protected void buildLayout() {
        // Without cell (3,1) and its key (kind 4), an error is printed and no steps are added.
        if (getCell(3, 1) == null ||
                getCell(3, 1).findKindId(4) == null) {
            System.out.println("ERROR TUTORIAL FALL GEM");
            return;
        }

        // The key is put first, ahead of the four placed gems.
        pieces.add(0, getCell(3, 1).findKindId(4));

        ItemBuilder builder = new ItemBuilder(mainPiece);
        builder.addChildren(pieces);
        // Both focus steps are shifted vertically by a fifth of a cell; with a cell size of 100
        // the offset is (0, 20).
        builder.setOffset(0, getCellSize() * 0.2f);
        sequence.addStep(builder);

        builder = new ItemBuilder(altPiece);
        builder.addChildren(pieces);
        builder.setOffset(0, getCellSize() * 0.2f);
        sequence.addStep(builder);

        // The last step has no focus and no highlighted nodes, only text.
        builder = new ItemBuilder();
        builder.setText(LocalizedText.moveKeysHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);
    }

    public TutorialFallGem() {
        super(6);
    }
}
