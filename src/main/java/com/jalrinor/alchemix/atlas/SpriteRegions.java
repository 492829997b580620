package com.jalrinor.alchemix.atlas;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Regions of the interface textures, named after their texture and position in it.
 */
public class SpriteRegions {

    /**
     * The field names give the source texture letter and the region's x and y in that texture,
     * such as interfaceB350x0 from Textures.interfaceB at 350, 0. Every field is null until load()
     * runs.
     */
    public static TextureRegion interfaceB350x0;
    public static TextureRegion interfaceD410x650;
    public static TextureRegion interfaceB550x0;
    public static TextureRegion interfaceD720x420;
    public static TextureRegion interfaceB540x110;
    public static TextureRegion interfaceD120x740;
    public static TextureRegion interfaceB700x110;
    public static TextureRegion interfaceE0x0;
    public static TextureRegion interfaceA310x900;
    public static TextureRegion interfaceE0x70;
    public static TextureRegion interfaceA910x460;
    public static TextureRegion interfaceE350x0;
    public static TextureRegion interfaceB0x410;
    public static TextureRegion interfaceE590x0;
    public static TextureRegion interfaceB0x470;
    public static TextureRegion interfaceE720x0;
    public static TextureRegion interfaceB0x520;
    public static TextureRegion interfaceE850x0;
    public static TextureRegion interfaceB350x190;
    public static TextureRegion interfaceE540x250;
    public static TextureRegion interfaceB350x320;
    public static TextureRegion interfaceE530x375;
    public static TextureRegion interfaceB620x400;
    public static TextureRegion interfaceE640x750;
    public static TextureRegion interfaceB210x450;
    public static TextureRegion interfaceE410x580;
    public static TextureRegion interfaceB0x570;
    public static TextureRegion interfaceE410x690;
    public static TextureRegion interfaceB640x480;
    public static TextureRegion interfaceE640x880;
    public static TextureRegion interfaceB800x480;
    public static TextureRegion interfaceF0x0;
    public static TextureRegion interfaceB530x960;
    public static TextureRegion interfaceF514x0;
    public static TextureRegion interfaceB960x600;
    public static TextureRegion interfaceF0x550;
    public static TextureRegion interfaceB961x1;
    public static TextureRegion interfaceF0x720;
    public static TextureRegion interfaceB460x260;
    public static TextureRegion interfaceG0x0;
    public static TextureRegion interfaceB540x640;
    public static TextureRegion interfaceG0x220;
    public static TextureRegion interfaceB540x750;
    public static TextureRegion interfaceB535x470;
    public static TextureRegion interfaceB540x550;
    public static TextureRegion interfaceB500x865;
    public static TextureRegion interfaceB220x870;
    public static TextureRegion interfaceA0x0;
    public static TextureRegion interfaceB220x940;
    public static TextureRegion interfaceA0x356;
    public static TextureRegion interfaceC0x0;
    public static TextureRegion interfaceA0x202;
    public static TextureRegion interfaceC300x0;
    public static TextureRegion interfaceA0x520;
    public static TextureRegion interfaceC0x520;
    public static TextureRegion interfaceA0x630;
    public static TextureRegion interfaceC0x730;
    public static TextureRegion interfaceA110x520;
    public static TextureRegion interfaceC620x880;
    public static TextureRegion interfaceA540x0;
    public static TextureRegion interfaceC420x810;
    public static TextureRegion interfaceA740x0;
    public static TextureRegion interfaceC840x0;
    public static TextureRegion interfaceA540x205;
    public static TextureRegion interfaceC820x170;
    public static TextureRegion interfaceA450x530;
    public static TextureRegion interfaceC500x540;
    public static TextureRegion interfaceA750x210;
    public static TextureRegion interfaceC910x550;
    public static TextureRegion interfaceA750x360;
    public static TextureRegion interfaceC840x370;
    public static TextureRegion interfaceA520x630;
    public static TextureRegion interfaceD0x0;
    public static TextureRegion interfaceA750x510;
    public static TextureRegion interfaceD170x0;
    public static TextureRegion interfaceA680x670;
    public static TextureRegion interfaceD340x0;
    public static TextureRegion interfaceA430x785;
    public static TextureRegion interfaceD510x0;
    public static TextureRegion interfaceA286x750;
    public static TextureRegion interfaceD680x0;
    public static TextureRegion interfaceA0x750;
    public static TextureRegion interfaceD0x210;
    public static TextureRegion interfaceA142x750;
    public static TextureRegion interfaceD270x210;
    public static TextureRegion interfaceA580x820;
    public static TextureRegion interfaceD860x0;
    public static TextureRegion interfaceA800x970;
    public static TextureRegion interfaceD0x320;
    public static TextureRegion interfaceA0x900;
    public static TextureRegion interfaceD680x210;
    public static TextureRegion interfaceA860x670;
    public static TextureRegion interfaceD0x630;
    public static TextureRegion interfaceA950x0;
    public static TextureRegion interfaceD410x430;
    public static TextureRegion interfaceA920x580;
    public static TextureRegion interfaceD0x920;
    public static TextureRegion interfaceB0x0;
    public static TextureRegion interfaceD0x740;


    /**
     * Textures.interfaceA through interfaceG must all be loaded first. The local texture variable
     * is reassigned section by section, so each region belongs to the texture most recently
     * assigned above it. Moving a line into another section silently changes its source texture.
     */
    public static void load() {

        Texture texture = Textures.interfaceA;

        // INTERFACE A ================

        interfaceA0x0 = new TextureRegion(texture, 0, 0, 535, 200);
        interfaceA0x202 = new TextureRegion(texture, 0, 202, 407, 152);
        interfaceA0x356 = new TextureRegion(texture, 0, 356, 512, 162);
        interfaceA0x520 = new TextureRegion(texture, 0, 520, 100, 100);
        interfaceA0x630 = new TextureRegion(texture, 0, 630, 512, 117);
        interfaceA110x520 = new TextureRegion(texture, 110, 520, 235, 100);
        // unused region
        new TextureRegion(texture, 350, 520, 100, 97);
        interfaceA540x0 = new TextureRegion(texture, 540, 0, 200, 200);
        interfaceA740x0 = new TextureRegion(texture, 740, 0,200, 198);
        interfaceA540x205  = new TextureRegion(texture, 540, 205, 200, 198);
        interfaceA450x530 = new TextureRegion(texture, 450, 530, 80, 78);
        interfaceA750x210 = new TextureRegion(texture, 750, 210, 106, 120);
        // unused regions:
        new TextureRegion(texture, 540, 410, 200, 197);
        new TextureRegion(texture, 870, 210, 120, 119);
        interfaceA750x360 = new TextureRegion(texture, 750, 360, 150, 140);
        interfaceA520x630 = new TextureRegion(texture, 520, 630, 150, 150);
        interfaceA750x510 = new TextureRegion(texture, 750, 510, 150, 150);
        interfaceA680x670 = new TextureRegion(texture, 680, 670, 140,138);
        interfaceA430x785 = new TextureRegion(texture, 430, 785, 140,140);
        interfaceA286x750 = new TextureRegion(texture, 286, 750, 140,140);
        interfaceA0x750 = new TextureRegion(texture, 0, 750, 140, 140);
        interfaceA142x750 = new TextureRegion(texture, 142, 750, 140, 140);
        interfaceA580x820 = new TextureRegion(texture, 580, 820, 400, 144);
        interfaceA800x970 = new TextureRegion(texture, 800, 970, 200, 46);
        interfaceA0x900 = new TextureRegion(texture,0, 900, 300, 84);
        interfaceA860x670 = new TextureRegion(texture,860, 670, 140, 142);

        interfaceA310x900 = new TextureRegion(texture,310, 900, 120, 115);
        // unused region
        new TextureRegion(texture, 910, 350, 100, 90);
        interfaceA910x460 = new TextureRegion(texture, 910, 460, 100, 100);
        interfaceA950x0 = new TextureRegion(texture, 950, 0, 60, 100);
        interfaceA920x580 = new TextureRegion(texture, 920, 580, 76, 80);

        // INTERFACE B ================

        texture = Textures.interfaceB;

        // From here on, regions are cut from Textures.interfaceB.
        interfaceB0x0 = new TextureRegion(texture, 0, 0, 337, 400);
        interfaceB350x0 = new TextureRegion(texture, 350, 0, 180, 180);
        interfaceB550x0 = new TextureRegion(texture, 550, 0, 400, 104);
        interfaceB540x110 = new TextureRegion(texture, 540, 110, 150, 150);
        interfaceB700x110 = new TextureRegion(texture, 700, 110, 286, 284);
        interfaceB0x410 = new TextureRegion(texture, 0, 410, 200, 47);
        interfaceB0x470 = new TextureRegion(texture, 0, 470, 200, 47);
        interfaceB0x520 = new TextureRegion(texture, 0, 520, 200, 47);
        interfaceB350x320 = new TextureRegion(texture, 350, 320, 100, 109);
        interfaceB350x190 = new TextureRegion(texture, 350, 190, 100, 122);

        interfaceB620x400 = new TextureRegion(texture, 620, 400, 400, 72);
        interfaceB210x450 = new TextureRegion(texture, 210, 450, 270, 103);

        interfaceB0x570 = new TextureRegion(texture, 0, 570, 500, 223);

        interfaceB640x480 = new TextureRegion(texture, 640, 480, 150, 146);
        interfaceB800x480 = new TextureRegion(texture, 800, 480, 150, 146);

        // These two regions have the same 57 by 400 size, one vertical and one horizontal.
        interfaceB960x600 = new TextureRegion(texture, 960, 600, 57, 400);
        interfaceB530x960 = new TextureRegion(texture, 530, 960, 400, 57);

        interfaceB961x1 = new TextureRegion(texture, 961, 1, 38, 38);
        // unused region
        new TextureRegion(texture, 470, 200, 50, 44);

        interfaceB460x260 = new TextureRegion(texture, 460, 260, 100,109 );

        // unused regions:
        new TextureRegion(texture, 0, 800, 140, 54);
        new TextureRegion(texture, 0, 860, 54, 140);
        new TextureRegion(texture, 60, 860, 140, 140);
        new TextureRegion(texture, 570, 260, 105, 100);

        interfaceB540x640 = new TextureRegion(texture, 540, 640, 400, 104);
        interfaceB540x750 = new TextureRegion(texture, 540, 750, 400, 110);

        interfaceB540x550 = new TextureRegion(texture, 540, 550, 80, 76);
        interfaceB535x470 = new TextureRegion(texture, 535, 470, 80, 75);

        interfaceB500x865  = new TextureRegion(texture, 500, 865, 300, 76);
        interfaceB220x870 = new TextureRegion(texture, 220, 870, 250, 63);

        // unused region
        new TextureRegion(texture, 500, 450, 14, 100);

        interfaceB220x940 = new TextureRegion(texture, 220, 940, 250, 48);

        // INTERFACE C ================

        texture = Textures.interfaceC;
        // From here on, regions are cut from Textures.interfaceC.
        interfaceC0x0 = new TextureRegion(texture, 0, 0, 285, 400);

        interfaceC300x0 = new TextureRegion(texture, 300, 0, 500, 514);
        interfaceC0x520 = new TextureRegion(texture, 0, 520, 500, 201);
        interfaceC0x730 = new TextureRegion(texture, 0, 730, 400, 238);
        interfaceC620x880 = new TextureRegion(texture, 620, 880, 400, 134);
        interfaceC420x810 = new TextureRegion(texture, 420, 810, 200, 200);
        interfaceC840x0 = new TextureRegion(texture, 840, 0, 150, 161);
        interfaceC820x170 = new TextureRegion(texture, 820, 170, 180, 185);
        interfaceC500x540 = new TextureRegion(texture, 500, 540, 400, 214);
        interfaceC910x550 = new TextureRegion(texture, 910, 550, 30, 200);
        // This region is only 4 pixels tall.
        interfaceC840x370 = new TextureRegion(texture, 840, 370, 100, 4);

        // INTERFACE D ================

        texture = Textures.interfaceD;
        // Five regions of 165x200 placed 170 pixels apart along the top row: x 0, 170, 340, 510
        // and 680.
        interfaceD0x0 = new TextureRegion(texture, 0, 0, 165, 200);
        interfaceD170x0 = new TextureRegion(texture, 170, 0, 165, 200);
        interfaceD340x0 = new TextureRegion(texture, 340, 0, 165, 200);
        interfaceD510x0 = new TextureRegion(texture, 510, 0, 165, 200);
        interfaceD680x0 = new TextureRegion(texture, 680, 0, 165, 200);
        interfaceD0x210 = new TextureRegion(texture, 0, 210, 250, 80);
        interfaceD270x210 = new TextureRegion(texture, 270, 210, 400, 103);
        interfaceD860x0 = new TextureRegion(texture, 860, 0, 73, 64);
        interfaceD0x320 = new TextureRegion(texture, 0, 320, 400, 303);
        interfaceD680x210 = new TextureRegion(texture, 680, 210, 116, 200);
        interfaceD0x630 = new TextureRegion(texture, 0, 630, 400, 100);
        interfaceD410x430 = new TextureRegion(texture, 410, 430, 300, 199);
        // unused region
        new TextureRegion(texture, 0, 920, 531, 100);
        // This region covers the left 277 pixels of the 531-wide strip at y 920 defined just
        // above.
        interfaceD0x920 = new TextureRegion(texture, 0, 920, 277, 100);
        interfaceD0x740 = new TextureRegion(texture, 0, 740, 100, 100);

        interfaceD410x650 = new TextureRegion(texture, 410, 650, 200, 200);
        interfaceD720x420 = new TextureRegion(texture, 720, 420, 293, 400);
        // unused region
        new TextureRegion(texture, 550, 900, 250, 114);
        interfaceD120x740 = new TextureRegion(texture, 120, 740, 120, 120);

        // INTERFACE E ================

        texture = Textures.interfaceE;
        // From here on, regions are cut from Textures.interfaceE.
        interfaceE0x0 = new TextureRegion(texture, 0, 0, 303, 60);
        interfaceE0x70 = new TextureRegion(texture, 0, 70, 329, 150);
        interfaceE350x0 = new TextureRegion(texture, 350, 0, 225, 200);
        interfaceE590x0 = new TextureRegion(texture, 590, 0, 120, 118);
        interfaceE720x0 = new TextureRegion(texture, 720, 0, 100, 111);

        // unused regions:
        new TextureRegion(texture, 650, 130, 348, 600);
        new TextureRegion(texture, 0, 220, 160, 135);
        new TextureRegion(texture, 0, 360, 200, 188);
        new TextureRegion(texture, 210, 230, 326, 334);
        new TextureRegion(texture, 0, 600, 300, 300);

        interfaceE850x0 = new TextureRegion(texture, 850, 0, 128, 123);
        interfaceE540x250 = new TextureRegion(texture, 540, 250, 68, 100);
        interfaceE530x375 = new TextureRegion(texture, 530, 375, 100, 100);
        interfaceE640x750 = new TextureRegion(texture, 640, 750, 120, 120);

        // unused region
        new TextureRegion(texture, 800, 740, 200, 188);

        interfaceE410x580 = new TextureRegion(texture, 410, 580, 225, 100);
        interfaceE410x690 = new TextureRegion(texture, 410, 690, 225, 100);
        interfaceE640x880 = new TextureRegion(texture, 640, 880, 128, 128);

        // INTERFACE F ================

        texture = Textures.interfaceF;
        // From here on, regions are cut from Textures.interfaceF. This region covers the top-left
        // 512x512 square.
        interfaceF0x0 = new TextureRegion(texture, 0, 0, 512, 512);
        interfaceF514x0 = new TextureRegion(texture, 514, 0, 510, 161);

        // unused regions:
        new TextureRegion(texture, 514, 170, 200, 186);
        new TextureRegion(texture, 720, 170, 200, 97);
        new TextureRegion(texture, 740, 270, 120, 71);
        new TextureRegion(texture, 710, 500, 300, 516);

        interfaceF0x550 = new TextureRegion(texture, 0, 550, 160, 161);
        interfaceF0x720 = new TextureRegion(texture, 0, 720, 160, 161);

        // unused regions:
        new TextureRegion(texture, 350, 550, 125, 100);
        new TextureRegion(texture, 170, 720, 265, 300);
        new TextureRegion(texture, 500, 520, 169, 200);

        // INTERFACE G ====================

        texture = Textures.interfaceG;
        // From here on, regions are cut from Textures.interfaceG. The two regions here are each
        // 600 pixels wide and stacked at y 0 and y 220.
        interfaceG0x0 = new TextureRegion(texture, 0, 0, 600, 217);
        interfaceG0x220 = new TextureRegion(texture, 0, 220, 600, 213);
    }
}
