package com.jalrinor.alchemix.game.stage;

import app.actor.SceneNode;
import app.callback.Trigger;
import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;
import app.ui.widget.FadingPanel;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.reward.RewardUtil;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.ui.counter.ScoreCounter;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.jalrinor.alchemix.ui.font.WrappedFontLabel;

/**
 * A purchase panel for one reward stage: four side tabs switch the stage, and the buy button
 * either spends coins or opens a RewardPanel for the shortfall.
 */
public class LevelSelectNode extends FadingPanel {

    private int stage;

    private FontLabel scoreLabel;

    private TextLabel lockLabel;

    private SceneNode stageIcon;
    private WrappedFontLabel stageBadge;
    private FontLabel stageNumber;

    public LevelSelectNode(int stage) {
        this.stage = stage;
        setRegion(SpriteRegions.regionZ);
        setWidthKeepAspect(0.68f);
        setCenter(0.5f, 0.45f);

        addLabel(LocalizedText.bonusLabel[LocalizedText.selectedLanguage], Fonts.mediumFont, 0.65f, 0.5f, 0);
        showBubble(0.15f, 0.95f, 0.02f);

        addStageButtons();
        addRegionNode(SpriteRegions.regionUpperA, 0.4f, 0.5f, 0.28f);
        addUnlockHint();
        addPreviewPanel();

        // Must run after addUnlockHint, because setStage adds the cost text onto lockLabel.
        setStage(this.stage);

        scoreLabel = new FontLabel(Fonts.mediumBoldFont, "");
        addChild(scoreLabel);
    }

    private void addUnlockHint() {
        if (RewardUtil.isValidIndex(this.stage)) {
            lockLabel = new TextLabel(SpriteRegions.regionBuyButton);
            addChild(lockLabel);
            lockLabel.setWidthKeepAspect(0.6f);
            lockLabel.setCenter(0.5f, 0.7f);
            lockLabel.addTextFull(Fonts.mediumFont, LocalizedText.buyText[LocalizedText.selectedLanguage], 0.3f, 0.5f, 0x3a352fff);
            lockLabel.addRegionNode(SpriteRegions.regionL, 0.2f, 0.86f, 0.5f);
        }
    }

    private void addPreviewPanel() {
        new ScoreCounter(this, 0.35f).setCenter(0.5f, 0.85f);
    }

    private void addStageButtons() {
        TextLabel stageButton_1 = new TextLabel(SpriteRegions.regionTabActive);
        addBackChild(stageButton_1);
        stageButton_1.setWidthKeepAspect(0.20f);
        stageButton_1.setCenter(1.09f, 0.25f);
        stageButton_1.addRegionNode(SpriteRegions.regionUpperA, 0.8f, 0.5f, 0.5f);
        stageButton_1.addRegionNode(SpriteRegions.regionP, 0.65f, 0.5f, 0.5f);

        TextLabel stageButton_2 = new TextLabel(SpriteRegions.regionTabActive);
        addBackChild(stageButton_2);
        stageButton_2.setWidthKeepAspect(0.20f);
        stageButton_2.setCenter(1.09f, 0.42f);
        stageButton_2.addRegionNode(SpriteRegions.regionUpperA, 0.8f, 0.5f, 0.5f);
        stageButton_2.addRegionNode(SpriteRegions.regionQ, 0.65f, 0.5f, 0.5f);

        TextLabel stageButton_3 = new TextLabel(SpriteRegions.regionTabActive);
        addBackChild(stageButton_3);
        stageButton_3.setWidthKeepAspect(0.20f);
        stageButton_3.setCenter(1.09f, 0.59f);
        stageButton_3.addRegionNode(SpriteRegions.regionUpperA, 0.8f, 0.5f, 0.5f);
        stageButton_3.addRegionNode(SpriteRegions.regionS, 0.65f, 0.5f, 0.5f);

        TextLabel stageButton_4 = new TextLabel(SpriteRegions.regionTabActive);
        addBackChild(stageButton_4);
        stageButton_4.setWidthKeepAspect(0.20f);
        stageButton_4.setCenter(1.09f, 0.76f);
        stageButton_4.addRegionNode(SpriteRegions.regionUpperA, 0.8f, 0.5f, 0.5f);
        stageButton_4.addRegionNode(SpriteRegions.regionR, 0.65f, 0.5f, 0.5f);

        for (int i = 0; i < 4; i++) {
            TextLabel stageButton = null;
            int n = 0;
            switch (i) {
                case 0:
                    stageButton = stageButton_1;
                    n = 0;
                    break;
                case 1:
                    stageButton = stageButton_2;
                    n = 1;
                    break;
                case 2:
                    stageButton = stageButton_3;
                    n = 2;
                    break;
                case 3:
                    stageButton = stageButton_4;
                    n = 3;
                    break;
            }
            // Copies the loop values into finals so each listener and updater keeps its own tab
            // index rather than the loop variable.
            final int STAGE = n;
            final TextLabel STAGE_BUTTON = stageButton;
            stageButton.setUpdater(new Trigger() {
                // Starts at -1 so the first run always lays out the tab, whatever the current
                // stage is.
                int LAST_STAGE = -1;

                @Override
                public void fire() {
                    // only re-layout the tab when the selected stage changes
                    if (stage == LAST_STAGE) return;
                    LAST_STAGE = stage;

                    // The active tab is moved to the front and sits 0.01 further right; inactive
                    // tabs go behind the panel.
                    if (stage == STAGE) {
                        removeChild(STAGE_BUTTON);
                        addChild(STAGE_BUTTON);
                        STAGE_BUTTON.setRegion(SpriteRegions.regionTabActive);
                        STAGE_BUTTON.setCenterX(1.09f);
                    } else {
                        removeChild(STAGE_BUTTON);
                        addBackChild(STAGE_BUTTON);
                        STAGE_BUTTON.setRegion(SpriteRegions.regionTabInactive);
                        STAGE_BUTTON.setCenterX(1.08f);
                    }
                }
            });
            // Clicking tab n selects stage n, so tabs 0 to 3 map directly to stage indexes 0 to 3.
            stageButton.setListener(() -> LevelSelectNode.this.onStageSelected(STAGE));
        }
    }

    /**
     * Replaces the icon, badge and cost text, and removes the old nodes first so switching stages
     * does not stack them.
     */
    private void setStage(int stage) {
        this.stage = stage;

        if (stageIcon != null) removeChild(stageIcon);
        stageIcon = addRegionNode(RewardUtil.getIcon(stage), 0.35f, 0.5f, 0.28f);
        if (stageBadge != null) removeChild(stageBadge);
        stageBadge = addFontLabel(Fonts.smallFont, RewardUtil.getLabel(stage), 0.5f, 0.54f, getWidth() * 0.85f);
        stageBadge.setColorPacked(0x3a352fff);

        // This dereferences lockLabel, which addUnlockHint creates only when
        // RewardUtil.isValidIndex(stage) holds for the starting stage.
        if (stageNumber != null) lockLabel.removeChild(stageNumber);
        stageNumber = lockLabel.addTextNode(Fonts.mediumBoldFont, "" + RewardUtil.getCost(this.stage), 0.67f, 0.5f);
        stageNumber.setColorPacked(0xffcc00ff);
    }

    private void onStageSelected(int stage) {
        setStage(stage);
    }

    @Override
    protected void updateContent() {
        // A press buys the reward only when coins cover the cost, e.g. 120 coins against a cost of
        // 100.
        if (lockLabel.isPressed()) {
            if (GameProgress.getInstance().getCoins() >= RewardUtil.getCost(this.stage)) {
                GameProgress.getInstance().purchaseReward(this.stage);
            } else {
                SceneManager.getInstance().enqueue(new RewardPanel(RewardUtil.getCost(this.stage)));
            }
        }
        // Refreshed every frame, so the count follows purchases made above.
        scoreLabel.setText("x" + GameProgress.getInstance().getItem(this.stage));
        scoreLabel.setCenter(0.7f, 0.4f);
    }
}
