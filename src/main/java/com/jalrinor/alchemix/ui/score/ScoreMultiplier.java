/*
 * Shows the icon for a reward type, fitted into a square of the given size, with an "x" plus value
 * label beside it.
 */
package com.jalrinor.alchemix.ui.score;

import app.actor.SceneNode;

import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.reward.RewardUtil;
import com.jalrinor.alchemix.ui.font.FontLabel;

public class ScoreMultiplier extends SceneNode {
    private FontLabel label;

    public ScoreMultiplier(float size, int type, int value) {
        super();
        this.setRegion(RewardUtil.getIcon(type));
        this.fitInsideSquare(size);
        this.createLabel(value);
    }

    private void createLabel(int value) {
        this.label = new FontLabel(Fonts.mediumBoldFont, "x" + value);
        this.addChild(this.label);
        this.label.setCenterY(0.8f);
        // The label's offset is 80% of the fitted width, so it follows the size that
        // fitInsideSquare chose.
        this.label.setOffsetX(this.getWidth() * 0.8f);
    }
}
