/*
 * Gathers the game's atlas textures into public static fields so other code can reach them
 * directly. load() fetches each texture through the AssetLoader singleton by file name and points
 * background at the menu background. Only after every field is set does it call SpriteRegions,
 * GameRegions and Panels to load in that order. dispose() only sets the fields to null; it calls
 * no Texture.dispose on them.
 */
package com.jalrinor.alchemix.atlas;

import com.jalrinor.alchemix.resources.AssetLoader;
import com.badlogic.gdx.graphics.Texture;

/** Allocation of atlas textures into individual variables.
 *  Allows controlling disposes */
public class Textures {
    /** User interface textures */
    public static Texture gridA, reserve;
    public static Texture interfaceA, interfaceB, interfaceC, interfaceD, interfaceE, interfaceF, interfaceG;
    public static Texture displacementMap;
    /**
     * background is not loaded on its own; load makes it refer to the same object as
     * backgroundMenu.
     */
    public static Texture backgroundGame, backgroundLevelSelect, backgroundMenu, background;

    public static Texture cabinet;

    /** Clear all atlas textures */
    public static void dispose() {
        // Clearing the fields does not free the textures, and until load runs again every field
        // reads null.
        cabinet = null;

        gridA = null;
        reserve = null;
        interfaceA = null;
        interfaceB = null;
        interfaceC = null;
        interfaceD = null;
        interfaceE = null;
        interfaceF = null;
        interfaceG = null;
        displacementMap = null;
        backgroundGame = null;
        backgroundLevelSelect = null;
        backgroundMenu = null;
        background = null;
    }

    /** Initialize atlas: load textures */
    public static void load() {
        gridA = AssetLoader.getInstance().getTexture("GridA.png");
        displacementMap = AssetLoader.getInstance().getTexture("Displacement.jpg");
        interfaceA = AssetLoader.getInstance().getTexture("InterfaceA.png");
        interfaceB = AssetLoader.getInstance().getTexture("InterfaceB.png");
        interfaceC = AssetLoader.getInstance().getTexture("InterfaceC.png");
        interfaceD = AssetLoader.getInstance().getTexture("InterfaceD.png");
        interfaceE = AssetLoader.getInstance().getTexture("InterfaceE.png");
        interfaceF = AssetLoader.getInstance().getTexture("InterfaceF.png");
        interfaceG = AssetLoader.getInstance().getTexture("InterfaceG.png");
        cabinet = AssetLoader.getInstance().getTexture("Cabinet.png");
        backgroundGame = AssetLoader.getInstance().getTexture("backgrounds/BackgroundGame.jpg");
        backgroundMenu = AssetLoader.getInstance().getTexture("backgrounds/BackgroundMenu.jpg");
        backgroundLevelSelect = AssetLoader.getInstance().getTexture("backgrounds/BackgroundLevelSelect.jpg");
        // Assigning background later swaps the reference only and leaves backgroundMenu as it was.
        background = backgroundMenu;
        SpriteRegions.load();
        GameRegions.load();
        Panels.load();
    }
}
