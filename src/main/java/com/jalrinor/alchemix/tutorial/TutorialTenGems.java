/*
 * Collects the primary node and the kind-8 node of cell (3,3) and its four diagonal neighbours,
 * giving up to ten entries. It shows that list in two text steps that have no focus target. The
 * constructor passes id 8 to the base, which marks that tutorial done.
 */
package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;
import java.util.ArrayList;

/**
 * Two text steps that both highlight the gem and beetle (kind 8) of the centre cell and its four
 * diagonal neighbours.
 */
public class TutorialTenGems extends TutorialScreen {

    @Override
    protected void buildLayout() {
        // собираем объекты клеток для отображения
        ArrayList<SceneNode> nodes = new ArrayList<>();
        // A missing cell throws and ends collection there, keeping earlier entries. If (4,4) is
        // missing, nodes holds only the four entries of (3,3) and (2,2), and both steps still use
        // it.
        try {
            nodes.add(getCell(3, 3).getPrimary());
            nodes.add(getCell(3, 3).findByKindId(8));
            nodes.add(getCell(2, 2).getPrimary());
            nodes.add(getCell(2, 2).findByKindId(8));
            nodes.add(getCell(4, 4).getPrimary());
            nodes.add(getCell(4, 4).findByKindId(8));
            nodes.add(getCell(2, 4).getPrimary());
            nodes.add(getCell(2, 4).findByKindId(8));
            nodes.add(getCell(4, 2).getPrimary());
            nodes.add(getCell(4, 2).findByKindId(8));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ItemBuilder builder = new ItemBuilder();
        builder.addChildren(nodes);
        builder.setText(LocalizedText.beetlesHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.addChildren(nodes);
        builder.setText(LocalizedText.catchBeetlesHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);
    }

    public TutorialTenGems() {
        super(8);
    }
}
