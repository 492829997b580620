/*
 * Builds a popup for one chapter and level pair. It shows the level number, three star sprites
 * filled from saved progress, and a framed preview of the level's goal row with its stored score
 * when the row is complete, plus close and play buttons. The constructor builds all of it, then
 * updateContent polls the two buttons on each update. Close marks the panel done, and play hands
 * the chapter and level to SessionState.applyAndNotify.
 */
package com.jalrinor.alchemix.stage;

import app.actor.SceneNode;
import app.data.level.Level;
import app.scene.ui.TextLabel;
import app.ui.widget.FadingPanel;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.stage.rules.StageRules;
import com.jalrinor.alchemix.ui.board.widget.LevelRow;
import com.jalrinor.alchemix.ui.font.FontLabel;

public class LevelCard extends FadingPanel {

    private TextLabel backButton;
    
    private TextLabel playButton;

    /**
     * Both are assigned before any builder runs, because showStars and addPreview read them.
     */
    private int chapter;
    private int level;

    public LevelCard(int chapter, int level) {

        this.chapter = chapter;
        this.level = level;

        setHoldAlpha(0.4F);

        setRegion(SpriteRegions.dialogPanel);
        setWidthKeepAspect(0.68F);
        setCenter(0.5F, 0.45F);

        // level is zero-based, so level 0 is shown as "Level 1". The text comes from the
        // LocalizedText array for the selected language.
        addLabel(LocalizedText.levelLabel[LocalizedText.selectedLanguage] + " " + (level + 1), Fonts.mediumFont, 0.7F, 0.5F, 0.0F);

        showStars();
        addPreview();
        addButtons();
    }

    private void addBackButton() {
        backButton = addLabelNode(SpriteRegions.closeButton, 0.15F, 0.95F, 0.02F);
    }

    private void addPlayButton() {
        playButton = new TextLabel(SpriteRegions.playButton);
        addChild(playButton);
        playButton.setWidthKeepAspect(0.75F);
        playButton.setCenter(0.5F, 0.75F);

        playButton.addTextAtHeight(Fonts.largeFont, LocalizedText.playButton[LocalizedText.selectedLanguage], 0.45F).setColorPacked(976564223);
    }
    
    private void addButtons() {
        addBackButton();
        addPlayButton();
    }
    private void addPreview() {

        SceneNode boardFrame = addRegionNode(SpriteRegions.boardFrame, 0.74F, 0.497F, 0.52F);
        
        boardFrame.addTextNode(Fonts.mediumFont, LocalizedText.goalLabel[LocalizedText.selectedLanguage] + ":", 0.5F, -0.3F).setColorPacked(976564223);

        // Goal data is looked up by chapter and level, then laid out inside the board frame rather
        // than the panel itself.
        Level levelData = StageRules.getCache(chapter, level);
        LevelRow goalRow = new LevelRow(levelData, boardFrame, 0.98F, 0.98F, Fonts.mediumFont, 0);

        goalRow.setPadRatio(0.17F);
        // refresh runs before isComplete is read below.
        goalRow.refresh();
        goalRow.setCenter(0.5F, 0.5F);

        // Only complete rows show a score; levelData must then hold a "SCORE" command, as
        // findCommand's result is dereferenced directly.
        if (goalRow.isComplete()) {

            boardFrame.addTextNode(Fonts.mediumFont, LocalizedText.scoreLabel[LocalizedText.selectedLanguage], 0.5F, 0.23F).setColorPacked(976564223);

            FontLabel scoreLabel = new FontLabel(Fonts.largeFont, "" + levelData.findCommand("SCORE").getFirstIntArg());
            scoreLabel.setColorPacked(976564223);

            boardFrame.addChild(scoreLabel);
            scoreLabel.setCenter(0.5F, 0.7F);
        }
    }

    private void showStars() {

        int stars = GameProgress.getInstance().getStars(chapter, level);

        // Slot i is full when stars > i, so two stars give full, full, empty at x 0.27, 0.50 and
        // 0.73.
        for (int i = 0; i < 3; i++) {
            addRegionNode((stars > i) ? SpriteRegions.starFull : SpriteRegions.starEmpty, 0.22F, 0.27F + (i * 0.23F), 0.22F);
        }
    }

    @Override
    protected void updateContent() {

        // Both buttons are checked on every update.
        if (backButton.isPressed()) {
            markDone();
        }

        if (playButton.isPressed()) {
            SessionState.getInstance().applyAndNotify(chapter, level);
        }
    }
}
