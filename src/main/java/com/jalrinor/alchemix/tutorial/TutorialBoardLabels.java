/*
 * Builds a five-step tutorial on a board seeded with four placed gems. It opens with two text-only
 * steps, then has two steps that each focus a placed gem while other nodes are highlighted, and
 * ends with a text step. createPieces stores two of the gems in fields that buildLayout later
 * passes to ItemBuilder, so createPieces must run first or mainPiece and altPiece are still null
 * when the steps are built. The constructor passes id 0 to the base, which marks that tutorial
 * done.
 */
package com.jalrinor.alchemix.tutorial;

import app.actor.wobble.GemActor;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class TutorialBoardLabels extends TutorialScreen {
    private GemActor mainPiece;
    private GemActor altPiece;

    @Override
    protected void createPieces() {
        // расставляем новые фигуры на определённые позиции

        placeGem(3, 1, 0);
        placeGem(3, 3, 0);
        // mainPiece at (4,2) is next to altPiece at (3,2), and altPiece lies between the gems at
        // (3,1) and (3,3); altPiece alone gets third argument 1.
        mainPiece = placeGem(4, 2, 0);
        altPiece = placeGem(3, 2, 1);
    }

    @Override
    protected void buildLayout() {
        ItemBuilder builder = new ItemBuilder();
        builder.setText(LocalizedText.emptyFlaskHint[LocalizedText.selectedLanguage], 0.4f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.setText(LocalizedText.fillFlaskHint[LocalizedText.selectedLanguage], 0.4f);
        sequence.addStep(builder);

        // If getCell returns null for (3,1) or (3,3), getPrimary throws here; updateTimer catches
        // it, and the overlay is then never set.
        builder = new ItemBuilder(mainPiece);
        builder.addChild(getCell(3, 1).getPrimary());
        builder.addChild(getCell(3, 3).getPrimary());
        builder.setText(LocalizedText.clickToMoveHint[LocalizedText.selectedLanguage], 0.4f);
        // Both focus steps use marker type 1, the pointer above the gem, unlike every other step
        // in this tutorial.
        builder.setType(1);
        sequence.addStep(builder);

        builder = new ItemBuilder(altPiece);
        builder.addChild(getCell(3, 1).getPrimary());
        builder.addChild(getCell(3, 3).getPrimary());
        // mainPiece is added as a highlighted child, so both gems of the pair show while altPiece
        // has the focus.
        builder.addChild(mainPiece);
        builder.setText(LocalizedText.swapNeighborHint[LocalizedText.selectedLanguage], 0.4f);
        builder.setType(1);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.setText(LocalizedText.keepCollectingHint[LocalizedText.selectedLanguage], 0.4f);
        sequence.addStep(builder);

    }

    public TutorialBoardLabels() {
        super(0);
    }
}
