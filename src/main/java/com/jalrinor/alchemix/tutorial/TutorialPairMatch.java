/*
 * Collects the kind-6 nodes of cells (0,4) and (8,4) and shows them in two text steps that have no
 * focus target. The constructor passes id 9 to the base, which marks that tutorial done.
 */
package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;
import java.util.ArrayList;

/**
 * Two text steps that both highlight the lights (kind 6) of cells (0,4) and (8,4).
 */
public class TutorialPairMatch extends TutorialScreen {

    @Override
    protected void buildLayout() {
        // собираем объекты клеток для отображения
        ArrayList<SceneNode> nodes = new ArrayList<>();
        // If cell (0,4) is missing, the exception leaves nodes empty; if only (8,4) is missing,
        // one node remains. Either way both steps are still added.
        try {
            nodes.add(getCell(0, 4).findByKindId(6));
            nodes.add(getCell(8, 4).findByKindId(6));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ItemBuilder builder = new ItemBuilder();
        builder.addChildren(nodes);
        builder.setText(LocalizedText.lightsHint[LocalizedText.selectedLanguage], 0.55f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.addChildren(nodes);
        builder.setText(LocalizedText.allLightsHint[LocalizedText.selectedLanguage], 0.55f);
        sequence.addStep(builder);
    }

    public TutorialPairMatch() {
        super(9);
    }
}
