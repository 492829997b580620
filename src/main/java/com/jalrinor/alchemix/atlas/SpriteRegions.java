/*
 * Cuts the interface textures Textures.interfaceA through Textures.interfaceG into named regions
 * held in public static fields, so screens share ready-made pictures instead of cutting their own.
 * load() walks the textures in a fixed order, pointing one local variable at each in turn and
 * cutting that texture's regions, then makes a few fields alias regions cut earlier. All seven
 * textures must be loaded first, and each call to load() replaces every field with a fresh region.
 */
package com.jalrinor.alchemix.atlas;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Regions of the interface textures, named after what the screens use them for.
 */
public class SpriteRegions {

    /**
     * Only interfaceC500x540 and interfaceC910x550, which nothing reads, are still named after
     * their texture letter and their x and y in that texture. Every field is null until load()
     * runs.
     */
    public static TextureRegion soundIcon;
    public static TextureRegion dayBadge;
    public static TextureRegion topBarBackground;
    public static TextureRegion dayCardFrame;
    public static TextureRegion musicIcon;
    public static TextureRegion mixTabIcon;
    public static TextureRegion bagRegion;
    public static TextureRegion counterBackground;
    public static TextureRegion bonusButton;
    public static TextureRegion speechBubble;
    public static TextureRegion tutorialButton;
    public static TextureRegion boardFrame;
    public static TextureRegion gaugeBack;
    public static TextureRegion closeButton;
    public static TextureRegion gaugeFill;
    public static TextureRegion menuButtonRegion;
    public static TextureRegion gaugeFrame;
    public static TextureRegion hammerTabIcon;
    public static TextureRegion regionBadgeCompleted;
    public static TextureRegion markerRegion;
    public static TextureRegion regionBadge;
    public static TextureRegion regionBlank;
    public static TextureRegion regionButton;
    public static TextureRegion swapTabIcon;
    public static TextureRegion labelButton;
    public static TextureRegion yesButtonFrame;
    public static TextureRegion headerBase;
    public static TextureRegion noButtonFrame;
    public static TextureRegion regionTabActive;
    public static TextureRegion lightningTabIcon;
    public static TextureRegion regionTabInactive;
    public static TextureRegion wheelRegion;
    public static TextureRegion revealRow;
    public static TextureRegion titlePlate;
    public static TextureRegion revealColumn;
    public static TextureRegion hubRegion;
    public static TextureRegion particleRegion;
    public static TextureRegion hubOverlayRegion;
    public static TextureRegion regionBadgeNext;
    public static TextureRegion boardHeader;
    public static TextureRegion bottomBarBackground;
    public static TextureRegion boardBase;
    public static TextureRegion actionButtonFrame;
    public static TextureRegion arrowPrevious;
    public static TextureRegion arrowNext;
    public static TextureRegion longButton;
    public static TextureRegion panelButton;
    public static TextureRegion titleText;
    public static TextureRegion panelButtonSecondary;
    public static TextureRegion wideBoardHeader;
    public static TextureRegion cardBackground;
    public static TextureRegion titleMotion;
    public static TextureRegion titlePanel;
    public static TextureRegion overlay;
    public static TextureRegion topOverlay;
    public static TextureRegion wideBoardBase;
    public static TextureRegion popupPanel;
    public static TextureRegion buttonBackground;
    public static TextureRegion starBoard;
    public static TextureRegion iconBackdrop;
    public static TextureRegion playButtonEffect;
    public static TextureRegion rewardBackdrop;
    public static TextureRegion starSlot;
    public static TextureRegion starEmpty;
    public static TextureRegion starFill;
    public static TextureRegion regionDot;
    public static TextureRegion interfaceC500x540;
    public static TextureRegion menuButton;
    public static TextureRegion interfaceC910x550;
    public static TextureRegion iconButton;
    public static TextureRegion divider;
    public static TextureRegion roundButton;
    public static TextureRegion daySymbol0;
    public static TextureRegion stageInfoButton;
    public static TextureRegion daySymbol1;
    public static TextureRegion creditsIcon;
    public static TextureRegion daySymbol2;
    public static TextureRegion plagueIcon;
    public static TextureRegion daySymbol3;
    public static TextureRegion swapIcon;
    public static TextureRegion daySymbol4;
    public static TextureRegion mixIcon;
    public static TextureRegion languageButton;
    public static TextureRegion expanderIcon;
    public static TextureRegion offerButton;
    public static TextureRegion playButton;
    public static TextureRegion cardPin;
    public static TextureRegion sliderBackground;
    public static TextureRegion objectivePanel;
    public static TextureRegion topBarButton;
    public static TextureRegion emptyMarkRegion;
    public static TextureRegion coinIcon;
    public static TextureRegion labelBackground;
    public static TextureRegion sparkRegion;
    public static TextureRegion bubbleBackground;
    public static TextureRegion pointerArrow;
    public static TextureRegion regionBuyButton;
    public static TextureRegion panelBackground;
    public static TextureRegion overlayShade;
    public static TextureRegion overlayRegion;
    public static TextureRegion starFull;
    public static TextureRegion exitIcon;
    public static TextureRegion priceCoinIcon;
    public static TextureRegion bubble;
    public static TextureRegion regionModePlate;
    public static TextureRegion languageIcon;
    public static TextureRegion closeIcon;
    public static TextureRegion labelPlate;
    public static TextureRegion dialogPanel;
    public static TextureRegion scorePlate;
    public static TextureRegion bubbleField;
    public static TextureRegion shopPanel;
    public static TextureRegion regionSlotFrame;
    public static TextureRegion roundButtonIcon;
    public static TextureRegion arrowIcon;
    public static TextureRegion titleBackground;
    public static TextureRegion regionCounterBox;
    public static TextureRegion regionDialog;
    public static TextureRegion backButton;
    public static TextureRegion roamingSign;
    public static TextureRegion menuIcon;
    public static TextureRegion sliderFill;
    public static TextureRegion sliderKnob;
    public static TextureRegion retryIcon;
    public static TextureRegion bombHintPointer;
    public static TextureRegion colorHintPointer;
    public static TextureRegion regionBarHeader;
    public static TextureRegion regionBarIcon;
    public static TextureRegion wideButton;
    public static TextureRegion smallButton;
    public static TextureRegion rowBackground;
    public static TextureRegion bubbleTail;
    public static TextureRegion speechBubbleTail;
    public static TextureRegion regionB;
    public static TextureRegion regionBWide;
    public static TextureRegion regionC;
    public static TextureRegion regionCWide;
    public static TextureRegion panelFrame;
    public static TextureRegion regionBase;
    public static TextureRegion regionFill;
    public static TextureRegion regionBarFrame;


    /**
     * Every region is x, y, width, height in pixels from the texture's top-left corner; titleText,
     * for example, covers x 0 to 534 and y 0 to 199 of interfaceA. The alias block at the end
     * reads fields assigned above, so it has to run last; placed earlier, it would copy null on a
     * first call or stale regions on a later one.
     */
    public static void load() {

        // This one variable is reassigned at each section header below, and each region takes
        // whatever texture it holds at that moment, so moving a line across a header moves its
        // rectangle onto a different texture.
        Texture texture = Textures.interfaceA;

        // INTERFACE A ================

        titleText = new TextureRegion(texture, 0, 0, 535, 200);
        // titleMotion starts at y 202, two pixels below titleText's last row; wideBoardHeader then
        // follows at y 356, just past titleMotion's last row 353.
        titleMotion = new TextureRegion(texture, 0, 202, 407, 152);
        wideBoardHeader = new TextureRegion(texture, 0, 356, 512, 162);
        overlay = new TextureRegion(texture, 0, 520, 100, 100);
        wideBoardBase = new TextureRegion(texture, 0, 630, 512, 117);
        buttonBackground = new TextureRegion(texture, 110, 520, 235, 100);
        overlayRegion = new TextureRegion(texture, 350, 520, 100, 97);
        iconBackdrop = new TextureRegion(texture, 540, 0, 200, 200);
        rewardBackdrop = new TextureRegion(texture, 740, 0,200, 198);
        // starEmpty and starFull share x 540 and width 200, stacked at y 205 and 410 under
        // iconBackdrop, which ends at y 199.
        starEmpty  = new TextureRegion(texture, 540, 205, 200, 198);
        regionDot = new TextureRegion(texture, 450, 530, 80, 78);
        menuButton = new TextureRegion(texture, 750, 210, 106, 120);
        starFull = new TextureRegion(texture, 540, 410, 200, 197);
        exitIcon = new TextureRegion(texture, 870, 210, 120, 119);
        iconButton = new TextureRegion(texture, 750, 360, 150, 140);
        roundButton = new TextureRegion(texture, 520, 630, 150, 150);
        stageInfoButton = new TextureRegion(texture, 750, 510, 150, 150);
        creditsIcon = new TextureRegion(texture, 680, 670, 140,138);
        plagueIcon = new TextureRegion(texture, 430, 785, 140,140);
        // The icons in this group are 140 pixels square on the row at y 750: mixIcon spans x 0 to
        // 139, expanderIcon 142 to 281 and swapIcon 286 to 425, while plagueIcon sits lower at y
        // 785.
        swapIcon = new TextureRegion(texture, 286, 750, 140,140);
        mixIcon = new TextureRegion(texture, 0, 750, 140, 140);
        expanderIcon = new TextureRegion(texture, 142, 750, 140, 140);
        // playButton is 400 by 144 and ends at x 979, y 963; sliderBackground begins at y 970
        // below it.
        playButton = new TextureRegion(texture, 580, 820, 400, 144);
        sliderBackground = new TextureRegion(texture, 800, 970, 200, 46);
        topBarButton = new TextureRegion(texture,0, 900, 300, 84);
        coinIcon = new TextureRegion(texture,860, 670, 140, 142);

        bonusButton = new TextureRegion(texture,310, 900, 120, 115);
        priceCoinIcon = new TextureRegion(texture, 910, 350, 100, 90);
        tutorialButton = new TextureRegion(texture, 910, 460, 100, 100);
        // Placed at x 950, y 0, ten pixels right of rewardBackdrop's last column 939.
        sparkRegion = new TextureRegion(texture, 950, 0, 60, 100);
        pointerArrow = new TextureRegion(texture, 920, 580, 76, 80);

        // INTERFACE B ================

        texture = Textures.interfaceB;

        // Also published as panelFrame by the alias block at the end of load(), so the two names
        // are one object.
        panelBackground = new TextureRegion(texture, 0, 0, 337, 400);
        soundIcon = new TextureRegion(texture, 350, 0, 180, 180);
        topBarBackground = new TextureRegion(texture, 550, 0, 400, 104);
        musicIcon = new TextureRegion(texture, 540, 110, 150, 150);
        bagRegion = new TextureRegion(texture, 700, 110, 286, 284);
        // The three gauge pieces share x 0 and size 200 by 47, stacked at y 410, 470 and 520; the
        // alias block also exposes them as regionBase, regionFill and regionBarFrame.
        gaugeBack = new TextureRegion(texture, 0, 410, 200, 47);
        gaugeFill = new TextureRegion(texture, 0, 470, 200, 47);
        gaugeFrame = new TextureRegion(texture, 0, 520, 200, 47);
        // regionBadge and regionBadgeNext, cut further down, are both 100 by 109;
        // regionBadgeCompleted is 13 pixels taller at 122.
        regionBadge = new TextureRegion(texture, 350, 320, 100, 109);
        regionBadgeCompleted = new TextureRegion(texture, 350, 190, 100, 122);

        regionButton = new TextureRegion(texture, 620, 400, 400, 72);
        labelButton = new TextureRegion(texture, 210, 450, 270, 103);

        headerBase = new TextureRegion(texture, 0, 570, 500, 223);

        // The active and inactive tabs are equal, 150 by 146, side by side 160 pixels apart.
        regionTabActive = new TextureRegion(texture, 640, 480, 150, 146);
        regionTabInactive = new TextureRegion(texture, 800, 480, 150, 146);

        // revealColumn is 57 by 400 and revealRow 400 by 57, the same size with width and height
        // swapped; the column ends at y 999 and the row at x 929.
        revealColumn = new TextureRegion(texture, 960, 600, 57, 400);
        revealRow = new TextureRegion(texture, 530, 960, 400, 57);

        // particleRegion starts one pixel in, at x 961, y 1, and is 38 pixels square.
        particleRegion = new TextureRegion(texture, 961, 1, 38, 38);
        bubble = new TextureRegion(texture, 470, 200, 50, 44);

        regionBadgeNext = new TextureRegion(texture, 460, 260, 100,109 );

        regionModePlate = new TextureRegion(texture, 0, 800, 140, 54);
        // unused region
        new TextureRegion(texture, 0, 860, 54, 140);
        languageIcon = new TextureRegion(texture, 60, 860, 140, 140);
        closeIcon = new TextureRegion(texture, 570, 260, 105, 100);

        bottomBarBackground = new TextureRegion(texture, 540, 640, 400, 104);
        actionButtonFrame = new TextureRegion(texture, 540, 750, 400, 110);

        // arrowNext, cut first, lies below arrowPrevious: previous spans y 470 to 544 and next y
        // 550 to 625.
        arrowNext = new TextureRegion(texture, 540, 550, 80, 76);
        arrowPrevious = new TextureRegion(texture, 535, 470, 80, 75);

        longButton  = new TextureRegion(texture, 500, 865, 300, 76);
        panelButton = new TextureRegion(texture, 220, 870, 250, 63);

        // unused region
        new TextureRegion(texture, 500, 450, 14, 100);

        // panelButtonSecondary shares panelButton's x 220 and width 250 but is 48 tall instead of
        // 63.
        panelButtonSecondary = new TextureRegion(texture, 220, 940, 250, 48);

        wideButton = new TextureRegion(texture, 205, 800, 250, 63);

        // INTERFACE C ================

        texture = Textures.interfaceC;
        // titlePanel, cut next, starts at x 300, fifteen pixels past cardBackground's 285-pixel
        // width.
        cardBackground = new TextureRegion(texture, 0, 0, 285, 400);

        titlePanel = new TextureRegion(texture, 300, 0, 500, 514);
        topOverlay = new TextureRegion(texture, 0, 520, 500, 201);
        popupPanel = new TextureRegion(texture, 0, 730, 400, 238);
        starBoard = new TextureRegion(texture, 620, 880, 400, 134);
        playButtonEffect = new TextureRegion(texture, 420, 810, 200, 200);
        starSlot = new TextureRegion(texture, 840, 0, 150, 161);
        starFill = new TextureRegion(texture, 820, 170, 180, 185);
        interfaceC500x540 = new TextureRegion(texture, 500, 540, 400, 214);
        interfaceC910x550 = new TextureRegion(texture, 910, 550, 30, 200);
        // divider is a thin strip, 100 wide and 4 tall.
        divider = new TextureRegion(texture, 840, 370, 100, 4);

        // sliderFill and sliderKnob have the 200 by 46 size of sliderBackground, though that one
        // is cut from interfaceA; here they sit side by side at y 975.
        sliderFill = new TextureRegion(texture, 5, 975, 200, 46);
        sliderKnob = new TextureRegion(texture, 210, 975, 200, 46);
        smallButton = new TextureRegion(texture, 810, 385, 200, 60);
        rowBackground = new TextureRegion(texture, 624, 760, 400, 80);

        // INTERFACE D ================

        texture = Textures.interfaceD;
        // The five day symbols are each 165 by 200 on the top row, at x = 170 times their number:
        // daySymbol0 at 0, daySymbol2 at 340, daySymbol4 at 680, leaving a 5-pixel gap between
        // neighbours.
        daySymbol0 = new TextureRegion(texture, 0, 0, 165, 200);
        daySymbol1 = new TextureRegion(texture, 170, 0, 165, 200);
        daySymbol2 = new TextureRegion(texture, 340, 0, 165, 200);
        daySymbol3 = new TextureRegion(texture, 510, 0, 165, 200);
        daySymbol4 = new TextureRegion(texture, 680, 0, 165, 200);
        languageButton = new TextureRegion(texture, 0, 210, 250, 80);
        offerButton = new TextureRegion(texture, 270, 210, 400, 103);
        // cardPin sits at x 860, past daySymbol4, whose last column is 844.
        cardPin = new TextureRegion(texture, 860, 0, 73, 64);
        objectivePanel = new TextureRegion(texture, 0, 320, 400, 303);
        emptyMarkRegion = new TextureRegion(texture, 680, 210, 116, 200);
        labelBackground = new TextureRegion(texture, 0, 630, 400, 100);
        bubbleBackground = new TextureRegion(texture, 410, 430, 300, 199);
        // unused region
        new TextureRegion(texture, 0, 920, 531, 100);
        // Starts at the same corner, x 0, y 920, as the larger unused cut above and covers its
        // left 277 of 531 pixels.
        regionBuyButton = new TextureRegion(texture, 0, 920, 277, 100);
        overlayShade = new TextureRegion(texture, 0, 740, 100, 100);

        dayBadge = new TextureRegion(texture, 410, 650, 200, 200);
        dayCardFrame = new TextureRegion(texture, 720, 420, 293, 400);
        labelPlate = new TextureRegion(texture, 550, 900, 250, 114);
        mixTabIcon = new TextureRegion(texture, 120, 740, 120, 120);

        // regionBarHeader and regionBarIcon are both 100 pixels square, stacked at y 75 and 185
        // under cardPin at the same x 860.
        regionBarHeader = new TextureRegion(texture, 860, 75, 100, 100);
        regionBarIcon = new TextureRegion(texture, 860, 185, 100, 100);
        bubbleTail = new TextureRegion(texture, 940, 0, 60, 60);

        // INTERFACE E ================

        texture = Textures.interfaceE;
        counterBackground = new TextureRegion(texture, 0, 0, 303, 60);
        speechBubble = new TextureRegion(texture, 0, 70, 329, 150);
        boardFrame = new TextureRegion(texture, 350, 0, 225, 200);
        closeButton = new TextureRegion(texture, 590, 0, 120, 118);
        menuButtonRegion = new TextureRegion(texture, 720, 0, 100, 111);

        dialogPanel = new TextureRegion(texture, 650, 130, 348, 600);
        scorePlate = new TextureRegion(texture, 0, 220, 160, 135);
        bubbleField = new TextureRegion(texture, 0, 360, 200, 188);
        shopPanel = new TextureRegion(texture, 210, 230, 326, 334);
        regionSlotFrame = new TextureRegion(texture, 0, 600, 300, 300);

        hammerTabIcon = new TextureRegion(texture, 850, 0, 128, 123);
        markerRegion = new TextureRegion(texture, 540, 250, 68, 100);
        regionBlank = new TextureRegion(texture, 530, 375, 100, 100);
        swapTabIcon = new TextureRegion(texture, 640, 750, 120, 120);

        roundButtonIcon = new TextureRegion(texture, 800, 740, 200, 188);

        // yesButtonFrame and noButtonFrame share x 410 and size 225 by 100; yes spans y 580 to 679
        // and no starts at 690.
        yesButtonFrame = new TextureRegion(texture, 410, 580, 225, 100);
        noButtonFrame = new TextureRegion(texture, 410, 690, 225, 100);
        lightningTabIcon = new TextureRegion(texture, 640, 880, 128, 128);

        retryIcon = new TextureRegion(texture, 310, 800, 140, 140);
        // The two hint pointers are both 100 pixels square, one above the other at x 455, y 800
        // and 905.
        bombHintPointer = new TextureRegion(texture, 455, 800, 100, 100);
        colorHintPointer = new TextureRegion(texture, 455, 905, 100, 100);
        // speechBubbleTail matches bubbleTail from interfaceD in size, 60 by 60, but is cut from
        // this texture.
        speechBubbleTail = new TextureRegion(texture, 580, 125, 60, 60);

        // INTERFACE F ================

        texture = Textures.interfaceF;
        // wheelRegion is 512 pixels square, and titlePlate begins two pixels to its right at x
        // 514.
        wheelRegion = new TextureRegion(texture, 0, 0, 512, 512);
        titlePlate = new TextureRegion(texture, 514, 0, 510, 161);

        arrowIcon = new TextureRegion(texture, 514, 170, 200, 186);
        titleBackground = new TextureRegion(texture, 720, 170, 200, 97);
        regionCounterBox = new TextureRegion(texture, 740, 270, 120, 71);
        regionDialog = new TextureRegion(texture, 710, 500, 300, 516);

        // hubRegion and hubOverlayRegion are both 160 by 161 at x 0, at y 550 and 720.
        hubRegion = new TextureRegion(texture, 0, 550, 160, 161);
        hubOverlayRegion = new TextureRegion(texture, 0, 720, 160, 161);

        backButton = new TextureRegion(texture, 350, 550, 125, 100);
        roamingSign = new TextureRegion(texture, 170, 720, 265, 300);
        menuIcon = new TextureRegion(texture, 500, 520, 169, 200);

        // INTERFACE G ====================

        texture = Textures.interfaceG;
        // boardHeader and boardBase share width 600 and sit at y 0 and 220, leaving rows 217 to
        // 219 between them.
        boardHeader = new TextureRegion(texture, 0, 0, 600, 217);
        boardBase = new TextureRegion(texture, 0, 220, 600, 213);

        // Callers that read the same picture under another name.
        regionB = boardHeader;
        // regionB and regionC give the 600-pixel interfaceG header and base, while regionBWide and
        // regionCWide give the interfaceA ones, 512 by 162 and 512 by 117. Each alias is the same
        // object as its source, so changing one, for example flipping it, changes both.
        regionBWide = wideBoardHeader;
        regionC = boardBase;
        regionCWide = wideBoardBase;
        panelFrame = panelBackground;
        regionBase = gaugeBack;
        regionFill = gaugeFill;
        regionBarFrame = gaugeFrame;
    }
}
