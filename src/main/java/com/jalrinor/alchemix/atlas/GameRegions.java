package com.jalrinor.alchemix.atlas;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Regions of the grid texture, named after their position in it.
 */

public class GameRegions {

    /**
     * The numbers in each name give the region's x and y in Textures.gridA. Width and height are
     * set in load() and are not always 100.
     */
    public static TextureRegion gridA101x301;
    public static TextureRegion gridA100x200;
    public static TextureRegion gridA0x200;
    public static TextureRegion gridA200x100;
    public static TextureRegion gridA300x100;
    public static TextureRegion gridA400x100;
    public static TextureRegion gridA200x200;
    public static TextureRegion gridA300x200;
    public static TextureRegion gridA400x200;
    public static TextureRegion gridA712x200;
    public static TextureRegion gridA812x200;
    public static TextureRegion gridA1x300;
    public static TextureRegion gridA200x300;
    public static TextureRegion gridA100x100;
    public static TextureRegion gridA305x300;
    public static TextureRegion gridA612x200;
    public static TextureRegion gridA405x300;
    public static TextureRegion gridA305x400;
    public static TextureRegion gridA100x400;
    public static TextureRegion gridA0x400;
    public static TextureRegion gridA200x400;
    public static TextureRegion gridA512x0;
    public static TextureRegion gridA612x0;
    public static TextureRegion gridA712x0;
    public static TextureRegion gridA512x100;
    public static TextureRegion gridA612x100;
    public static TextureRegion gridA712x100;
    public static TextureRegion gridA812x100;
    public static TextureRegion gridA912x100;
    public static TextureRegion gridA512x200;
    public static TextureRegion gridA812x0;
    public static TextureRegion gridA912x0;
    public static TextureRegion gridA917x205;
    public static TextureRegion gridA917x270;
    public static TextureRegion gridA917x310;
    public static TextureRegion gridA917x350;
    public static TextureRegion gridA917x380;
    public static TextureRegion gridA513x305;
    public static TextureRegion gridA614x302;
    public static TextureRegion gridA712x302;
    public static TextureRegion gridA814x302;
    public static TextureRegion gridA513x410;
    public static TextureRegion gridA613x410;
    public static TextureRegion gridA712x400;
    public static TextureRegion gridA814x418;
    public static TextureRegion gridA0x510;
    public static TextureRegion gridA130x510;
    public static TextureRegion gridA300x520;
    public static TextureRegion gridA930x430;

    /**
     * Six 100x100 cells from the top of Textures.gridA, filled by load().
     */
    private static TextureRegion[] frames;

    /**
     * Returns null before load() has run. Any index outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static TextureRegion getFrame(int index) {
        if (frames == null) return null;
        return frames[index];
    }


    /**
     * Textures.gridA must be loaded before this runs. Calling it again builds fresh regions over
     * the same texture.
     */
    public static void load() {

        int numFrames = 6;

        frames = new TextureRegion[numFrames];
        // Cells are laid out five per row, each 100 pixels apart, because (i % 5) * 200 / 2 equals
        // (i % 5) * 100. Frames 0 to 4 sit at x 0, 100, 200, 300 and 400 with y 0; frame 5 wraps
        // to x 0, y 100.
        for (int i = 0; i < numFrames; ++i) {
            frames[i] = new TextureRegion(Textures.gridA,
                    (i % 5) * 200 / 2,
                    (i / 5) * 200 / 2,
                    100, 100);
        }

        // Some regions are smaller than 100x100 or offset by a few pixels, so keep the exact sizes
        // when editing the texture.
        gridA101x301 = new TextureRegion(Textures.gridA, 101, 301, 96, 96);

        gridA100x200 = new TextureRegion(Textures.gridA, 100, 200, 97, 99);
        gridA0x200 = new TextureRegion(Textures.gridA, 0, 200, 97, 99);

        gridA200x100 = new TextureRegion(Textures.gridA, 200, 100, 99, 100);
        gridA300x100 = new TextureRegion(Textures.gridA, 300, 100, 100, 100);
        gridA400x100 = new TextureRegion(Textures.gridA, 400, 100, 100, 100);

        gridA200x200 = new TextureRegion(Textures.gridA, 200, 200, 100, 100);
        gridA300x200 = new TextureRegion(Textures.gridA, 300, 200, 100, 100);
        gridA400x200 = new TextureRegion(Textures.gridA, 400, 200, 100, 100);
        gridA712x200 = new TextureRegion(Textures.gridA, 712, 200, 100, 100);
        gridA812x200 = new TextureRegion(Textures.gridA, 812, 200, 100, 100);

        gridA1x300 = new TextureRegion(Textures.gridA, 1, 300, 97, 98);
        gridA200x300 = new TextureRegion(Textures.gridA, 200, 300, 99, 99);
        gridA100x100 = new TextureRegion(Textures.gridA, 100, 100, 100, 100);
        gridA305x300 = new TextureRegion(Textures.gridA, 305, 300, 100, 100);
        gridA612x200 = new TextureRegion(Textures.gridA, 612, 200, 100, 100);
        gridA405x300 = new TextureRegion(Textures.gridA, 405, 300, 100, 100);
        gridA305x400 = new TextureRegion(Textures.gridA, 305, 400, 100, 100);
        gridA100x400 = new TextureRegion(Textures.gridA, 100, 400, 100, 100);
        gridA0x400 = new TextureRegion(Textures.gridA, 0, 400, 100, 100);
        gridA200x400 = new TextureRegion(Textures.gridA, 200, 400, 100, 100);
        // unused region
        new TextureRegion(Textures.gridA, 405, 400, 100, 100);

        gridA512x0 = new TextureRegion(Textures.gridA, 512, 0, 100, 100);

        gridA612x0 = new TextureRegion(Textures.gridA, 612, 0, 100, 100);
        gridA712x0 = new TextureRegion(Textures.gridA, 712, 0, 100, 100);
        gridA512x100 = new TextureRegion(Textures.gridA, 512, 100, 100, 100);
        gridA612x100 = new TextureRegion(Textures.gridA, 612, 100, 100, 100);
        gridA712x100 = new TextureRegion(Textures.gridA, 712, 100, 100, 100);
        gridA812x100 = new TextureRegion(Textures.gridA, 812, 100, 100, 100);
        gridA912x100 = new TextureRegion(Textures.gridA, 912, 100, 100, 100);
        gridA512x200 = new TextureRegion(Textures.gridA, 512, 200, 100, 100);

        gridA812x0 = new TextureRegion(Textures.gridA, 812, 0, 100, 100);
        gridA912x0 = new TextureRegion(Textures.gridA, 912, 0, 100, 100);

        // These five regions share x 917 and width 100 but differ in height: 61, 36, 36, 30 and
        // 30.
        gridA917x205 = new TextureRegion(Textures.gridA, 917, 205, 100, 61);
        gridA917x270 = new TextureRegion(Textures.gridA, 917, 270, 100, 36);
        gridA917x310 = new TextureRegion(Textures.gridA, 917, 310, 100, 36);
        gridA917x350 = new TextureRegion(Textures.gridA, 917, 350, 100, 30);
        gridA917x380 = new TextureRegion(Textures.gridA, 917, 380, 100, 30);

        gridA513x305 = new TextureRegion(Textures.gridA, 513, 305, 99, 100);
        gridA614x302 = new TextureRegion(Textures.gridA, 614, 302, 95, 95);
        gridA712x302 = new TextureRegion(Textures.gridA, 712, 302, 94, 95);

        gridA814x302 = new TextureRegion(Textures.gridA, 814, 302, 95, 95);
        gridA513x410 = new TextureRegion(Textures.gridA, 513, 410, 95, 95);
        gridA613x410 = new TextureRegion(Textures.gridA, 613, 410, 95, 95);

        gridA712x400 = new TextureRegion(Textures.gridA, 712, 400, 100, 100);
        gridA814x418 = new TextureRegion(Textures.gridA, 814, 418, 100, 75);
        // The last four regions are larger or smaller than the 100-pixel grid and follow their own
        // offsets.
        gridA0x510 = new TextureRegion(Textures.gridA, 0, 510, 109, 128);
        gridA130x510 = new TextureRegion(Textures.gridA, 130, 510, 150, 150);
        gridA300x520 = new TextureRegion(Textures.gridA, 300, 520, 120, 118);
        gridA930x430 = new TextureRegion(Textures.gridA, 930, 430, 78, 81);
    }
}
