/*
 * Seven-scene achievement track of type 4 whose scenes are dialogues between a left and a right
 * speaker. AchievementTrack calls getThreshold to decide which indices are reached and createScene
 * to build the scene it queues; both switch on the same index range, 0 to 6. Each private builder
 * creates a fresh DialogScene and appends animation, sprite and text steps in a fixed order.
 */
package com.jalrinor.alchemix.layouts.levels;

import app.anim.cmd.Side;
import app.anim.cmd.StepConfig;
import app.dialog.DialogScene;
import com.jalrinor.alchemix.game.rules.milestones.AchievementTrack;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.dialogue.Dialogue;

public class ChainAchievement extends AchievementTrack {

    /**
     * Type id 4 matches AchievementFactory case 4, so progress is read at type index 4 and the
     * shown index is saved under 4.
     */
    public ChainAchievement() {
        // The count of 7 must match the cases handled in getThreshold and createScene.
        super(4, 7);
    }

    /**
     * Builds the scene for index 0. Every text step reads its Dialogue array at
     * LocalizedText.selectedLanguage when the scene is built, so the language in force at unlock
     * time is fixed into the scene. The side variable is reassigned at each change of speaker, and
     * every following step uses the current side until the next assignment.
     */
    private DialogScene buildSceneOne() {
        DialogScene dialogScene = new DialogScene();
        Side side = Side.LEFT;
        // Each scene here opens the same way: an animation step on the left, the left intro line,
        // an animation step 10 on the right and the shared rightOpening line.
        dialogScene.addStep(StepConfig.animationStep(3, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain1Intro[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.animationStep(10, side));
        // rightOpening is shared by all seven scenes, so editing that Dialogue entry changes every
        // scene's first right line.
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightOpening[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain1Line1[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain1Line2[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        // rightReply is shared with the index 1 scene, so changing it affects both.
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightReply[LocalizedText.selectedLanguage], side));
        return dialogScene;
    }

    /**
     * Scene for index 1. After the shared opening, the speaker alternates after every line, ending
     * with chain2Reply on the right.
     */
    private DialogScene buildSceneTwo() {
        DialogScene dialogScene = new DialogScene();
        Side side = Side.LEFT;
        dialogScene.addStep(StepConfig.animationStep(3, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain2Intro[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.animationStep(10, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightOpening[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain2Line1[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightReply[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain2Line2[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightComment[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain2Line3[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain2Reply[LocalizedText.selectedLanguage], side));
        return dialogScene;
    }

    /**
     * Scene for index 2: two left lines, the shared rightComment on the right, then a closing left
     * line.
     */
    private DialogScene buildSceneThree() {
        DialogScene dialogScene = new DialogScene();
        Side side = Side.LEFT;
        dialogScene.addStep(StepConfig.animationStep(3, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain3Intro[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.animationStep(10, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightOpening[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain3Line1[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain3Line2[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightComment[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain3Line3[LocalizedText.selectedLanguage], side));
        return dialogScene;
    }

    /**
     * Scene for index 3. After the opening, all four remaining lines stay on the left side, with
     * no reply from the right.
     */
    private DialogScene buildSceneFour() {
        DialogScene dialogScene = new DialogScene();
        Side side = Side.LEFT;
        dialogScene.addStep(StepConfig.animationStep(3, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain4Intro[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.animationStep(10, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightOpening[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain4Line1[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain4Line2[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain4Line3[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain4Line4[LocalizedText.selectedLanguage], side));
        return dialogScene;
    }

    /**
     * Scene for index 4. Sprite step 0 comes just before the fourth left line and sprite step 3
     * just before the fifth, with rightComment between them on the right.
     */
    private DialogScene buildSceneFive() {
        DialogScene dialogScene = new DialogScene();
        Side side = Side.LEFT;
        dialogScene.addStep(StepConfig.animationStep(3, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain5Intro[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.animationStep(10, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightOpening[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain5Line1[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain5Line2[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain5Line3[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.spriteStep(0, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain5Line4[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightComment[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.spriteStep(3, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain5Line5[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain5Reply[LocalizedText.selectedLanguage], side));
        return dialogScene;
    }

    /**
     * Scene for index 5. It follows the index 4 layout but uses sprite 1 instead of 0 and ends on
     * a left line with no closing reply.
     */
    private DialogScene buildSceneSix() {
        DialogScene dialogScene = new DialogScene();
        Side side = Side.LEFT;
        dialogScene.addStep(StepConfig.animationStep(3, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain6Intro[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.animationStep(10, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightOpening[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain6Line1[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain6Line2[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain6Line3[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.spriteStep(1, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain6Line4[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightComment[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.spriteStep(3, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain6Line5[LocalizedText.selectedLanguage], side));
        return dialogScene;
    }

    /**
     * Scene for index 6. Its opening animation step uses 1 where every other scene uses 3, and its
     * single sprite step comes after the first left line.
     */
    private DialogScene buildSceneSeven() {
        DialogScene dialogScene = new DialogScene();
        Side side = Side.LEFT;
        dialogScene.addStep(StepConfig.animationStep(1, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain7Intro[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.animationStep(10, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.rightOpening[LocalizedText.selectedLanguage], side));
        side = Side.LEFT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain7Line1[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.spriteStep(3, side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain7Line2[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain7Line3[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain7Line4[LocalizedText.selectedLanguage], side));
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain7Line5[LocalizedText.selectedLanguage], side));
        side = Side.RIGHT;
        dialogScene.addStep(StepConfig.textStep(Dialogue.chain7Reply[LocalizedText.selectedLanguage], side));
        return dialogScene;
    }

    /**
     * Index 0 falls to the default and needs 0, so its scene is reached once the last completed
     * level is -1 or more. Index 4 needs 90, which is met when the last completed level is 89. The
     * thresholds rise with the index, so the reached indices among 0 to 6 always form a run
     * starting at 0. Indices above 6 also return 0, but levelCount keeps the scans in
     * AchievementTrack to 0 through 6.
     */
    @Override
    public int getThreshold(int levelIndex) {
        switch (levelIndex) {
            case 1:
                return 10;
            case 2:
                return 20;
            case 3:
                return 50;
            case 4:
                return 90;
            case 5:
                return 140;
            case 6:
                return 190;
            default:
                return 0;
        }
    }

    @Override
    protected DialogScene createScene(int levelIndex) {
        // Index i maps to the builder named for i + 1; for example, 4 goes to buildSceneFive. Any
        // index outside 0 to 6 yields null.
        switch (levelIndex) {
            case 0:
                return this.buildSceneOne();
            case 1:
                return this.buildSceneTwo();
            case 2:
                return this.buildSceneThree();
            case 3:
                return this.buildSceneFour();
            case 4:
                return this.buildSceneFive();
            case 5:
                return this.buildSceneSix();
            case 6:
                return this.buildSceneSeven();
            default:
                return null;
        }
    }
}
