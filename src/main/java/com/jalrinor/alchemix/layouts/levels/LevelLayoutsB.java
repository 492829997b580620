/*
 * Builds the dialogue for a second achievement track in the same shape as LevelLayoutsA:
 * createScene runs one of seven private builders for a level from 0 to 6, and getThreshold returns
 * the number tied to a level. Every builder makes a new DialogScene and adds animation, text and
 * slide-out steps in order. Each text is read from a StoryLines array at
 * LocalizedText.selectedLanguage. That language index must be a valid position in every array
 * used, and it is read when a scene is built, not later.
 */
package com.jalrinor.alchemix.layouts.levels;

import app.anim.cmd.Side;
import app.anim.cmd.StepConfig;
import app.dialog.DialogScene;
import com.jalrinor.alchemix.dialogue.StoryLines;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.game.rules.milestones.AchievementTrack;

/**
 * Seven dialogue scenes of a track and the thresholds that go with them.
 */
public class LevelLayoutsB extends AchievementTrack {

    /**
     * Same 7 as LevelLayoutsA for the seven scenes 0 to 6. The first argument is 2 here where
     * LevelLayoutsA passes 3, and its meaning is set by AchievementTrack.
     */
    public LevelLayoutsB() {
        super(2,7);
    }

    /**
     * A monologue: LEFT alone, under animation 21, speaks four lines, and RIGHT never appears.
     */
    private DialogScene buildScene0() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(21, Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.inventionReady[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.mustHurry[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.selfFromParallelPast[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.prototypeTest[LocalizedText.selectedLanguage], Side.LEFT));
        return scene;
    }

    /**
     * LEFT opens with 3, RIGHT enters with 21 just before its first line, and the sides trade
     * lines until the slide-out below.
     */
    private DialogScene buildScene1() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.visitorInLab[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.ohNoItsMeAgain[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.remainingPortals[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.needTimeToPrepare[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.sinisterLaughOne[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.ahemOkay[LocalizedText.selectedLanguage], Side.LEFT));
        // RIGHT slides out after its last line and takes no further step, so the three lines that
        // follow are spoken by LEFT alone.
        scene.addStep(StepConfig.slideOutStep(Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.strangeLaugh[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.greenSlimeEverywhere[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.dontWantToKnow[LocalizedText.selectedLanguage], Side.LEFT));
        return scene;
    }

    /**
     * RIGHT opens this scene: its animation 21 and first line come before LEFT's animation 3 is
     * set, yet each side still gets its animation before its own first line. RIGHT has the last
     * word.
     */
    private DialogScene buildScene2() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.flyAgaricIngredients[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.bankruptLab[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.notGreedy[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.sinisterLaughTwo[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.whyLaughing[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.caughtLaughingJoke[LocalizedText.selectedLanguage], Side.RIGHT));
        return scene;
    }

    /**
     * Unlike the first three scenes, this one sets both sides' animations before any text, LEFT
     * with 3 and RIGHT with 21, and buildScene4 and buildScene5 open the same way.
     */
    private DialogScene buildScene3() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        scene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.slimeAgainCleaning[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.whoseHandsQuestion[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.denyInvolvement[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.everythingFineBefore[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.droppedBottles[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.dangerousReagentsWarning[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.selfUnaware[LocalizedText.selectedLanguage], Side.LEFT));
        return scene;
    }

    /**
     * The only scene of this class where RIGHT takes animation 10 rather than 21. RIGHT's short
     * replies fall between LEFT's lines, and LEFT speaks the final three lines.
     */
    private DialogScene buildScene4() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        scene.addStep(StepConfig.animationStep(10, Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.greenSlimeOnCarpet[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.meowExclaim[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.dontDareLie[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.helpGetRid[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.meowSoft[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.chewingQuestion[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.meowLoud[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.pieceOfPaper[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.worldCaptureInstructions[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.advertisersAgain[LocalizedText.selectedLanguage], Side.LEFT));
        return scene;
    }

    /**
     * Fourteen steps with both animations set first. RIGHT speaks first, and after LEFT's four
     * lines it has four lines in a row before it slides out.
     */
    private DialogScene buildScene5() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(3, Side.LEFT));
        scene.addStep(StepConfig.animationStep(21, Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.takeJars[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.fourthDay[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.happyForYou[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.terriblePortalsLeft[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.tookHalfSupplies[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.deepApologies[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.planReady[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.planDetailsLines[LocalizedText.selectedLanguage], Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.sinisterLaughThree[LocalizedText.selectedLanguage], Side.RIGHT));
        // As in buildScene1, RIGHT slides out with no step after it, and LEFT closes the scene
        // with two lines.
        scene.addStep(StepConfig.slideOutStep(Side.RIGHT));
        scene.addStep(StepConfig.textStep(StoryLines.finallyLeft[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.withSinisterLaugh[LocalizedText.selectedLanguage], Side.LEFT));
        return scene;
    }

    /**
     * Matches the shape of buildScene0: LEFT alone under animation 21, here with seven lines and
     * no step on RIGHT.
     */
    private DialogScene buildScene6() {
        DialogScene scene = new DialogScene();
        scene.addStep(StepConfig.animationStep(21, Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.sinisterLaughFour[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.savorWorldKnowledge[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.saveFromInvention[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.spreadsInSeconds[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.removeInstantly[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.comeAsSavior[LocalizedText.selectedLanguage], Side.LEFT));
        scene.addStep(StepConfig.textStep(StoryLines.cunningSelf[LocalizedText.selectedLanguage], Side.LEFT));
        return scene;
    }

    /**
     * The same table as LevelLayoutsA: levels 1 to 6 return 10, 20, 50, 90, 140 and 190, and any
     * other level, 0 included, returns 0. For example getThreshold(6) returns 190 and
     * getThreshold(7) returns 0. The two tables are separate copies, so changing one class does
     * not change the other.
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
     * Runs the builder for levels 0 to 6, building a new scene on every call, and any other level
     * falls out of the switch to the null below.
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
        // The only path for a level outside 0 to 6, and callers must handle the null scene it
        // returns.
        return null;
    }
}
