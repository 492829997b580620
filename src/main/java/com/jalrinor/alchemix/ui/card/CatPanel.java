/*
 * Builds a fading panel that shows one reward: a background card with a title, a backdrop, the
 * reward's icon, a found message and a "Take" button kept in the inherited bubble field. Beneath
 * it, a root node set up in screen space carries two skeleton animations, a character and a speech
 * animation. All content is laid out once in the constructor, and updateContent does no work.
 */
package com.jalrinor.alchemix.ui.card;

import app.actor.SceneNode;
import app.actor.SkeletonActor;
import app.ui.widget.FadingPanel;

import com.jalrinor.alchemix.stage.rules.bonus.RewardCalculator;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.atlas.SpriteRegions;

/** Panel showing a found reward item. */
public class CatPanel extends FadingPanel {
    public CatPanel(int rewardIndex) {
        resetSize();
        // Background with title and item icon
        setRegion(SpriteRegions.cardBackground);
        fitInside(0.68f, 0.6f);
        setCenter(0.5f, 0.45f);
        addLabel(LocalizedText.itemLabel[LocalizedText.selectedLanguage],
            Fonts.mediumFont, 0.65f, 0.5f, 0f);
        addRegionNode(SpriteRegions.rewardBackdrop, 0.7f, 0.5f, 0.5f);
        // The icon comes from RewardCalculator.getRewardIcon with the constructor's rewardIndex,
        // and nothing in this class checks that index.
        addRegionNode(RewardCalculator.getRewardIcon(rewardIndex), 0.35f, 0.5f, 0.5f);
        addFontLabel(Fonts.mediumFont,
            LocalizedText.itemFoundMessage[LocalizedText.selectedLanguage],
            0.5f, 0.2f, getWidth() * 0.75f).setColorPacked(0x3a352fff);
        // "Take" button
        bubble = addLabelNode(SpriteRegions.labelButton, LocalizedText.takeButton[LocalizedText.selectedLanguage],
            Fonts.mediumBoldFont, 0xffffffff, 0.6f, 0.5f, 0.825f);

        // Animated characters, placed in screen coordinates
        SceneNode root = new SceneNode();
        root.resetSize();
        addChild(root);
        // Moving root by the panel's negative world position cancels the panel's own placement, so
        // the fractions used for the children below act in screen space. The world position is
        // read at this point, after fitInside and setCenter, so this step has to follow that
        // layout.
        root.setPosition(-getWorldX(), -getWorldY());
        SceneNode cat = new SkeletonActor(1);
        root.addChild(cat);
        cat.fitInside(0.5f, 0.4f);
        cat.setCenter(0.5f, 0.75f);
        SceneNode speech = new SkeletonActor(10, "cat_talk");
        root.addChild(speech);
        speech.fitInside(0.8f, 0.5f);
        speech.setCenter(1.15f, 0.88f);
    }

    /**
     * No per-update work, so the panel polls no input of its own.
     */
    @Override protected void updateContent() {}
}
