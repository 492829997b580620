/*
 * Builds a not-enough-coins dialog: a localized title, a line stating the amount asked for, a coin
 * counter with a caption and a flipped skeleton glow beside the panel. The constructor lays out
 * every part, and updateContent only reacts to presses on iconSprite.
 */
package com.jalrinor.alchemix.game.stage;

import app.actor.SkeletonActor;
import app.core.DisplayState;
import app.scene.ui.TextLabel;
import app.ui.widget.FadingPanel;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.game.callbacks.CallbackRegistry;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.ui.counter.ScoreCounter;

public class RewardPanel extends FadingPanel {

    private TextLabel iconSprite;

    public RewardPanel(int amount) {
        setRegion(SpriteRegions.regionDialog);
        fitInside(0.68f, 0.45f);
        setCenter(0.5f, 0.35f);
        showBubble(0.15f, 0.95f, 0.02f);

        addTextNode(Fonts.mediumFont, LocalizedText.notEnoughCoinsTitle[LocalizedText.selectedLanguage], 0.5f, 0.32f).setColorPacked(0x3a352fff);
        // Every "%" in the localized text is replaced by the amount; an amount of 150 gives "150"
        // in its place.
        addTextNode(Fonts.mediumFont, LocalizedText.coinsNeededText[LocalizedText.selectedLanguage].replace("%", "" + amount), 0.5f, 0.40f).setColorPacked(0x3a352fff);

        ScoreCounter coinCounter = new ScoreCounter(this, 0.30f);
        coinCounter.setCenter(0.5f, 0.8f);
        coinCounter.addCoinsCaption(0x3a352fff);

        addGlow();
    }

    private void addGlow() {
        SkeletonActor glow = new SkeletonActor(0);
        addChild(glow);
        glow.fitInside(1.0f, 1.25f);
        glow.setCenterX(1.3f);
        // The vertical offset is the screen height minus the panel's world y minus 1.25 glow
        // heights.
        glow.setOffsetY(DisplayState.height - this.getWorldY() - (glow.getHeight() * 1.25f));
        // The glow is mirrored on x only.
        glow.setFlip(true, false);
    }

    @Override
    protected void updateContent() {
        if (iconSprite != null) {
            if (iconSprite.isPressed()) {
                CallbackRegistry.getInstance().getMessageListener().showMessage(iconSprite.getText());
            }
        }
    }
}
