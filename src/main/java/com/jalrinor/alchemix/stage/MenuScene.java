/*
 * Builds the level-failed popup: a title with the level number from SessionState, a wrapped
 * failure message, round retry and exit buttons, and a flipped mascot animation. The game-over
 * sound plays once during construction. On each update, exit calls ScreenManager.goTo(3) and retry
 * calls SessionState.refresh.
 */
package com.jalrinor.alchemix.stage;

import app.actor.SkeletonActor;
import app.core.DisplayState;
import app.scene.ui.TextLabel;
import app.screen.flow.ScreenManager;
import app.state.direction.EndReason;
import app.ui.widget.FadingPanel;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.AnimationCache;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.ui.font.FontLabel;

public class MenuScene extends FadingPanel {

    private TextLabel retryButton;
    private TextLabel exitButton;
    private FontLabel titleLabel;
    
    public MenuScene(EndReason reason) {

        super(SpriteRegions.popupPanel, 0.7F);

        // setupPanel runs first because it sizes the panel, and later steps read that size.
        // addTitle uses getWidth for wrapping, and addMascot uses getWorldY.
        setupPanel();
        addTitle();
        addButtons();
    	addMascot();
    }
    
    private void addButtons() {
        // Retry sits at x 0.675 and exit at 0.325, mirrored about the centre.
        retryButton = addLabelNode(SpriteRegions.roundButton, 0.24F, 0.675F, 0.7F);
        retryButton.addCenteredSprite(SpriteRegions.retryIcon, 0.5F);

        exitButton = addLabelNode(SpriteRegions.roundButton, 0.24F, 0.325F, 0.7F);
        exitButton.addCenteredSprite(SpriteRegions.exitIcon, 0.5F);
    }
    private void addMascot() {

        SkeletonActor mascot = new SkeletonActor(AnimationCache.FAILED);
        addChild(mascot);

        mascot.fitInside(1.0F, 1.25F);
        mascot.setCenterX(1.3F);
        // The vertical offset is the screen height minus the panel's world Y minus 1.25 mascot
        // heights.
        mascot.setOffsetY(DisplayState.height - getWorldY() - (mascot.getHeight() * 1.25F));
        mascot.setFlip(true, false);
    }

    private void addTitle() {
        // Text wraps at 90% of the panel width already set by fitInside.
        titleLabel = addFontLabel(Fonts.largeFont, LocalizedText.levelFailedMessage[LocalizedText.selectedLanguage], 0.5F, 0.325F, getWidth() * 0.9F);
        titleLabel.setColorPacked(976564223);
    }

    private void setupPanel() {

        fitInside(0.68F, 0.45F);
        setCenter(0.5F, 0.35F);

        // SessionState.level is zero-based, so one is added for display.
        addLabel(LocalizedText.levelLabel[LocalizedText.selectedLanguage] + " " + (SessionState.getInstance().level + 1), Fonts.mediumFont, 0.65F, 0.5F, 0.0F);

        SoundManager.playSoundScaled(SoundManager.gameOverSound, 1.00f);
    }

    @Override
    protected void updateContent() {

        if (exitButton.isPressed()) {
            ScreenManager.getInstance().goTo(3);
        }

        if (retryButton.isPressed()) {
            SessionState.getInstance().refresh();
        }
    }
}
