/*
 * Shows an exit confirmation panel with the localized prompt and two buttons. Yes closes the
 * application through Gdx.app.exit(), and no marks the panel done.
 */
package com.jalrinor.alchemix.stage;

import app.scene.ui.TextLabel;
import app.ui.widget.FadingPanel;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.badlogic.gdx.Gdx;

public class ExitMenu extends FadingPanel {

    public ExitMenu() {
        setRegion(SpriteRegions.panelFrame);
        setWidthKeepAspect(0.68f);
        setCenter(0.5f, 0.5f);
        showBubble(0.15f,0.97f,0.02f);

        // The prompt wraps at 80% of the panel width.
        addFontLabel(Fonts.largeFont, LocalizedText.exitConfirmPrompt[LocalizedText.selectedLanguage], 0.5f, 0.3f, getWidth() * 0.8f).
                setColorPacked(976564223);

        TextLabel yesButton = new TextLabel(SpriteRegions.yesButtonFrame);
        addChild(yesButton);
        // Both buttons take 40% of the panel's width and are stacked at 0.55 and 0.75 of its
        // height.
        yesButton.setWidthKeepAspect(0.4f);
        yesButton.setCenter(0.5f, 0.55f);

        yesButton.addTextAt(Fonts.mediumFont, LocalizedText.confirmYesButton[LocalizedText.selectedLanguage], 0.5f, 0.5f).
                setColorPacked(976564223);
        yesButton.setListener(() -> Gdx.app.exit());

        TextLabel noButton = new TextLabel(SpriteRegions.noButtonFrame);
        addChild(noButton);
        noButton.setWidthKeepAspect(0.4f);
        noButton.setCenter(0.5f, 0.75f);

         noButton.addTextAt(Fonts.mediumFont, LocalizedText.noButton[LocalizedText.selectedLanguage], 0.5f, 0.5f).
                setColorPacked(976564223);

        noButton.setListener(() -> markDone());

    }

    /**
     * Left empty because both buttons act through listeners rather than per-update polling.
     */
    @Override
    protected void updateContent() {

    }

}
