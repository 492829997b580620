package com.jalrinor.alchemix.ui.menu;

import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;
import app.callback.Callback;
import app.ui.widget.FadingPanel;
import app.screen.flow.ScreenManager;

import com.jalrinor.alchemix.ui.progress.ProgressBar;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.stage.ExitMenu;
import com.jalrinor.alchemix.stage.SurrenderMenu;
import com.jalrinor.alchemix.resources.LocalizedText;

/**
 * Settings menu.
 * Contains volume sliders and navigation buttons.
 */
public class GameMenu extends FadingPanel {
    /**
     * Only buttons created for the chosen mode are non-null; updateContent checks each before use.
     */
    private TextLabel creditsButton, exitButton, quitButton;
    private ProgressBar musicSlider, sfxSlider;
    /** Inverse of the constructor flag; chooses the target of the exit button. */
    private boolean surrenderOnExit = false;

    public GameMenu(boolean navigation) {
        // The flag is stored inverted: navigation mode (true) never creates exitButton, so
        // surrenderOnExit is only read when the constructor got false, where it is true.
        this.surrenderOnExit = !navigation;
        // Background panel
        setRegion(SpriteRegions.panelBackground);
        setWidthKeepAspect(0.68f);
        setCenter(0.5f, 0.5f);
        showBubble(0.15f, 0.97f, 0.02f);

        // Sliders come first so both modes show them above the buttons at y 0.75.
        addSliders();
        if (navigation) {
            addNavButtons();
        } else {
            addExitButton();
        }
    }

    /** Creates an icon button that opens the exit menu, replacing any previous one. */
    private void addQuitButton(float w, float x, float y) {
        // Removing the old button first keeps a repeated call from leaving two overlapping
        // buttons.
        if (quitButton != null) removeChild(quitButton);
        addChild(quitButton = new TextLabel(SpriteRegions.iconButton));
        quitButton.setWidthKeepAspect(w);
        quitButton.setCenter(x, y);
        quitButton.addCenteredSprite(SpriteRegions.exitIcon, 0.4f);
        quitButton.setListener(new Callback() {
            @Override public void run() { SceneManager.getInstance().enqueue(new ExitMenu()); }
        });
    }

    /** Creates a single "Exit" button. */
    private void addExitButton() {
        addChild(exitButton = new TextLabel(SpriteRegions.wideButton));
        exitButton.setWidthKeepAspect(0.4f);
        exitButton.setCenter(0.5f, 0.75f);
        exitButton.addTextAt(Fonts.mediumFont,
            LocalizedText.exitButton[LocalizedText.selectedLanguage], 0.5f, 0.5f)
            .setColorPacked(0x3a352fff);
    }

    /** Creates the row of navigation icon buttons. */
    private void addNavButtons() {
        // Quit button
        addQuitButton(0.22f, 0.23f, 0.75f);
        // Middle button
        addChild(creditsButton = new TextLabel(SpriteRegions.iconButton));
        creditsButton.setWidthKeepAspect(0.22f);
        creditsButton.setCenter(0.5f, 0.75f);
        creditsButton.addCenteredSprite(SpriteRegions.creditsIcon, 0.4f);

        // Right button
        TextLabel languageButton = new TextLabel(SpriteRegions.iconButton);
        addChild(languageButton);
        languageButton.setWidthKeepAspect(0.22f);
        languageButton.setCenter(0.77f, 0.75f);
        languageButton.addCenteredSprite(SpriteRegions.languageIcon, 0.45f);
        // The language panel is queued over this menu rather than replacing it.
        languageButton.setListener(() -> SceneManager.getInstance()
            .enqueue(new ChapterSelect()));
    }

    /** Adds music and SFX volume sliders. */
    private void addSliders() {
        // Music slider
        (musicSlider = new ProgressBar(SpriteRegions.sliderBackground, SpriteRegions.sliderFill,
            SpriteRegions.sliderKnob, this, 0.55f)).setCenter(0.6f, 0.3f);
        // Values are set after enableDragging so the knob starts at the stored volume.
        musicSlider.enableDragging();
        musicSlider.setValue(SoundManager.getMusicVolume());
        addRegionNode(SpriteRegions.musicIcon, 0.1f, 0.2f, 0.3f);
        // SFX slider
        (sfxSlider = new ProgressBar(SpriteRegions.sliderBackground, SpriteRegions.sliderFill,
            SpriteRegions.sliderKnob, this, 0.55f)).setCenter(0.6f, 0.5f);
        sfxSlider.enableDragging();
        sfxSlider.setValue(SoundManager.getSfxVolume());
        addRegionNode(SpriteRegions.soundIcon, 0.1f, 0.2f, 0.5f);
    }

    /**
     * Volumes are saved once on close, not on every slider move.
     */
    @Override protected void finish() {
        // Save settings upon exit
        GameProgress.getInstance().saveState();
        // markDone is called on super directly, so an override of markDone in a subclass is
        // skipped here.
        super.markDone();
    }

    /** The back key closes the menu through complete, which saves as the close bubble does. */
    @Override public void complete() {
        finish();
    }

    @Override protected void updateContent() {
        // Apply volume slider changes; very low values mute
        if (sfxSlider != null && sfxSlider.isDownInside()) {
            float vol = sfxSlider.getValue();
            // Values below 0.07 are stored as 0, so a near-empty slider mutes; 0.05 becomes 0,
            // 0.07 stays 0.07.
            SoundManager.setSfxVolume(vol < 0.07f ? 0 : vol);
        }
        if (musicSlider != null && musicSlider.isDownInside()) {
            float vol = musicSlider.getValue();
            SoundManager.setMusicVolume(vol < 0.07f ? 0 : vol);
        }

        // Open the credits panel
        if (creditsButton != null && creditsButton.isPressed()) {
            SceneManager.getInstance().enqueue(new MainMenu());
        }
        // Exit button
        if (exitButton != null && exitButton.isPressed()) {
            // Reached only when the constructor got false, since exitButton exists only then.
            if (surrenderOnExit) {
                SceneManager.getInstance().enqueue(new SurrenderMenu());
            } else {
                // Screen index 3 is passed as-is to ScreenManager.
                ScreenManager.getInstance().goTo(3);
            }
        }
    }
}
