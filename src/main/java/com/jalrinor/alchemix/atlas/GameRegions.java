/*
 * Cuts the board texture Textures.gridA into regions kept in public static fields, so drawing code
 * reads ready-made pictures instead of building its own. load() needs that texture already loaded:
 * it first cuts six 100-by-100 frames laid five to a row, points the six gem fields at them, then
 * cuts the remaining tiles from fixed rectangles, and last makes the goal-icon fields share
 * regions cut earlier. Before load() runs every field is null and getFrame returns null.
 */
package com.jalrinor.alchemix.atlas;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Regions of the grid texture, named after what the board draws with them.
 */

public class GameRegions {

    /**
     * Width and height are set in load() and are not always 100.
     */
    public static TextureRegion block2;
    public static TextureRegion ice2;
    public static TextureRegion ice1;
    public static TextureRegion alternateSecond;
    public static TextureRegion alternateThird;
    public static TextureRegion shadedGemRegion;
    public static TextureRegion ice3;
    public static TextureRegion ice4;
    public static TextureRegion ice5;
    public static TextureRegion leafFrame1Region;
    public static TextureRegion leafFrame2Region;
    public static TextureRegion block1;
    public static TextureRegion block3;
    public static TextureRegion alternateFirst;
    public static TextureRegion block4;
    public static TextureRegion spinnerRegion;
    public static TextureRegion block5;
    public static TextureRegion box4;
    public static TextureRegion box2;
    public static TextureRegion box1;
    public static TextureRegion box3;
    public static TextureRegion chain;
    public static TextureRegion iceBlockRegion;
    public static TextureRegion compactIconRegion;
    public static TextureRegion regionCell;
    public static TextureRegion regionCellHighlighted;
    public static TextureRegion fallGem;
    public static TextureRegion filler;
    public static TextureRegion expander;
    public static TextureRegion countBadge;
    public static TextureRegion wideIconRegion;
    public static TextureRegion progressBarFill;
    public static TextureRegion bouncerRegion;
    public static TextureRegion teleportInRegion;
    public static TextureRegion teleportInBlinkRegion;
    public static TextureRegion teleportOutRegion;
    public static TextureRegion teleportOutBlinkRegion;
    public static TextureRegion swappedGemRegion;
    public static TextureRegion jewel1;
    public static TextureRegion jewel2;
    public static TextureRegion jewel3;
    public static TextureRegion buttonOff;
    public static TextureRegion buttonOn;
    public static TextureRegion defaultRegion;
    public static TextureRegion regionLock;
    public static TextureRegion progressBarFrame;
    public static TextureRegion spiderBodyRegion;
    public static TextureRegion spiderRegion;
    public static TextureRegion progressDone;
    public static TextureRegion gemGreen;
    public static TextureRegion gemRed;
    public static TextureRegion gemBlue;
    public static TextureRegion gemYellow;
    public static TextureRegion gemCyan;
    public static TextureRegion gemOrange;
    public static TextureRegion iceRegion;
    public static TextureRegion chainRegion;
    public static TextureRegion fallGemRegion;
    public static TextureRegion blockRegion;
    public static TextureRegion buttonRegion;
    public static TextureRegion jewelRegion;
    public static TextureRegion revealRegion;
    public static TextureRegion boxRegion;
    public static TextureRegion fillerRegion;
    public static TextureRegion expanderRegion;
    public static TextureRegion iceGeneratorRegion;
    public static TextureRegion spiderGeneratorRegion;
    public static TextureRegion flaskRegion;

    /**
     * Gem frames in index order, built by load(); a new array replaces this one on each call, so a
     * region fetched earlier stays the old object.
     */
    private static TextureRegion[] frames;

    /**
     * Returns null before load(); after it, index must lie in 0 to 5, since any other value throws
     * ArrayIndexOutOfBoundsException. getFrame(3), for example, is the region at x 300, y 0 and is
     * the same object as gemCyan.
     */
    public static TextureRegion getFrame(int index) {
        if (frames == null) return null;
        return frames[index];
    }


    /**
     * Every region is x, y, width, height in pixels of Textures.gridA from its top-left corner.
     * The alias assignments at the end read fields set above, so they must stay after them; moved
     * up, they would copy null or the regions of an earlier load().
     */
    public static void load() {

        // Fixes both the length of frames and the index range getFrame accepts.
        int numFrames = 6;

        frames = new TextureRegion[numFrames];
        for (int i = 0; i < numFrames; ++i) {
            // Column is i % 5 and row is i / 5, each scaled by 200 / 2 = 100 pixels in integer
            // arithmetic: i = 4 gives x 400, y 0, and i = 5 wraps to x 0, y 100.
            frames[i] = new TextureRegion(Textures.gridA,
                    (i % 5) * 200 / 2,
                    (i / 5) * 200 / 2,
                    100, 100);
        }
        // Gem types 0 to 5 (green, red, blue, yellow, cyan, orange) sit in frames 0, 5, 2, 1, 3
        // and 4, as EffectRenderer.getRegion maps them.
        gemGreen = frames[0];
        // These six fields share their objects with frames, so getFrame(5) and gemRed return the
        // very same region.
        gemRed = frames[5];
        gemBlue = frames[2];
        gemYellow = frames[1];
        gemCyan = frames[3];
        gemOrange = frames[4];

        // Spans x 101 to 196 and y 301 to 396, inside the 100-pixel cell that starts at 100, 300
        // rather than filling it.
        block2 = new TextureRegion(Textures.gridA, 101, 301, 96, 96);

        ice2 = new TextureRegion(Textures.gridA, 100, 200, 97, 99);
        ice1 = new TextureRegion(Textures.gridA, 0, 200, 97, 99);

        alternateSecond = new TextureRegion(Textures.gridA, 200, 100, 99, 100);
        alternateThird = new TextureRegion(Textures.gridA, 300, 100, 100, 100);
        shadedGemRegion = new TextureRegion(Textures.gridA, 400, 100, 100, 100);

        ice3 = new TextureRegion(Textures.gridA, 200, 200, 100, 100);
        ice4 = new TextureRegion(Textures.gridA, 300, 200, 100, 100);
        ice5 = new TextureRegion(Textures.gridA, 400, 200, 100, 100);
        // The two leaf frames sit side by side, 100 pixels apart on the row at y 200, to the right
        // of spinnerRegion at x 612.
        leafFrame1Region = new TextureRegion(Textures.gridA, 712, 200, 100, 100);
        leafFrame2Region = new TextureRegion(Textures.gridA, 812, 200, 100, 100);

        block1 = new TextureRegion(Textures.gridA, 1, 300, 97, 98);
        block3 = new TextureRegion(Textures.gridA, 200, 300, 99, 99);
        alternateFirst = new TextureRegion(Textures.gridA, 100, 100, 100, 100);
        block4 = new TextureRegion(Textures.gridA, 305, 300, 100, 100);
        spinnerRegion = new TextureRegion(Textures.gridA, 612, 200, 100, 100);
        block5 = new TextureRegion(Textures.gridA, 405, 300, 100, 100);
        box4 = new TextureRegion(Textures.gridA, 305, 400, 100, 100);
        box2 = new TextureRegion(Textures.gridA, 100, 400, 100, 100);
        box1 = new TextureRegion(Textures.gridA, 0, 400, 100, 100);
        box3 = new TextureRegion(Textures.gridA, 200, 400, 100, 100);
        // unused region
        new TextureRegion(Textures.gridA, 405, 400, 100, 100);

        // Regions from x 512 onward follow their own 100-pixel steps, at 512, 612, 712, 812 and
        // 912, to the right of the gem frames, which end at x 499.
        chain = new TextureRegion(Textures.gridA, 512, 0, 100, 100);

        iceBlockRegion = new TextureRegion(Textures.gridA, 612, 0, 100, 100);
        compactIconRegion = new TextureRegion(Textures.gridA, 712, 0, 100, 100);
        regionCell = new TextureRegion(Textures.gridA, 512, 100, 100, 100);
        regionCellHighlighted = new TextureRegion(Textures.gridA, 612, 100, 100, 100);
        fallGem = new TextureRegion(Textures.gridA, 712, 100, 100, 100);
        filler = new TextureRegion(Textures.gridA, 812, 100, 100, 100);
        expander = new TextureRegion(Textures.gridA, 912, 100, 100, 100);
        countBadge = new TextureRegion(Textures.gridA, 512, 200, 100, 100);

        wideIconRegion = new TextureRegion(Textures.gridA, 812, 0, 100, 100);
        progressBarFill = new TextureRegion(Textures.gridA, 912, 0, 100, 100);

        // A strip at x 917 of shorter pieces stacked top to bottom: bouncerRegion ends at y 265,
        // each teleport pair follows a few pixels lower, and teleportOutBlinkRegion starts at y
        // 380, where teleportOutRegion ends.
        bouncerRegion = new TextureRegion(Textures.gridA, 917, 205, 100, 61);
        teleportInRegion = new TextureRegion(Textures.gridA, 917, 270, 100, 36);
        teleportInBlinkRegion = new TextureRegion(Textures.gridA, 917, 310, 100, 36);
        teleportOutRegion = new TextureRegion(Textures.gridA, 917, 350, 100, 30);
        teleportOutBlinkRegion = new TextureRegion(Textures.gridA, 917, 380, 100, 30);

        swappedGemRegion = new TextureRegion(Textures.gridA, 513, 305, 99, 100);
        jewel1 = new TextureRegion(Textures.gridA, 614, 302, 95, 95);
        jewel2 = new TextureRegion(Textures.gridA, 712, 302, 94, 95);

        jewel3 = new TextureRegion(Textures.gridA, 814, 302, 95, 95);
        // buttonOff and buttonOn share one size, 95 by 95, and sit 100 pixels apart at y 410.
        buttonOff = new TextureRegion(Textures.gridA, 513, 410, 95, 95);
        buttonOn = new TextureRegion(Textures.gridA, 613, 410, 95, 95);

        defaultRegion = new TextureRegion(Textures.gridA, 712, 400, 100, 100);
        regionLock = new TextureRegion(Textures.gridA, 814, 418, 100, 75);
        // From here the cuts leave the 100-pixel cell: progressBarFrame is 109 by 128 and
        // spiderBodyRegion 150 by 150, both starting at y 510.
        progressBarFrame = new TextureRegion(Textures.gridA, 0, 510, 109, 128);
        spiderBodyRegion = new TextureRegion(Textures.gridA, 130, 510, 150, 150);
        spiderRegion = new TextureRegion(Textures.gridA, 300, 520, 120, 118);
        progressDone = new TextureRegion(Textures.gridA, 930, 430, 78, 81);

        // Goal icons of the board objects, the same pictures as the objects themselves.
        iceRegion = ice1;
        // Each goal field points at the same object as its source field, so flipping or re-cutting
        // one of them changes the other too; revealRegion, for instance, is spinnerRegion itself.
        chainRegion = chain;
        fallGemRegion = fallGem;
        blockRegion = block1;
        buttonRegion = buttonOff;
        jewelRegion = jewel1;
        revealRegion = spinnerRegion;
        boxRegion = box1;
        fillerRegion = filler;
        expanderRegion = expander;
        iceGeneratorRegion = iceBlockRegion;
        spiderGeneratorRegion = spiderRegion;
        flaskRegion = progressBarFrame;
    }
}
