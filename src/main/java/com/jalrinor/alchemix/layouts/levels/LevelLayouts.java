/*
 * Builds the seven story dialogue scenes and the score thresholds that go with them, on top of
 * AchievementTrack. createScene maps ids 0 to 6 to one builder each. Every builder creates a fresh
 * DialogScene and queues animation, text and slide-out steps for the left and right sides, plus
 * one image step in a single scene. Each text step reads its line from a DialogueLines array
 * indexed by LocalizedText.selectedLanguage at the moment the scene is built, so a scene carries
 * whichever language was selected then. getThreshold gives a rising number for indexes 1 to 6 and
 * 0 for anything else.
 */
package com.jalrinor.alchemix.layouts.levels;

import app.anim.cmd.Side;
import app.anim.cmd.StepConfig;
import app.dialog.DialogScene;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.game.rules.milestones.AchievementTrack;
import com.jalrinor.alchemix.dialogue.DialogueLines;
import com.jalrinor.alchemix.resources.LocalizedText;

/**
 * Holds no state of its own; each call either builds a new scene or looks up a fixed number.
 */
public class LevelLayouts extends AchievementTrack {

    public LevelLayouts() {
        // The 7 matches the seven scenes createScene can build, ids 0 to 6.
        super(1, 7);
    }

    /**
     * Scene for id 0. The left side starts animation 3 and speaks twice. The right side then
     * starts animation 10, and the two sides alternate lines, ending on a left line with no
     * slide-out.
     */
    private DialogScene buildFirstScene() {
        DialogScene dialogScene = new DialogScene();
        dialogScene.addStep(StepConfig.animationStep(3, Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.introPortals[LocalizedText.selectedLanguage], Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.ingredientsMiracle[LocalizedText.selectedLanguage], Side.LEFT));
        dialogScene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.catMeowFirst[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.documentExperiment[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.catMeowSoft[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.pawsReproach[LocalizedText.selectedLanguage],Side.LEFT) );
        return dialogScene;
    }
    /**
     * Scene for id 1: both sides alternate animation and slide-out steps before any text, then the
     * lines follow.
     */
    private DialogScene buildSecondScene() {
        DialogScene dialogScene = new DialogScene();
        dialogScene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        dialogScene.addStep(StepConfig.slideOutStep(Side.RIGHT));
        dialogScene.addStep(StepConfig.animationStep(10, Side.LEFT));
        dialogScene.addStep(StepConfig.slideOutStep(Side.LEFT));
        dialogScene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        dialogScene.addStep(StepConfig.animationStep(10, Side.LEFT));
        // Two slide-outs in a row, right then left, after both sides have started their animations.
        dialogScene.addStep(StepConfig.slideOutStep(Side.RIGHT));
        dialogScene.addStep(StepConfig.slideOutStep(Side.LEFT));
        // Only after both slide-outs does the left side get animation 3 and its first line. The
        // right side then switches back to animation 10 before its only line in this scene.
        dialogScene.addStep(StepConfig.animationStep(3, Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.stopPlaying[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.catCall[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.portalsUnstable[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.portalsUnexpected[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.furtherResearch[LocalizedText.selectedLanguage],Side.LEFT));
        return dialogScene;
    }

    /**
     * Scene for id 2. The right-side slide-out falls between the last two left lines.
     */
    private DialogScene buildThirdScene() {
        DialogScene dialogScene = new DialogScene();
        dialogScene.addStep(StepConfig.animationStep(3, Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.noiseInLab[LocalizedText.selectedLanguage],Side.LEFT));
        // The right side enters with animation 10 only after the first left line, then alternates
        // with the left until it slides out.
        dialogScene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.catCry[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.manyPortalsQuestion[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.catYowl[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.portalsOutOfControl[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.slideOutStep(Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.noHelp[LocalizedText.selectedLanguage],Side.LEFT));
        return dialogScene;
    }

    /**
     * Scene for id 3. Unlike ids 0 to 2, the first line is spoken by the right side, after
     * animation 21, before the left side starts animation 3. It ends on two right lines and has no
     * slide-out.
     */
    private DialogScene buildFourthScene() {
        DialogScene dialogScene = new DialogScene();
        dialogScene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.stillInLab[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.animationStep(3, Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.whoAreYou[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.itWorked[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.explainFirst[LocalizedText.selectedLanguage],Side.RIGHT));
        return dialogScene;
    }

    /**
     * Scene for id 4. Both sides start their animations, 3 on the left and 21 on the right, before
     * any text. Nine lines follow with no slide-out, starting and ending on the left.
     */
    private DialogScene buildFifthScene() {
        DialogScene dialogScene = new DialogScene();
        dialogScene.addStep(StepConfig.animationStep(3, Side.LEFT));
        dialogScene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.questionsPrelude[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.whyLookLikeMe[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.fromFuture[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.berryThief[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.worldInDanger[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.devourSpaceTime[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.cannotBelieve[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.abyssBagOffer[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.acceptOffer[LocalizedText.selectedLanguage],Side.LEFT));
        return dialogScene;
    }
    /**
     * Scene for id 5, the only scene with an image step. After three left lines, the bag region is
     * shown with the arguments 0.4f and 0.3f, and then the right side gives its two instruction
     * lines.
     */
    private DialogScene buildSixthScene() {
        DialogScene dialogScene = new DialogScene();
        dialogScene.addStep(StepConfig.animationStep(3, Side.LEFT));
        dialogScene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.closedDozenPortals[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.closeFaster[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.askForBag[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.imageStep(SpriteRegions.bagRegion, 0.4f, 0.3f));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.bagInstructions[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.retrieveItems[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.getInPrompt[LocalizedText.selectedLanguage],Side.LEFT));
        // The right side slides out, then switches to animation 10 before its next line.
        dialogScene.addStep(StepConfig.slideOutStep(Side.RIGHT));
        dialogScene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.catPurr[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.bottlesImagine[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.worked[LocalizedText.selectedLanguage],Side.LEFT));
        return dialogScene;
    }

    /**
     * Scene for id 6, the last one; a left slide-out comes before the closing right-side line.
     */
    private DialogScene buildSeventhScene() {
        DialogScene dialogScene = new DialogScene();
        // Same opening as ids 4 and 5: animation 3 on the left and 21 on the right before the
        // first left line.
        dialogScene.addStep(StepConfig.animationStep(3, Side.LEFT));
        dialogScene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.lastPortal[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.futureSafe[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.returnQuestion[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.roadClosed[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.whatNowQuestion[LocalizedText.selectedLanguage],Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.ensureClosed[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.travelRepair[LocalizedText.selectedLanguage],Side.RIGHT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.farewell[LocalizedText.selectedLanguage],Side.LEFT));
        // The left side slides out right after its farewell line, so the last step is a right line
        // with the left already gone.
        dialogScene.addStep(StepConfig.slideOutStep(Side.LEFT));
        dialogScene.addStep(StepConfig.textStep(DialogueLines.kingAmbition[LocalizedText.selectedLanguage],Side.RIGHT));
        return dialogScene;
    }

    /**
     * Picks the builder for the id, and every call builds a new scene, so a caller that wants to
     * reuse one must keep its own reference. Ids below 0 or above 6, such as 7, fall to the
     * default branch and return null, so callers must check the result.
     */
    @Override
    protected DialogScene createScene(int id) {
        switch (id) {
            case 0:
                return buildFirstScene();
            case 1:
                return buildSecondScene();
            case 2:
                return buildThirdScene();
            case 3:
                return buildFourthScene();
            case 4:
                return buildFifthScene();
            case 5:
                return buildSixthScene();
            case 6:
                return buildSeventhScene();
            default:
                return null;
        }
    }

    /**
     * Returns 10, 20, 50, 90, 140 and 190 for indexes 1 to 6, so the gaps between them are 10, 30,
     * 40, 50 and 50. Index 0, negatives and anything above 6 fall to the default of 0.
     */
    @Override
    public int getThreshold(int index) {
        switch (index) {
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
}
