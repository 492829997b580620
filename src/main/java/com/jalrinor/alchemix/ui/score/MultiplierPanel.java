/*
 * Lays out ScoreMultiplier icons in a row inside a container node. The container is re-centred in
 * this panel, which is sized as a ratio of its parent.
 */
package com.jalrinor.alchemix.ui.score;

import app.actor.SceneNode;

import app.game.physics.Counter;

import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.ui.font.FontLabel;

import java.util.ArrayList;

public class MultiplierPanel extends SceneNode {
    private ArrayList<ScoreMultiplier> items = new ArrayList();
    private SceneNode container = new SceneNode();

    public MultiplierPanel(SceneNode parent, float y, float ratio) {
        super();
        parent.addChild(this);
        this.setSize(parent.getWidth() * ratio, parent.getHeight() * ratio);
        this.addChild(this.container);
        this.container.setHeight(this.getHeight());
    }

    /**
     * The item size is the panel width divided by the item count, minus the width of "x99 " in
     * mediumFont, capped at the panel height. For example, a width of 300, one item and a 60-wide
     * sample give 240, and an 80-high panel caps that at 80. Each item goes at the container's
     * current right edge, the container grows by the item's width plus that gap, and then it is
     * re-centred.
     */
    public void addMultiplier(Counter multiplier) {
        int count = this.items.size() + 1;
        SceneNode dummy = new FontLabel(Fonts.mediumFont, "x99 ");
        float itemHeight = this.getWidth() / count - dummy.getWidth();
        if (itemHeight > this.getHeight()) {
            itemHeight = this.getHeight();
        }

        ScoreMultiplier newMultiplier = new ScoreMultiplier(itemHeight, multiplier.getId(), multiplier.getValue());
        if (multiplier.getId() != 4) {
            newMultiplier.setScale(0.9f);
        }

        this.container.addChild(newMultiplier);
        newMultiplier.setPosition(this.container.getWidth(), (this.container.getHeight() - newMultiplier.getHeight()) / 2.0f);
        this.container.setWidth(this.container.getWidth() + newMultiplier.getWidth() + dummy.getWidth());
        this.container.setCenter(0.5f, 0.5f);
    }
}
