/*
 * Offers extra turns when a level runs out of them. The dialog shows the level number, a message,
 * the full goal row and a buy button priced at 200 coins with a coin counter, plus a close button.
 * Each update first checks the lifecycle listener. If it reports active, the level is finished and
 * turns rise by 3. Otherwise a purchase spends 200 coins for 10 turns, or queues a RewardPanel
 * when coins fall short.
 */
package com.jalrinor.alchemix.stage;

import app.actor.SceneNode;
import app.data.team.Team;
import app.data.zone.LevelProgress;
import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;
import app.ui.widget.FadingPanel;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.game.scene.GameLevel;
import com.jalrinor.alchemix.game.stage.RewardPanel;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.game.callbacks.CallbackRegistry;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.ui.board.widget.LevelRow;
import com.jalrinor.alchemix.ui.counter.ScoreCounter;

public class UpgradeDialog extends FadingPanel {

    private GameLevel game;
    /**
     * Receives the extra points from either finishing path through addPoints.
     */
    private Team turns;

    private TextLabel buyButton;
    private TextLabel backButton;
    private TextLabel hintButton;

    public UpgradeDialog(LevelProgress progress, Team turns, GameLevel game) {

        this.turns = turns;
        this.game = game;

        setRegion(SpriteRegions.dialogPanel);
        setWidthKeepAspect(0.68F);
        setCenter(0.5F, 0.5F);

        addLabel(LocalizedText.levelLabel[LocalizedText.selectedLanguage] + " " + (SessionState.getInstance().level + 1), Fonts.mediumFont, 0.5F, 0.5F, 0.0F);

        addFontLabel(Fonts.mediumFont, LocalizedText.outOfTurnsMessage[LocalizedText.selectedLanguage], 0.5F, 0.2F, getWidth() * 0.8F).setColorPacked(976564223);

        SceneNode boardFrame = addRegionNode(SpriteRegions.boardFrame, 0.7F, 0.5F, 0.375F);
        LevelRow goalRow = new LevelRow(progress, boardFrame, 1.0F, 1.0F);

        goalRow.setFont(Fonts.mediumFont);
        goalRow.setLayoutMode(0);
        goalRow.setPadRatio(0.1F);
        // showAll is called before refresh, so the refreshed row includes every goal.
        goalRow.showAll();
        goalRow.refresh();
        goalRow.setCenter(0.5F, 0.5F);

        buyButton = addLabelNode(SpriteRegions.offerButton, 0.65F, 0.5F, 0.57F);

        // "%" in the localized text becomes "10", matching the 10 points added on purchase.
        buyButton.addTextFull(Fonts.mediumBoldFont, LocalizedText.extraTurnsMessage[LocalizedText.selectedLanguage].replace("%", "10"), 0.35F, 0.5F, -1);
        // The shown price matches the 200-coin check and deduction in updateContent.
        buyButton.addTextNode(Fonts.mediumBoldFont, "200", 0.7F, 0.5F).setColorPacked(0xFFCC00FF);
        buyButton.addRegionNode(SpriteRegions.coinIcon, 0.15F, 0.85F, 0.5F);
        ScoreCounter counter = new ScoreCounter(this, 0.4F);
        counter.setCenter(0.5F, 0.76F);
        counter.setFont(Fonts.mediumBoldFont);

        backButton = addLabelNode(SpriteRegions.closeButton, 0.15F, 0.97F, 0.03F);
    }

    private void finishLevelAndExit() {

        // Order: the game finishes, the listener is stopped, three points are added, and then a
        // failed round end is reported with the session's mode and level.
        game.onFinish();

        CallbackRegistry.getInstance().getLifecycleListener().onStop();

        turns.addPoints(3);
        CallbackRegistry.getInstance().getScoreListener().onRoundEnd(false, SessionState.getInstance().mode, SessionState.getInstance().level);

        markDone();
    }

    @Override
    protected void updateContent() {

        // Once the lifecycle listener reports active, the level is closed and the rest of this
        // frame's button handling is skipped.
        if (CallbackRegistry.getInstance().getLifecycleListener().isActive()) {
            finishLevelAndExit();
            return;
        }

        // Once pressed, the hint is removed and nulled, so it is not checked again.
        if (hintButton != null) {
            if (hintButton.isPressed()) {
                CallbackRegistry.getInstance().getLifecycleListener().onStart();
                removeChild(hintButton);
                hintButton = null;
            }
        }

        if (buyButton.isPressed()) {

            // A balance of exactly 200 is enough and leaves 0. The deduction happens only after
            // this check passes.
            if (GameProgress.getInstance().getCoins() >= 200) {

                SoundManager.playSound(SoundManager.buySound);
                GameProgress.getInstance().removeCoins(200);

                turns.addPoints(10);

                // Reports a successful round end, using the session's mode and level as in
                // finishLevelAndExit.
                CallbackRegistry.getInstance().getScoreListener().onRoundEnd(true, SessionState.getInstance().mode, SessionState.getInstance().level);

                markDone();

            } else {
                // With too few coins the dialog stays open and a RewardPanel built with 200 is
                // enqueued.
                SceneManager.getInstance().enqueue(new RewardPanel(200));
            }
        }

        // Closing is checked even in a frame where buy was handled.
        if (backButton.isPressed()) {
            markDone();
        }
    }
}
