/*
 * Cuts thirteen panel and card regions from Textures.cabinet into public static fields that other
 * code draws from; they stay null until load() runs, and each call replaces them all with new
 * regions.
 */
package com.jalrinor.alchemix.atlas;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Panels {
    public static TextureRegion levelMap;
    public static TextureRegion panelSmall;
    public static TextureRegion panelNarrow;
    public static TextureRegion banner;
    public static TextureRegion scrollPanel;
    public static TextureRegion sidePanel;
    public static TextureRegion wideBanner;
    public static TextureRegion bottomLeftCard;
    public static TextureRegion tallCard;
    public static TextureRegion card;
    public static TextureRegion squareCard;
    public static TextureRegion narrowCard;
    public static TextureRegion signPlate;

    /**
     * Textures.cabinet must already be loaded. Each region is x, y, width, height in pixels
     * measured from the texture's top-left corner; levelMap, for example, spans x 0 to 400 and y
     * 0 to 723.
     */
    public static void load(){
        Texture texture = Textures.cabinet;
        levelMap = new TextureRegion(texture, 0,0, 400,723);
        panelSmall = new TextureRegion(texture, 400,0, 124,300);
        panelNarrow = new TextureRegion(texture, 525,0, 176,300);
        banner = new TextureRegion(texture, 700,0, 300,187);
        scrollPanel = new TextureRegion(texture, 700,190, 300,286);
        // sidePanel takes the space under panelSmall and panelNarrow, starting at y 300 where both
        // of them end.
        sidePanel = new TextureRegion(texture, 400,300, 234,300);
        wideBanner = new TextureRegion(texture, 700,480, 300,177);
        // The bottom row starts at y 730, below levelMap's last row 722; bottomLeftCard covers x 0
        // to 249, and tallCard begins at x 250 right after it.
        bottomLeftCard = new TextureRegion(texture, 0,730, 250,211);
        tallCard = new TextureRegion(texture, 250,730, 148,289);
        card = new TextureRegion(texture, 400,610, 175,280);
        squareCard = new TextureRegion(texture, 590,670, 200,201);
        narrowCard = new TextureRegion(texture, 840,670, 145,200);
        signPlate = new TextureRegion(texture, 550,880, 269,139);
    }
}
