package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import app.game.base.Piece;
import app.actor.wobble.GemActor;
import app.state.GameContext;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;
import java.util.ArrayList;

/**
 * Places the swap gems in the filter colour of the first type-2 piece, then highlights the cells
 * under type-2 pieces.
 */
public class TutorialHintSwap extends TutorialScreen {
    private GemActor mainPiece;
    private GemActor altPiece;
    private ArrayList<SceneNode> pieces;

    @Override
    protected void createPieces() {
        pieces = new ArrayList<>();

        // берём фильтр первой фигуры типа 2
        // и расставляем новые на определённые позиции

        Piece chosen = getPieces(2).get(0);
        // A filter of -1 skips placing any gems, so both fields stay null and buildLayout falls
        // back to text-only steps.
        int filter = chosen.getFilter();
        if (filter != -1) {
            mainPiece = placeGem(3, 4, filter);
            pieces.add(mainPiece);
            // The neighbouring colour always differs from filter: for example, with gemTypes
            // 5, filter 4 gives 3 and filter 2 gives 3.
            altPiece = placeGem(3, 3, filter < GameContext.getContext().gemTypes - 1 ?
                    filter + 1 : filter - 1);
            pieces.add(altPiece);
            pieces.add(placeGem(2, 3, filter));
            pieces.add(placeGem(4, 3, filter));
        }
    }

    @Override
    protected void buildLayout() {
        try {
            // The ice (kind 2) and gem (kind 1) of every ice cell are added after the placed gems;
            // a failing cell stops the loop but earlier entries are kept.
            ArrayList<Piece> underIce = getPieces(2);
            // добавляем слои клеток, на которых стоят эти фигуры
            for (int i = 0; i < underIce.size(); i++) {
                int gx = underIce.get(i).getGridX();
                int gy = underIce.get(i).getGridY();
                pieces.add(getCell(gx, gy).findByKindId(2));
                pieces.add(getCell(gx, gy).findByKindId(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The focused steps need both gems; without them the same two hints run with no focus
        // piece.
        if (mainPiece != null && altPiece != null) {
            ItemBuilder builder = new ItemBuilder();
            builder.addChildren(pieces);
            builder.setText(LocalizedText.coloredIceHint[LocalizedText.selectedLanguage], 0.55f);
            sequence.addStep(builder);

            builder = new ItemBuilder(mainPiece);
            builder.addChildren(pieces);
            builder.setText(LocalizedText.coloredIceBreakHint[LocalizedText.selectedLanguage], 0.55f);
            sequence.addStep(builder);

            builder = new ItemBuilder(altPiece);
            builder.addChildren(pieces);
            builder.setText(LocalizedText.coloredIceBreakHint[LocalizedText.selectedLanguage], 0.55f);
            sequence.addStep(builder);
        } else {
            ItemBuilder builder = new ItemBuilder();
            builder.addChildren(pieces);
            builder.setText(LocalizedText.coloredIceHint[LocalizedText.selectedLanguage], 0.55f);
            sequence.addStep(builder);

            builder = new ItemBuilder();
            builder.addChildren(pieces);
            builder.setText(LocalizedText.coloredIceBreakHint[LocalizedText.selectedLanguage], 0.55f);
            sequence.addStep(builder);
        }
    }

    public TutorialHintSwap() {
        super(10);
    }
}
