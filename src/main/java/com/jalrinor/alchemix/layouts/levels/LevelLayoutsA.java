/*
 * Builds the dialogue for one achievement track: createScene maps a level from 0 to 6 to one of
 * seven private builders, and getThreshold maps a level to a fixed number. Each builder makes a
 * new DialogScene and adds animation, text and slide-out steps in a fixed order. Every text comes
 * from an AlchemixDialogue array at the index held in LocalizedText.selectedLanguage. The class
 * declares no fields, and those static values are read only while a scene is being built, so a
 * scene built before a language change keeps the earlier texts.
 */
package com.jalrinor.alchemix.layouts.levels;

import app.anim.cmd.Side;
import app.anim.cmd.StepConfig;
import app.dialog.DialogScene;
import com.jalrinor.alchemix.dialogue.AlchemixDialogue;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.game.rules.milestones.AchievementTrack;

/**
 * Seven dialogue scenes of a track and the thresholds that go with them.
 */
public class LevelLayoutsA extends AchievementTrack {


    /**
     * Passes 3 and 7 to AchievementTrack. The 7 matches the seven scenes that createScene builds,
     * numbered 0 to 6. What the 3 means is set by the superclass.
     */
    public LevelLayoutsA() {
        super(3,7);
    }

    /**
     * Fifteen steps. An animation on LEFT and five LEFT lines come first, then an animation on
     * RIGHT just before RIGHT's first line, and after that the lines are split between the sides.
     * RIGHT speaks only twice, and both times after its animation step.
     */
    private DialogScene buildScene0() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        // Every text lookup indexes a per-language array with LocalizedText.selectedLanguage, so
        // that value must be a valid index into each array used here, or building the scene throws
        // ArrayIndexOutOfBoundsException. The string is taken from the array at this moment, not
        // when the step plays.
        scene.addStep(StepConfig.textStep(AlchemixDialogue.reagentInventoryIntro[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.mysteriousItemsLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.recipeHeader[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.slimeReplicatorRecipe[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.sameSlimeRecipeRemark[LocalizedText.selectedLanguage], Side.LEFT));
        // In every scene of this class, a side gets an animationStep before its first textStep,
        // and here RIGHT's comes right before its line below. New lines for a side that has not
        // appeared yet in a scene follow the same pattern.
        scene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowOnRecipe[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.marginNoteIntro[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.basilGoneStoreClosed[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.dillSubstituteReply[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.anywaySlimeWorldLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.trustWarningLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.stopHimLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowOnStop[LocalizedText.selectedLanguage], Side.RIGHT));
        return scene;
    }

    /**
     * Ten steps. After the opening LEFT animation and one LEFT line, RIGHT's animation is set, and
     * from there the lines switch between the sides, with RIGHT having the last line.
     */
    private DialogScene buildScene1() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.findFutureAlchemixLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowOnSearch[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.whereToStartSearchLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowQuestion[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.freshNewspaperLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.subAlchemicalEpidemicText[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.goThereImmediatelyLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowOnDeparture[LocalizedText.selectedLanguage], Side.RIGHT));
        return scene;
    }

    /**
     * Only the LEFT side appears: one animationStep with 21, then seven LEFT lines and no step on
     * RIGHT at all.
     */
    private DialogScene buildScene2() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(21, Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.misfortuneLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.planWentAwryLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.solutionFailedLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.tooLazyToShopLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.dillMistakeLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.slimeMutatedLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.askHimForHelpLines[LocalizedText.selectedLanguage], Side.LEFT));
        return scene;
    }

    /**
     * The RIGHT side changes its animation from 10 to 21 partway through. A slide-out on RIGHT
     * comes between the two.
     */
    private DialogScene buildScene3() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.finallyFoundYouLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowOnFound[LocalizedText.selectedLanguage], Side.RIGHT));
        // Put here, the slide-out separates the line spoken under animation 10 from the lines that
        // follow under animation 21.
        scene.addStep(StepConfig.slideOutStep(Side.RIGHT));
        scene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        // From here RIGHT speaks under animation 21, trading lines with LEFT until RIGHT's reply
        // ends the scene.
        scene.addStep(StepConfig.textStep(AlchemixDialogue.wantedWorldConfessionLines[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.understoodEvilReplyLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.mixedUpCompositionLines[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.noShameNoConscienceLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.willHelpOnConditionLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.promiseReplyLines[LocalizedText.selectedLanguage], Side.RIGHT));
        return scene;
    }

    /**
     * Reverses the usual opening: RIGHT's animation 21 comes first, and RIGHT speaks twice before
     * LEFT's animation is set at all.
     */
    private DialogScene buildScene4() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.handleSlimeSpreadingLines[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.longResearchLines[LocalizedText.selectedLanguage], Side.RIGHT));
        // LEFT's animation is set only now, still before LEFT's first line, so the rule of an
        // animation before a side's first text holds in this scene too.
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.bagOfAbyssIdeaLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.greatIdeaReplyLines[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.selfInterestClouded[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.alchemistForScienceLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.correctMyselfLines[LocalizedText.selectedLanguage], Side.RIGHT));
        return scene;
    }

    /**
     * Same opening as buildScene1 and buildScene3: LEFT with 3 and one LEFT line, then RIGHT with
     * 10 just before RIGHT's first line. RIGHT speaks twice, each time after a LEFT line, and LEFT
     * ends the scene with two lines.
     */
    private DialogScene buildScene5() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.grabSlimeLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowOnGrab[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.cityClearedLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowOnCleared[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.returnToLabLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.slimeInsideBagLines[LocalizedText.selectedLanguage], Side.LEFT));
        return scene;
    }

    /**
     * Last scene. Both sides change animation partway through. Each change comes after a slide-out
     * on the same side.
     */
    private DialogScene buildScene6() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.bagDestroyedPlanFailedLines[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.noLaboratoryLines[LocalizedText.selectedLanguage], Side.RIGHT));
        // The only animationStep in this class that gives 10 to LEFT, as all the others give 10 to
        // RIGHT. The slide-out further down then moves LEFT back to 3.
        scene.addStep(StepConfig.animationStep(10, Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowSighLines[LocalizedText.selectedLanguage], Side.LEFT));
        // This slide-out on LEFT comes before LEFT's animation changes from 10 to 3.
        scene.addStep(StepConfig.slideOutStep(Side.LEFT));
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.collectedSlimeBagFindLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.portalQuestionLines[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.portalSendHomeLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.thankYouLines[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.farewellSecondSelfLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.goodbyeLines[LocalizedText.selectedLanguage], Side.RIGHT));
        // This slide-out on RIGHT comes before RIGHT's animation changes from 21 to 10.
        scene.addStep(StepConfig.slideOutStep(Side.RIGHT));
        scene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowOnFarewell[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.leftSadLines[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.catMeowOnLeft[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(AlchemixDialogue.backToWorkLines[LocalizedText.selectedLanguage], Side.LEFT));
        return scene;
    }

    /**
     * Returns a fixed number per level: 1 gives 10, 2 gives 20, 3 gives 50, 4 gives 90, 5 gives
     * 140 and 6 gives 190, so each level up adds 10, 10, 30, 40, 50 and 50. For example
     * getThreshold(4) returns 90. Level 0, negative levels and anything above 6 take the default
     * and return 0. LevelLayoutsB returns the same table.
     */
    @Override
    public int getThreshold(int level) {
        switch (level) {
            case 1 -> { return 10; }
            case 2 -> { return 20; }
            case 3 -> { return 50; }
            case 4 -> { return 90; }
            case 5 -> { return 140; }
            case 6 -> { return 190; }
            default -> { return 0; }
        }
    }

    /**
     * Picks a builder by level and runs it, so each call builds a new DialogScene with texts in
     * the language selected at that moment. Calling twice for the same level gives two separate
     * scenes. Levels 0 to 6 each map to one builder, matching the 7 passed to the superclass.
     */
    @Override
    protected DialogScene createScene(int level) {
        switch (level) {
            case 0 -> { return buildScene0(); }
            case 1 -> { return buildScene1(); }
            case 2 -> { return buildScene2(); }
            case 3 -> { return buildScene3(); }
            case 4 -> { return buildScene4(); }
            case 5 -> { return buildScene5(); }
            case 6 -> { return buildScene6(); }
        }
        // Reached only when level is outside 0 to 6, as the switch has no default branch, and
        // callers then receive null instead of a scene.
        return null;
    }

}
