package com.jalrinor.alchemix.resources.atlas.cut;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

/** Atlas textures cache */
public class TextureCutCache {
    /** All cache entries */
    private static ArrayList<CutEntry> cuts;

    /** Create cached cutted copy for given region */
    private static ArrayList<Texture> createEntry(TextureRegion region) {
        // Called only on a cache miss; the new entry is appended so later lookups of the same
        // region object hit it.
        System.out.println("Cache cuts");
        CutEntry entry = new CutEntry();
        entry.textures = splitRegion(region);
        entry.region = region;
        cuts.add(entry);
        return entry.textures;
    }

    /** Dispose all cached textures and reset cache list */
    public static void clear() {
        // An exception while disposing stops the loop, but the list is still dropped afterwards.
        try {
            if (cuts != null) {
                for (int i = 0 ; i < cuts.size() ; i++) {
                    for (int j = 0 ; j < cuts.get(i).textures.size() ; j++) {
                        cuts.get(i).textures.get(j).dispose();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Resetting to null makes the next getCuts start a fresh list.
        cuts = null;
    }

    /** Get cuts for region. Returns from cache, if not cached yet, create cache */
    public static ArrayList<Texture> getCuts(TextureRegion region) {
        if (cuts == null) {
            cuts = new ArrayList<CutEntry>();
        }
        for (int i = 0 ; i < cuts.size() ; i++) {
            // Identity match: an equal but distinct region object misses and gets cut again.
            if (cuts.get(i).region == region) {
                return cuts.get(i).textures;
            }
        }
        return createEntry(region);
    }

    /** Split region into eight textures, two parts per quarter */
    private static ArrayList<Texture> splitRegion (TextureRegion region) {
        System.out.println("Initialize cuts");
        Pixmap source;
        TextureData srcData = region.getTexture().getTextureData();

        // consumePixmap needs prepared data, so prepare first when it is not.
        if (!srcData.isPrepared()) {
            srcData.prepare();
        }
        source = srcData.consumePixmap();

        Pixmap[] pixmaps;
        pixmaps = new Pixmap[8];
        for (int i = 0 ; i < 8 ; i++) {
            // Each part is full region size and starts fully transparent, so pixels outside its
            // part stay invisible.
            pixmaps[i] = new Pixmap(region.getRegionWidth(), region.getRegionHeight(), Pixmap.Format.RGBA8888);
            pixmaps[i].setColor(0f, 0f, 0f, 0f);
            pixmaps[i].fill();
        }

        for (int x = region.getRegionX() ; x < region.getRegionX() + region.getRegionWidth() ; x++)  {
            for (int y = region.getRegionY() ; y < region.getRegionY() + region.getRegionHeight() ; y++) {
                int color = source.getPixel(x, y);
                int part = 0;

                int ax = x - region.getRegionX();
                int ay = y - region.getRegionY();

                // Halves use integer division; for width 5 the right half starts at ax 2.
                if (ax >= region.getRegionWidth() / 2) {
                    part = 2;
                }
                if (ay >= region.getRegionHeight() / 2) {
                    if (part == 0) {
                        part = 4;
                    } else {
                        part = 6;
                    }
                }
                // Picks the odd or even slot inside the quarter by the side of the diagonal through
                // it: the odd slot takes pixels for which exactly one of ax < ay and ax < height
                // minus ay holds. For height 10, pixel (3,4) meets both, so it goes to the even
                // slot.
                if ( (ax < ay) ^ (ax < region.getRegionHeight() - ay) ) {
                    part++;
                }

                pixmaps[part].setColor(color);
                pixmaps[part].drawPixel(ax, ay);
            }
        }

        ArrayList<Texture> textures = new ArrayList<Texture>();
        for (int i = 0 ; i < 8 ; i++) {
            textures.add(new Texture(pixmaps[i]));
            pixmaps[i].dispose();
        }

        // The pixmap came from consumePixmap, so it is disposed here once the copies are made.
        source.dispose();
        return textures;
    }
}
