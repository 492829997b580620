package com.jalrinor.alchemix.resources.atlas.cut;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

/** Pair of texture region and its cutted textures */
public class CutEntry {
    /**
     * Lookup key; the cache compares regions by reference, not by contents.
     */
    public TextureRegion region;
    /**
     * Eight textures made from the region, owned and disposed by the cache.
     */
    public ArrayList<Texture> textures;
}
