/*
 * createPieces places four gems around cell (3,3) and collects them in pieces. buildLayout then
 * puts the slime node of that cell at the front of the list. It builds three steps that all
 * highlight the whole list: one with no focus, one focused on mainPiece and one on altPiece. The
 * constructor passes id 14 to the base, which marks that tutorial done.
 */
package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import app.actor.wobble.GemActor;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;
import java.util.ArrayList;

/**
 * Three hint steps that all highlight the same nodes, each told by character 21.
 */
public class TutorialBonusGem extends TutorialScreen {
    private GemActor mainPiece;
    private GemActor altPiece;
    /**
     * Filled by createPieces and extended by buildLayout; the same list is passed to all three
     * steps, so createPieces must have run before buildLayout.
     */
    private ArrayList<SceneNode> pieces;

    @Override
    protected void createPieces() {
        pieces = new ArrayList<>();

        mainPiece = placeGem(4, 3, 0);
        pieces.add(mainPiece);
        altPiece  = placeGem(3, 3, 1);
        pieces.add(altPiece);
        pieces.add(placeGem(3, 2, 0));
        pieces.add(placeGem(3, 4, 0));
    }

    @Override
    protected void buildLayout() {
        // The cell (3,3) where altPiece is placed must hold slime (kind 12); otherwise no steps
        // are added.
        if (getCell(3, 3) == null ||
                getCell(3, 3).findKindId(12) == null) {
            return;
        }

        // Index 0 puts the slime first, and the list becomes slime, mainPiece (4,3), altPiece
        // (3,3), then the gems at (3,2) and (3,4).
        pieces.add(0, getCell(3, 3).findKindId(12));

        ItemBuilder builder = new ItemBuilder();
        builder.addChildren(pieces);
        builder.setText(LocalizedText.spreadSlimeHint[LocalizedText.selectedLanguage], 0.45f);
        // Every step here shows character 21 beside its bubble.
        builder.setCharacterIndex(21);
        sequence.addStep(builder);

        builder = new ItemBuilder(mainPiece);
        builder.addChildren(pieces);
        builder.setText(LocalizedText.collectJewelsSlimeHint[LocalizedText.selectedLanguage], 0.45f);
        builder.setCharacterIndex(21);
        sequence.addStep(builder);

        builder = new ItemBuilder(altPiece);
        builder.addChildren(pieces);
        builder.setText(LocalizedText.slimeSpreadHint[LocalizedText.selectedLanguage], 0.45f);
        builder.setCharacterIndex(21);
        sequence.addStep(builder);
    }

    public TutorialBonusGem() {
        super(14);
    }
}
