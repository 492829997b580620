package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;
import java.util.ArrayList;

/**
 * Two text steps that show the same highlighted nodes: the item and layer 10 of six cells.
 */
public class TutorialCrossMatch extends TutorialScreen {

    @Override
    protected void buildLayout() {
        // собираем объекты клеток для отображения
        ArrayList<SceneNode> nodes = new ArrayList<>();
        // A missing cell stops the adding at that point; nodes added before it are kept and still
        // shown.
        try {
            nodes.add(getCell(0, 3).getItem());
            nodes.add(getCell(0, 3).getLayer(10));
            nodes.add(getCell(2, 3).getItem());
            nodes.add(getCell(2, 3).getLayer(10));
            nodes.add(getCell(3, 2).getItem());
            nodes.add(getCell(3, 2).getLayer(10));
            nodes.add(getCell(3, 4).getItem());
            nodes.add(getCell(3, 4).getLayer(10));
            nodes.add(getCell(4, 3).getItem());
            nodes.add(getCell(4, 3).getLayer(10));
            nodes.add(getCell(6, 3).getItem());
            nodes.add(getCell(6, 3).getLayer(10));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No focus piece is given, so these steps only display text over the highlighted nodes.
        ItemBuilder builder = new ItemBuilder();
        builder.addChildren(nodes);
        builder.setText(LocalizedText.glassHint[LocalizedText.selectedLanguage], 0.45f);
        scene.addStep(builder);

        builder = new ItemBuilder();
        builder.addChildren(nodes);
        builder.setText(LocalizedText.disposeHint[LocalizedText.selectedLanguage], 0.45f);
        scene.addStep(builder);
    }

    public TutorialCrossMatch() {
        super(7);
    }
}
