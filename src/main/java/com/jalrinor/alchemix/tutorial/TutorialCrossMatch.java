/*
 * Collects the primary node and the kind-10 node of six cells, (0,3), (2,3), (3,2), (3,4), (4,3)
 * and (6,3), into one list. It shows that list in two text steps that have no focus target. The
 * constructor passes id 7 to the base, which marks that tutorial done.
 */
package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;
import java.util.ArrayList;

/**
 * Two text steps that show the same highlighted nodes: the gem and the glass (kind 10) of six
 * cells.
 */
public class TutorialCrossMatch extends TutorialScreen {

    @Override
    protected void buildLayout() {
        // собираем объекты клеток для отображения
        ArrayList<SceneNode> nodes = new ArrayList<>();
        // Any exception stops collection at that point and keeps the entries already added, and
        // both steps are still built; if getCell(3,2) is null, only the four entries of (0,3) and
        // (2,3) remain.
        try {
            nodes.add(getCell(0, 3).getPrimary());
            nodes.add(getCell(0, 3).findByKindId(10));
            nodes.add(getCell(2, 3).getPrimary());
            nodes.add(getCell(2, 3).findByKindId(10));
            nodes.add(getCell(3, 2).getPrimary());
            nodes.add(getCell(3, 2).findByKindId(10));
            nodes.add(getCell(3, 4).getPrimary());
            nodes.add(getCell(3, 4).findByKindId(10));
            nodes.add(getCell(4, 3).getPrimary());
            nodes.add(getCell(4, 3).findByKindId(10));
            nodes.add(getCell(6, 3).getPrimary());
            nodes.add(getCell(6, 3).findByKindId(10));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ItemBuilder builder = new ItemBuilder();
        builder.addChildren(nodes);
        builder.setText(LocalizedText.glassHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.addChildren(nodes);
        builder.setText(LocalizedText.disposeHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);
    }

    public TutorialCrossMatch() {
        super(7);
    }
}
