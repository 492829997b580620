/*
 * Builds a fixed credits panel: a titled background with a bubble, the publisher name, and then
 * two credit blocks, each below a divider. Everything is placed in the constructor, and
 * updateContent does nothing.
 */
package com.jalrinor.alchemix.ui.menu;

import app.ui.widget.FadingPanel;

import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.atlas.SpriteRegions;

/** Panel with a title and the credits. */
public class MainMenu extends FadingPanel {
    public MainMenu() {
        // Background
        setRegion(SpriteRegions.panelBackground);
        setWidthKeepAspect(0.68f);
        setCenter(0.5f, 0.45f);
        addLabel(LocalizedText.aboutButton[LocalizedText.selectedLanguage],
            Fonts.mediumFont, 0.65f, 0.5f, 0f);
        showBubble(0.15f, 0.95f, 0.02f);

        // Publisher name
        addTextNode(Fonts.mediumFont,
            LocalizedText.publisherName[LocalizedText.selectedLanguage], 0.5f, 0.25f)
            .setColorPacked(0x3a352fff);

        // Programmer credit
        addRegionNode(SpriteRegions.divider, 0.3f, 0.5f, 0.35f);
        // The credit text gets 80% of the panel width, read here after setWidthKeepAspect has
        // sized the panel.
        addFontLabel(Fonts.mediumFont,
            LocalizedText.programmerCredit[LocalizedText.selectedLanguage], 0.5f, 0.47f, getWidth() * 0.8f)
            .setColorPacked(0x3a352fff);

        // Designer credit
        addRegionNode(SpriteRegions.divider, 0.3f, 0.5f, 0.59f);
        // The second block repeats the first one 0.24 lower: each divider is followed by its text
        // 0.12 below, at 0.35 and 0.47, then 0.59 and 0.71.
        addFontLabel(Fonts.mediumFont,
            LocalizedText.designerCredit[LocalizedText.selectedLanguage], 0.5f, 0.71f, getWidth() * 0.8f)
            .setColorPacked(0x3a352fff);
    }

    /**
     * No per-update work, since the panel has no buttons of its own to check.
     */
    @Override protected void updateContent() {}
}
