/*
 * Offers four language buttons on top of a TextPanel built with an empty message. Each update
 * first runs TextPanel's own handling and then checks the buttons. Pressing one stores that
 * button's position as the language through GameProgress.
 */
package com.jalrinor.alchemix.ui.menu;

import app.scene.ui.TextLabel;

import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.ui.popup.TextPanel;
import com.jalrinor.alchemix.resources.LocalizedText;

import java.util.ArrayList;

/** Language selection panel with one button per language. */
public class ChapterSelect extends TextPanel {
    private ArrayList<TextLabel> languageButtons = new ArrayList<>();

    public ChapterSelect() {
        super("");
        // Build 4 language selection buttons
        for (int i = 0; i < 4; i++) {
            TextLabel button = new TextLabel(SpriteRegions.languageButton);
            addChild(button);
            button.setWidthKeepAspect(0.5f);
            // Since i stays below 4, i % 4 equals i, which puts the centres at 0.22, 0.37, 0.52
            // and 0.67.
            button.setCenter(0.5f, i % 4 * 0.15f + 0.22f);
            button.addTextFull(Fonts.mediumFont,
                LocalizedText.languageNames[i], 0.5f, 0.5f, 0x3a352fff);
            languageButtons.add(button);
        }
    }

    @Override protected void updateContent() {
        // Runs first, so the inherited confirmation bubble can still close the panel.
        super.updateContent();

        for (int i = 0; i < languageButtons.size(); i++) {
            if (languageButtons.get(i).isPressed()) {
                // The button's position doubles as the language index, the same index used for its
                // label in languageNames[i].
                GameProgress.getInstance().setLanguage(i);
            }
        }
    }
}
