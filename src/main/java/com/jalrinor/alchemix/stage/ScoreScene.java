package com.jalrinor.alchemix.stage;

import app.core.DisplayState;
import app.core.TouchInput;
import app.data.level.Level;
import app.ui.widget.FadingPanel;
import com.jalrinor.alchemix.GameScreen;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.stage.rules.StageRules;
import com.jalrinor.alchemix.ui.board.widget.LevelRow;

/**
 * Overlay scene that shows the current level objectives.
 */
public class ScoreScene extends FadingPanel {
    private int chapterIndex;
    private int levelIndex;
    private LevelRow goalRow;
    private float speed;

    public ScoreScene() {
        super(SpriteRegions.objectivePanel, 0.75F);
        // Multiplying by 0.0 makes speed always zero, so the offset set in updateContent never
        // moves the panel.
        this.speed = DisplayState.width * 0.0f;

        setupGoalRow();
        setHoldAlpha(0.3F);
        addTitleLabel(LocalizedText.levelObjectiveTitle[LocalizedText.selectedLanguage], Fonts.mediumFont, 0.75F, 0.5F, 0.0F);
    }

    /**
     * Refresh the board state for the active level and render objective labels.
     */
    private void setupGoalRow() {
        this.chapterIndex = SessionState.getInstance().mode;
        this.levelIndex = SessionState.getInstance().level;
        // Cached level data is the default; when GameScreen.isReady it is replaced by a level
        // built from GameScreen.statusText.
        Level levelData = StageRules.getCache(this.chapterIndex, this.levelIndex);
        if (GameScreen.isReady) {
            levelData = new Level(GameScreen.statusText);
        }
        this.goalRow = new LevelRow(levelData, this, 0.7F, 0.35F, Fonts.mediumFont, 0);
        this.goalRow.setPadRatio(0.1F);
        this.goalRow.refresh();
        this.goalRow.setCenter(0.5F, 0.53F);
        // The score line is only added when the row reports complete; levelData is then expected
        // to hold a "SCORE" command, since findCommand's result is used without a null check.
        if (this.goalRow.isComplete()) {
            addTextNode(Fonts.mediumFont, LocalizedText.scoreLabel[LocalizedText.selectedLanguage], 0.5F, 0.42F).setColorPacked(976564223);
            addTextNode(Fonts.largeFont, "" + levelData.findCommand("SCORE").getFirstIntArg(), 0.5F, 0.62F).setColorPacked(976564223);
        }
    }

    @Override
    protected void updateContent() {
        addOffset(0.0F, (-this.speed) * DisplayState.scale);
        // The panel closes when its world Y falls below 35% of the screen height, when
        // isJustPressedInside returns true, or on any new touch.
        if (getWorldY() < DisplayState.height * 0.35F || isJustPressedInside() || TouchInput.isJustPressed()) {
            markDone();
        }
    }
}
