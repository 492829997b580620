/*
 * Builds a hint panel near the top of the screen whose message depends on type. Types 0 to 3
 * choose a localized string, and any other type shows empty text. Every type gets a cancel button,
 * and type 2 also gets a yes button, which moves cancel to the right. Owners read isPrimaryDone
 * and isSecondaryDone after updates. Each flag stays set once it is set, because nothing here
 * clears it.
 */
package com.jalrinor.alchemix.ui.result.badge;

import app.actor.SceneNode;
import app.core.DisplayState;
import app.scene.ui.TextLabel;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;

public class LevelBadge extends SceneNode {
    private boolean primaryDone = false;
    private boolean secondaryDone = false;
    private TextLabel cancelButton;
    private TextLabel yesButton;

    public LevelBadge(int type) {
        super.setRegion(SpriteRegions.panelBackground);
        this.fitInside(0.95f, 0.175f);
        this.setCenterX(0.5f);
        // Placing the panel at 105% of its height below DisplayState.height leaves a gap of 5% of
        // the panel height at that edge.
        this.setOffsetY(DisplayState.height - this.getHeight() * 1.05f);
        SceneNode child = this.addRegionNode(SpriteRegions.panelBackground, 1, 0.5f, 0.5f);
        child.setAlpha(0.5f);
        this.addFontLabel(Fonts.mediumFont, this.getLabelText(type), 0.5f, 0.325f, this.getWidth() * 0.8f).setColorPacked(0x3A352FFF);
        this.cancelButton = this.addLabelNode(SpriteRegions.panelButton, 0.2f, 0.5f, 0.75f);
        this.cancelButton.addTextFull(Fonts.smallFont, LocalizedText.cancelButton[LocalizedText.selectedLanguage], 0.5f, 0.5f, 0x3A352FFF);
        if (this.hasSecondary(type)) {
            this.yesButton = new TextLabel(SpriteRegions.panelButtonSecondary);
            this.addChild(this.yesButton);
            // The yes button copies its size from cancel after cancel is sized, so the two match,
            // at 0.35 and 0.65 across the panel.
            this.yesButton.copySizeFrom(this.cancelButton);
            this.yesButton.setCenter(0.35f, 0.75f);
            this.yesButton.addTextFull(Fonts.smallFont, LocalizedText.yesButton[LocalizedText.selectedLanguage], 0.5f, 0.5f, 0x3A352FFF);
            this.cancelButton.setCenterX(0.65f);
        }
    }

    private String getLabelText(int type) {
        switch (type) {
            case 0:
                return LocalizedText.tapDestroyHint[LocalizedText.selectedLanguage];
            case 1:
                return LocalizedText.swapWithoutEndingHint[LocalizedText.selectedLanguage];
            case 2:
                return LocalizedText.shuffleConfirmPrompt[LocalizedText.selectedLanguage];
            case 3:
                return LocalizedText.lightningHint[LocalizedText.selectedLanguage];
        }
        return "";
    }

    private boolean hasSecondary(int type) {
        return type == 2;
    }

    @Override
    public void update() {
        super.update();
        // A missing cancel button also counts as done.
        if (this.cancelButton == null || this.cancelButton.isPressed()) {
            this.primaryDone = true;
        }
        if (this.yesButton != null && this.yesButton.isPressed()) {
            this.secondaryDone = true;
        }
    }

    public boolean isPrimaryDone() {
        return this.primaryDone;
    }

    /**
     * This reports true when there is no yes button, so callers can check both flags without
     * knowing the type.
     */
    public boolean isSecondaryDone() {
        return this.yesButton == null || this.secondaryDone;
    }
}
