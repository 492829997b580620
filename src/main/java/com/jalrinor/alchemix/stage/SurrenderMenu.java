/*
 * Shows the same confirmation prompt as the exit panel. Yes enqueues a MenuScene built with the
 * surrender end reason, and no marks the panel done.
 */
package com.jalrinor.alchemix.stage;

import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;
import app.state.direction.EndReason;
import app.ui.widget.FadingPanel;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;

public class SurrenderMenu extends FadingPanel {

    public SurrenderMenu(){
        setRegion(SpriteRegions.panelFrame);
        setWidthKeepAspect(0.68f);
        setCenter(0.5f, 0.5f);
        showBubble(0.15f,0.97f,0.02f);

        // The prompt reuses the exit prompt text, wrapped at 80% of the panel width.
        addFontLabel(Fonts.largeFont, LocalizedText.exitConfirmPrompt[LocalizedText.selectedLanguage], 0.5f, 0.3f, getWidth() * 0.8f).
                setColorPacked(976564223);

        TextLabel yesButton = new TextLabel(SpriteRegions.yesButtonFrame);
        addChild(yesButton);
        // These buttons are slightly narrower, at 38% of panel width, and sit a little lower, at
        // 0.57 and 0.77.
        yesButton.setWidthKeepAspect(0.38f);
        yesButton.setCenter(0.5f, 0.57f);

        yesButton.addTextAt(Fonts.mediumFont, LocalizedText.confirmYesButton[LocalizedText.selectedLanguage], 0.5f, 0.5f).
                setColorPacked(976564223);
        yesButton.setListener(() -> SceneManager.getInstance().enqueue(new MenuScene(EndReason.TYPE_SURRENDER)));

        TextLabel noButton = new TextLabel(SpriteRegions.noButtonFrame);
        addChild(noButton);
        noButton.setWidthKeepAspect(0.38f);
        noButton.setCenter(0.5f, 0.77f);

        noButton.addTextAt(Fonts.mediumFont, LocalizedText.noButton[LocalizedText.selectedLanguage], 0.5f, 0.5f).
                setColorPacked(976564223);

        noButton.setListener(() -> markDone());

    }

    /**
     * Empty since all behaviour runs through the button listeners.
     */
    @Override
    protected void updateContent() {

    }

}
