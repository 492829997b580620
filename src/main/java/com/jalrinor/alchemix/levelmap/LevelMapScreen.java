/*
 * Builds the level map: a background, a scaled map panel, a back button, play and next-level
 * buttons, and one icon per level placed on the map. The constructor picks one of two paths. When
 * RuleChecker.checkUnlock(11, true) passes and introSkipped is clear, it queues a finale or
 * progress dialog and shows only unlocked levels; otherwise it starts a TalkingCat intro with all
 * twelve icons. During the intro, update drives updateIntro, which launches the icons, queues a
 * closing dialog and ends the intro when that dialog finishes. The play and next-level buttons are
 * removed at construction and added back by update once no dialog is queued or open and the intro
 * has ended.
 */
package com.jalrinor.alchemix.levelmap;

import app.actor.SceneNode;
import app.anim.cmd.Side;
import app.anim.cmd.StepConfig;
import app.callback.Callback;
import app.dialog.DialogScene;
import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;
import app.screen.flow.BaseScene;
import app.screen.flow.ScreenManager;
import app.ui.widget.FadingPanel;

import com.jalrinor.alchemix.atlas.Panels;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.atlas.Textures;
import com.jalrinor.alchemix.cat.FlyingCat;
import com.jalrinor.alchemix.cat.TalkingCat;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.game.rules.RuleChecker;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.stage.rules.StageRules;
import com.jalrinor.alchemix.stage.rules.bonus.RewardCalculator;
import com.jalrinor.alchemix.view.decor.background.TexturedActor;

import java.util.ArrayList;

public class LevelMapScreen extends BaseScene {
    private TextLabel backButton;
    private TextLabel unlockButton;
    private TextLabel playButton;
    private SceneNode levelMap;
    private FadingPanel closingDialog;
    /**
     * Created only on the intro path; updateIntro reads it only while introPlaying is true, which
     * is set right after it.
     */
    private TalkingCat intro ;
    /**
     * Icons in the order they were added; updateIntro launches each of them once.
     */
    private ArrayList<FlyingCat> levelItems = new ArrayList<>();
    /**
     * True from the creation of the intro until its closing dialog finishes; while it is true the
     * back button does nothing and the play and next-level buttons stay hidden.
     */
    private boolean introPlaying = false;
    /**
     * Static, so it carries over into the next LevelMapScreen instance: the play button sets it
     * before leaving, which sends the next constructor down the intro path.
     */
    private static boolean introSkipped = false;
//-----------------------------------------------------------------------------------------------------------------
    public LevelMapScreen() {
        addChild(new TexturedActor(Textures.background));
        levelMap = new SceneNode(Panels.levelMap);
        addChild(levelMap);
        levelMap.fitInside(0.9f, 0.9f);
        levelMap.setCenter(0.5f, 0.47f);

        //-----------------------------------------------------------------------------------------------------------------
        backButton = addLabelNode(SpriteRegions.roundButton, 0.15f, 0.09f, 0.06f);
        SceneNode arrow = backButton.addSprite(SpriteRegions.arrowIcon, 0.5f, 0.47f, 0.5f);
        backButton.setListener(new Callback() {
            @Override
            public void run() {
                if (!introPlaying) {
                    // Ignored while the intro is playing; otherwise resets the session mode to 0
                    // before switching to screen 3.
                    SessionState.getInstance().mode = 0;
                    ScreenManager.getInstance().goTo(3);
                }
            }
        });
        // A scale of -1 mirrors the arrow horizontally, so the same sprite points the other way.
        arrow.setScaleX(-1);
        //-----------------------------------------------------------------------------------------------------------------
        playButton = addLabelNode(SpriteRegions.longButton, LocalizedText.playButton[LocalizedText.selectedLanguage], Fonts.mediumFont, 0x3A352FFF, 0.3f, 0.5f, 0.92f);
        playButton.setListener(new Callback() {
            @Override
            public void run() {
                // Отмечаем, что интро пропущено, и открываем экран 200.
                introSkipped = true;
                ScreenManager.getInstance().goTo(200);
            }});

        // The next-level button exists only while pack 0 is unfinished; the play button then moves
        // left to x 0.3 to make room for it at 0.7.
        if (!GameProgress.getInstance().isPackCompleted(0)) {
            playButton.setCenterX(0.3f);

            unlockButton = addLabelNode(SpriteRegions.longButton, LocalizedText.nextLevel[LocalizedText.selectedLanguage], Fonts.mediumFont, 0x3A352FFF, 0.3f, 0.7f, 0.92f);
            unlockButton.setListener(new Callback() {
                @Override
                public void run() {
                    // Переход к следующему уровню
                    int index = GameProgress.getInstance().getLastCompletedLevel(0)+1;
                    // Both ends are checked, so a tap after the last level of pack 0 does nothing.
                    // Example: if the last completed level is 4, index 5 is applied only when the
                    // base limit is above 5.
                    if (index >= 0  && index < StageRules.getBaseLimit(0)) {
                        SessionState.getInstance().applyAndNotify(0, index);
                    }
                }});

            // Both buttons are taken off straight away; unlockButton stays null when pack 0 is
            // complete, and update checks for that before re-adding it.
            removeChild(unlockButton);
        }
        removeChild(playButton);
        //-----------------------------------------------------------------------------------------------------------------
        // Кнопки возвращаются на экран в update(), когда оверлеи закрыты.
        if (RuleChecker.checkUnlock(11, true) && !introSkipped)
        {
            // Exactly twelve cocktails, the same as the number of map icons, plays the finale
            // dialog; any other count gets the progress dialog.
            if (GameProgress.getInstance().getCocktailCount() == 12) {
                showIntroDialog();
            } else {
                showProgressDialog();
            }
            addUnlockedLevels();
        } else {
            // Показываем интро со всеми уровнями.
            intro = new TalkingCat(this);
            introPlaying = true;
            for (int i = 0; i < 12; i++) {
                addLevel(i);
            }
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Добавляем открытые уровни.
    private void addUnlockedLevels() {
        // Adds one icon per cocktail found, in index order; counts above twelve add nothing more
        // because addLevel rejects indexes from 12 on.
        for (int i = 0; i < GameProgress.getInstance().getCocktailCount(); i++) {
            addLevel(i);
        }
    }

    private void showIntroDialog() {
        DialogScene dialog = new DialogScene();

        // Two animation steps, left then right, come before the four finale lines, which alternate
        // sides starting on the left.
        dialog.addStep(StepConfig.animationStep(3, Side.LEFT));
        dialog.addStep(StepConfig.animationStep(10, Side.RIGHT));

        dialog.addStep(StepConfig.textStep(LocalizedText.finaleFirst[LocalizedText.selectedLanguage], Side.LEFT));
        dialog.addStep(StepConfig.textStep(LocalizedText.finaleSecond[LocalizedText.selectedLanguage], Side.RIGHT));

        dialog.addStep(StepConfig.textStep(LocalizedText.finaleThird[LocalizedText.selectedLanguage], Side.LEFT));
        dialog.addStep(StepConfig.textStep(LocalizedText.finaleFourth[LocalizedText.selectedLanguage], Side.RIGHT));

        SceneManager.getInstance().enqueue(dialog);
    }
    //-----------------------------------------------------------------------------------------------------------------
    private void showProgressDialog() {
        DialogScene dialog = new DialogScene();

        dialog.addStep(StepConfig.animationStep(3, Side.LEFT));
        dialog.addStep(StepConfig.animationStep(10, Side.RIGHT));

        int found = GameProgress.getInstance().getCocktailCount();

        // "%" becomes the number of items still missing. Example: 9 found gives "3". The reward
        // text shows the calculator value plus one.
        dialog.addStep(StepConfig.textStep(LocalizedText.itemsLeft[LocalizedText.selectedLanguage].replace("%", ""+(12-found)), Side.LEFT));
        dialog.addStep(StepConfig.textStep(LocalizedText.rewardInfo[LocalizedText.selectedLanguage].replace("%", ""+(RewardCalculator.computeBonus(found)+1)), Side.RIGHT));

        SceneManager.getInstance().enqueue(dialog);
    }
    //-----------------------------------------------------------------------------------------------------------------
    private void addLevel(int index) {
        // Out-of-range indexes add nothing, so callers may loop past eleven.
        if (index < 0 || index >= 12) return;

        float x = 0;
        float y = 0;
        float width = 0;
        // Each item has a fixed top-left corner (x, y) and width, as fractions of levelMap.
        switch (index) {
            case 0:
                width = 0.54f;
                x = 0.25f;
                y = 0.4f;
                break;
            case 1:
                width = 0.75f;
                x = 0.19f;
                y = 0.6f;
                break;
            case 2:
                width = 0.75f;
                x = 0.2f;
                y = 0.8f;
                break;
            case 3:
                width = 0.52f;
                x = 0.24f;
                y = 0.71f;
                break;
            case 4:
                width = 0.4f;
                x = 0.38f;
                y=0.7f;
                break;
            case 5:
                width = 0.63f;
                x = 0.2f;
                y =0.59f;
                break;
            case 6:
                width = 0.63f;
                x = 0.17f;
                y=0.8f;
                break;
            case 7:
                width = 0.525f;
                x = 0.2f;
                y = 0.21f;
                break;
            case 8:
                width = 0.335f;
                x = 0.36f;
                y = 0.32f;
                break;
            case 9:
                width = 0.28f;
                x = 0.325f;
                y = 0.65f;
                break;
            case 10:
                width = 0.73f;
                x = 0.18f;
                y = 0.41f;
                break;
            case 11:
                width = 0.733f;
                x = 0.16f;
                y = 0.2f;
                break;

        }
        // The icon image comes from RewardCalculator for the same index, and the icon is also kept
        // in levelItems so updateIntro can launch it; for index 4 it is 0.4 map widths wide with
        // its corner at (0.38, 0.7).
        FlyingCat levelItem = new FlyingCat();
        levelMap.addChild(levelItem);
        levelItem.setRegion(RewardCalculator.getRewardIcon(index));
        levelItem.setWidthKeepAspect(width);
        levelItem.setOffsetXScaled(x);
        levelItem.setOffsetYScaled(y);
        levelItems.add(levelItem);
    }

    private void updateIntro()
    {
        if (!introPlaying) return;
        // levelsRevealed makes the launch happen on the first frame the cat is ready and never
        // again.
        if (intro.isReady() && !levelsRevealed) {
            levelsRevealed = true;

            for (int i = 0; i < levelItems.size(); i++)
            {
                levelItems.get(i).launch();
            }
        }

        // The closing dialog is built once; closingDialog is set here, so the check below runs
        // only after this.
        if (intro.isDone() && !closingDialogShown)
        {
            closingDialogShown = true;

            DialogScene dialog = new DialogScene();

            dialog.addStep(StepConfig.animationStep(0, Side.LEFT));

            dialog.addStep(StepConfig.textStep(LocalizedText.introFirst[LocalizedText.selectedLanguage], Side.LEFT));

            dialog.addStep(StepConfig.spriteStep(3, Side.LEFT));

            dialog.addStep(StepConfig.textStep(LocalizedText.introSecond[LocalizedText.selectedLanguage], Side.LEFT));
            SceneManager.getInstance().enqueue(dialog);

            closingDialog = dialog;
        }
        // Интро заканчивается, когда закрыт итоговый диалог.
        if (closingDialogShown && closingDialog.isFinished())
        {
            // Clearing introPlaying stops update from calling updateIntro, so this ending branch
            // runs only once and the play and next-level buttons can return.
            introPlaying = false;

            // Если интро пропущено или уровни уже проходились, просто показываем открытые уровни.
            if (introSkipped || GameProgress.getInstance().getLevelCount(0) != 0) {
                introSkipped = false;
                addUnlockedLevels();
            } else {
                // A first visit with no level played in pack 0 goes straight to applyAndNotify(0,
                // 0), the same call the next-level button makes with a computed index.
                SessionState.getInstance().applyAndNotify(0, 0);
            }
        }

    }

    /**
     * One-shot guards for the two intro stages; though declared down here, they are initialised
     * with the instance like the fields above.
     */
    private boolean levelsRevealed = false;
    private boolean closingDialogShown = false;

    @Override
    public void update() {
        super.update();
        if (introPlaying) {
            updateIntro();
        }

        // The buttons return only when nothing waits in the scene queue, no overlay is open and
        // the intro has ended; until then they are not children, so they cannot be tapped.
        if (SceneManager.getInstance().isQueueEmpty() && !SceneManager.getInstance().hasOverlay() && !introPlaying)
        {
            // The containsChild check adds the buttons only once, not every frame.
            if (!containsChild(playButton)) {
                addChild(playButton);

                if (unlockButton != null) {
                    addChild(unlockButton);
                }
            }
        }
    }
}
