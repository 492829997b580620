/*
 * Maps an integer scene code to a newly built scene, returned as a BaseScene. Each call constructs
 * a fresh instance, so asking twice for the same code gives two separate objects, and no instance
 * is kept here. Codes 1 to 6 give the main screens, 10 the automated statistics screen, 100 to 121
 * the tutorial scenes, 150 the intro level and 200 the level map. Any other code ends in the
 * default branch, which throws an Error.
 */
package com.jalrinor.alchemix.screen;

import app.screen.flow.BaseScene;
import com.jalrinor.alchemix.levelmap.LevelMapScreen;
import com.jalrinor.alchemix.game.scene.GameLevel;
import com.jalrinor.alchemix.game.scene.IntroLevel;
import com.jalrinor.alchemix.tutorial.ColorPaletteScreen;
import com.jalrinor.alchemix.tutorial.PuzzlePreviewA;
import com.jalrinor.alchemix.tutorial.PuzzlePreviewB;
import com.jalrinor.alchemix.tutorial.StarterRewardA;
import com.jalrinor.alchemix.tutorial.StarterRewardB;
import com.jalrinor.alchemix.tutorial.TutorialBoardLabels;
import com.jalrinor.alchemix.tutorial.TutorialBonusGem;
import com.jalrinor.alchemix.tutorial.TutorialCrossMatch;
import com.jalrinor.alchemix.tutorial.TutorialFallGem;
import com.jalrinor.alchemix.tutorial.TutorialFirstSwap;
import com.jalrinor.alchemix.tutorial.TutorialFourLabels;
import com.jalrinor.alchemix.tutorial.TutorialHintSwap;
import com.jalrinor.alchemix.tutorial.TutorialPairHint;
import com.jalrinor.alchemix.tutorial.TutorialPairMatch;
import com.jalrinor.alchemix.tutorial.TutorialSingleGemPair;
import com.jalrinor.alchemix.tutorial.TutorialSingleMessage;
import com.jalrinor.alchemix.tutorial.TutorialTenGems;
import com.jalrinor.alchemix.tutorial.TutorialThreeLabels;
import com.jalrinor.alchemix.tutorial.TutorialThreeMessages;
import com.jalrinor.alchemix.tutorial.TutorialTwoLabels;
import com.jalrinor.alchemix.tutorial.TutorialTwoMessages;
import com.jalrinor.alchemix.tutorial.TutorialTwoNotes;
import com.jalrinor.alchemix.ui.game.CollectionScreen;
import com.jalrinor.alchemix.ui.game.CountdownScreen;
import com.jalrinor.alchemix.ui.game.IntroScreen;
import com.jalrinor.alchemix.ui.game.LevelSelectScreen;
import com.jalrinor.alchemix.ui.game.HomeScreen;

/** Free class for identificate any game screen and create instance of them */
public class SceneFactory {
    /**
     * The codes are not contiguous: 0 and below, 7 to 9, 11 to 99, 122 to 149, 151 to 199 and
     * everything above 200 all reach the default branch.
     */
    public static BaseScene create(int code) {
        switch (code) {
            case 1:
                return new IntroScreen();
            case 2:
                return new GameLevel();
            case 3:
                return new CollectionScreen();
            case 4:
                return new LevelSelectScreen();
            case 5:
                return new CountdownScreen();
            case 6:
                return new HomeScreen();
            // Building PuzzleScreen starts a stage right away, since its constructor reads the
            // mode and level already stored in SessionState.
            case 10:
                return new PuzzleScreen();
            // The case labels are out of numeric order, but a switch matches by value, so the
            // order does not affect which scene is built.
            case 150:
                return new IntroLevel();
            case 200:
                return new LevelMapScreen();
            // The tutorial block runs without gaps from 100 to 121, which makes 22 codes, each
            // tied to one tutorial or preview class.
            case 100:
                return new TutorialBoardLabels();
            case 101:
                return new PuzzlePreviewA();
            case 102:
                return new TutorialPairHint();
            case 103:
                return new PuzzlePreviewB();
            case 104:
                return new TutorialFirstSwap();
            case 105:
                return new TutorialTwoNotes();
            case 106:
                return new TutorialFallGem();
            case 107:
                return new TutorialCrossMatch();
            case 108:
                return new TutorialTenGems();
            case 109:
                return new TutorialHintSwap();
            case 110:
                return new TutorialPairMatch();
            case 111:
                return new TutorialThreeMessages();
            case 112:
                return new TutorialBonusGem();
            case 113:
                return new StarterRewardA();
            case 114:
                return new StarterRewardB();
            case 115:
                return new TutorialTwoMessages();
            case 116:
                return new TutorialFourLabels();
            case 117:
                return new TutorialSingleGemPair();
            case 118:
                return new TutorialSingleMessage();
            case 119:
                return new TutorialThreeLabels();
            case 120:
                return new TutorialTwoLabels();
            case 121:
                return new ColorPaletteScreen();
            // The throw is an Error, not an Exception, so a caller's catch of Exception will not
            // stop it.
            default:
                throw new Error("Неправильный тип сцены");
        }
    }
}
