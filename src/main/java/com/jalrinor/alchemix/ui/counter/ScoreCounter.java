/*
 * Shows the player's coin total from GameProgress next to a coin icon. It checks that total on
 * every update and lays the label out again only when the value changes. The counter background
 * region sizes the node at construction and is then cleared, so only the icon, the label and an
 * optional caption are drawn. lastValue starts at -1 so that the first refresh always writes the
 * text. setFontAndColor resets it to -1 so the label is laid out again under the new font.
 */
package com.jalrinor.alchemix.ui.counter;

import app.actor.SceneNode;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class ScoreCounter extends SceneNode {
    private FontLabel label;
    private SceneNode icon;
    /**
     * This is the last coin value shown; -1 means nothing has been shown yet and forces the next
     * refresh.
     */
    int lastValue;

    public ScoreCounter(SceneNode container, float factorWidth) {
        super();
        this.lastValue = -1;
        this.setRegion(SpriteRegions.counterBackground);
        container.addChild(this);
        this.setWidthKeepAspect(factorWidth);
        this.init();
    }

    public ScoreCounter(SceneNode container, float factorWidth, float factorHeight) {
        super();
        this.lastValue = -1;
        this.setRegion(SpriteRegions.counterBackground);
        container.addChild(this);
        // The size is the reference size scaled by each factor on its own, so the aspect ratio can
        // change, unlike the one-factor constructor.
        this.setSize(this.getReferenceWidth() * factorWidth, this.getReferenceHeight() * factorHeight);
        this.init();
    }

    /**
     * If the text is wider than 60% of the counter, for example over 120 for a counter 200 wide,
     * the label drops to mediumFont. Nothing here switches it back, so a later shorter value keeps
     * the smaller font until setFontAndColor runs. After centering at 0.63, the label is pushed
     * past the icon if it would overlap it.
     */
    private void refresh() {
        if (GameProgress.getInstance().getCoins() != this.lastValue) {
            this.lastValue = GameProgress.getInstance().getCoins();
            this.label.setText(GameProgress.getInstance().getCoins() + "");
            // Switch to a smaller font when the number gets too wide.
            if (this.label.getWidth() > this.getWidth() * 0.6F) {
                this.label.setFont(Fonts.mediumFont);
            }

            this.label.setCenter(0.63F, 0.5F);
            if (this.icon != null && this.label.getWorldX() < this.icon.getWorldX() + this.icon.getWidth()) {
                this.label.setOffsetX(this.icon.getOffsetX() + this.icon.getWidth());
            }

        }
    }

    private void addIcon() {
        SceneNode newIcon = new SceneNode(SpriteRegions.coinIcon);
        this.addChild(newIcon);
        newIcon.scaleToHeight(1.3F);
        newIcon.setCenter(0.1F, 0.5F);
        this.icon = newIcon;
    }

    private void addLabel() {
        this.label = this.addTextNode(Fonts.mediumBoldFont, "", 0.5F, 0.5F);
        this.label.setColorPacked(-1);
        this.refresh();
    }

    /**
     * The icon is added before the label because refresh, which addLabel calls, moves the label
     * away from the icon.
     */
    private void init() {
        this.addIcon();
        this.addLabel();
        this.clearRegion();
    }

    @Override
    public void update() {
        super.update();
        this.refresh();
    }

    public void addCoinsCaption(int color) {
        this.addTextNode(Fonts.smallFont, LocalizedText.yourCoinsLabel[LocalizedText.selectedLanguage], 0.5F, -0.4F).setColorPacked(color);
    }

    public void setFont(BitmapFont font) {
        this.setFontAndColor(font, -1);
    }

    public void setFontAndColor(BitmapFont font, int color) {
        if (this.label != null) {
            this.label.setFont(font);
            this.label.setColorPacked(color);
            this.lastValue = -1;
            this.refresh();
        }

    }
}
