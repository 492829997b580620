/*
 * Draws one day card in a daily reward row: a framed card labelled with its day number and pinned
 * at the top, with a title on the first card. setState clears earlier sprites, then shows a day
 * symbol for states 0 and 2 (bouncing in state 2) or a badge for state 1. showResults fades the
 * symbol and brings in a panel of counter multipliers with a burst of bubbles, while showBanner
 * fades in a come-back-tomorrow message instead. On each update, finished bubbles are pruned from
 * the tracked list.
 */
package com.jalrinor.alchemix.ui.level;

import app.actor.SceneNode;
import app.game.physics.Counter;
import com.jalrinor.alchemix.animation.BounceEffect;
import com.jalrinor.alchemix.animation.ValueSlider;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.view.decor.particle.Bubble;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.ui.font.WrappedFontLabel;
import com.jalrinor.alchemix.ui.score.MultiplierPanel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class LevelCard extends SceneNode {

    private int state;

    private ArrayList<Bubble> particles = new ArrayList<Bubble>();

    private int index;

    private SceneNode symbolSprite;

    private SceneNode badgeSprite;

    private MultiplierPanel resultPanel;

    private SceneNode indicator;

    public LevelCard(SceneNode parent, float widthScale, int index) {
        this.index = index;
        parent.addChild(this);
        setRegion(SpriteRegions.dayCardFrame);
        setWidthKeepAspect(widthScale);
        // The day number is index plus one, so index 0 reads as day 1.
        createLabel(LocalizedText.dayLabel[LocalizedText.selectedLanguage] + " " + (index + 1), Fonts.mediumFont, 0.65f, 0.5f, 0f);

        for (int i = 0; i < 2; i++) {
            // Assigned on both passes, so indicator ends up as the right-hand pin at x 0.85, whose
            // Y getIndicatorY reports.
            indicator = addBackRegionNode(SpriteRegions.cardPin, 0.075f, i == 0 ? 0.15f : 0.85f, -0.35f);
        }

        // Only the first card gets the extra pair of pins and the daily reward title placed at
        // 1.3.
        if (index == 0) {
            for (int i = 0; i < 2; i++) {
                addBackRegionNode(SpriteRegions.cardPin, 0.075f, i == 0 ? 0.25f : 0.75f, 0.8f);
            }
            createLabel(LocalizedText.dailyRewardTitle[LocalizedText.selectedLanguage], Fonts.mediumFont, 0.9f, 0.5f, 1.3f);
        }

    }

    private SceneNode createLabel(String text, BitmapFont font, float width, float x, float y) {
        SceneNode label = new SceneNode(SpriteRegions.labelPlate);
        addChild(label);
        label.setWidthKeepAspect(width);
        label.setCenter(x, y);

        label.addTextNode(font, text, 0.5f, 0.5f).setColorPacked(976564223);

        return label;
    }

    private void spawnParticles() {
        for (int i = 0; i < 20; i++) {
            Bubble bubble = new Bubble();
            addChild(bubble);
            bubble.setLifetime(60f);
            bubble.setWidthKeepAspect(0.1f);
            // Centres fall between 0.3 and 0.7 of the card on both axes, keeping the 20 bubbles
            // near the middle.
            bubble.setCenter((float) Math.random() * 0.4f + 0.3f, (float) Math.random() * 0.4f + 0.3f);
            particles.add(bubble);
        }
    }

    private TextureRegion chooseSymbol() {

        TextureRegion symbol = null;

        // Symbols cycle every five days. Index 7 gives 7 % 5 = 2, so it uses daySymbol2.
        switch (index % 5) {
            case 0:
                symbol = SpriteRegions.daySymbol0;
                break;
            case 1:
                symbol = SpriteRegions.daySymbol1;
                break;
            case 2:
                symbol = SpriteRegions.daySymbol2;
                break;
            case 3:
                symbol = SpriteRegions.daySymbol3;
                break;
            case 4:
                symbol = SpriteRegions.daySymbol4;
                break;
        }

        return symbol;

    }

    private void createBadge() {
        badgeSprite = addRegionNode(SpriteRegions.dayBadge, 0.6f, 0.5f, 0.55f);

    }

    private void createSymbol() {
        symbolSprite = addRegionNode(chooseSymbol(), 0.25f, 0.5f, 0.5f);

    }

    public boolean isComplete() {
        return state == 2;
    }

    public void setState(int state) {
        clearSprites();

        this.state = state;

        // States 0 and 2 share the symbol, and only 2 adds the bounce; any other value leaves the
        // card without a symbol or badge after clearing.
        switch (state) {

            case 2:
            case 0:
                createSymbol();
                if (this.state == 2) {
                    symbolSprite.addChild(new BounceEffect());
                }
                break;
            case 1:
                createBadge();
                break;
        }

    }

    public void showBanner() {

        // Skipped once results are shown, so the banner never overlaps the results panel.
        if (resultPanel != null) {
            return;
        }

        if (symbolSprite != null) {
            // The symbol slides from its current alpha down to 0 while the message slides from 0
            // to 1.
            new ValueSlider(symbolSprite, symbolSprite.getAlpha(), 0f, 0.025f);
        }

        WrappedFontLabel label = new WrappedFontLabel(Fonts.mediumFont, LocalizedText.comeTomorrowMessage[LocalizedText.selectedLanguage], getWidth() * 0.65f);
        addChild(label);
        label.setCenter(0.5f, 0.53f);
        label.setColorPacked(976564223);

        new ValueSlider(label, 0f, 1f, 0.05f);

    }

    public void showResults(ArrayList<Counter> table) {

        // A fresh symbol is created for the fade from 1 to 0, while any badge goes from 0 to 0.5.
        createSymbol();
        new ValueSlider(symbolSprite, 1f, 0f, 0.04f);

        if (badgeSprite != null) {
            new ValueSlider(badgeSprite, 0f, 0.5f, 0.05f);
        }

        MultiplierPanel root = new MultiplierPanel(this, 0.75f, 0.35f);

        for (int i = 0; i < table.size(); i++) {
            root.addMultiplier(table.get(i));
        }

        root.setCenter(0.5f, 0.53f);

        resultPanel = root;

        new ValueSlider(resultPanel, 0f, 1f, 0.06f);

        spawnParticles();

    }

    @Override
    public void update() {
        super.update();

        // Stepping i back after a removal keeps the element that shifted into slot i from being
        // skipped.
        for (int i = 0; i < particles.size(); i++) {
            if (particles.get(i).isFinished()) {
                particles.remove(i);
                i--;
            }
        }
    }

    /**
     * Removes the sprites from the card but keeps the references in the fields.
     */
    public void clearSprites() {
        if (symbolSprite != null) {
            removeChild(symbolSprite);
        }
        if (badgeSprite != null) {
            removeChild(badgeSprite);
        }
    }

    public float getIndicatorY() {
        return indicator.getWorldY();
    }

}
