/*
 * Maps gem type numbers 0–5 to atlas frames, colored gem regions, alternate regions and packed
 * colors, and changes a gem actor's shader or region when a bonus activates. Callers reach the
 * regions through the TextureProvider methods, and onActivate reuses getGemRegion for bonus type
 * 3. onArrival only plays the fall sound. The class keeps no state of its own, so every answer
 * depends only on the arguments.
 */
package com.jalrinor.alchemix.effect.shader;

import app.view.TextureProvider;
import app.actor.wobble.GemActor;

import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.resources.Shaders;
import com.jalrinor.alchemix.atlas.GameRegions;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Supplies the textures and shaders used to draw gems of each type.
 */
public class EffectRenderer implements TextureProvider {

    // Packed RGBA color of each gem type.
    public static int codeFor(int type) {
        // Types 0 through 5 each have a fixed packed value; any other type falls out of the switch
        // and gets -1.
        switch (type) {
            case 0: return 248316159;
            case 1: return -352292865;
            case 2: return 3863039;
            case 3: return -170131201;
            case 4: return 15528959;
            case 5: return -243400449;
        }
        return -1;
    }

    @Override
    public TextureRegion getRegion(int type) {
        int index;
        // Frame order differs from type order, e.g. type 1 reads frame 5 and type 3 reads frame 1;
        // unknown types fall back to frame 0, the same frame as type 0.
        switch (type) {
            case 0: index = 0; break;
            case 1: index = 5; break;
            case 2: index = 2; break;
            case 3: index = 1; break;
            case 4: index = 3; break;
            case 5: index = 4; break;
            default: index = 0; break;
        }
        return GameRegions.getFrame(index);
    }

    @Override
    public void onActivate(GemActor gem, int bonusType) {
        ShaderProgram shader;
        // Only bonus types 1, 2 and 4 reach setShader; types 3 and 6 swap the region and return
        // first, and any other type leaves the gem unchanged. Type 4 both swaps the region and
        // sets a shader.
        switch (bonusType) {
            case 1: shader = Shaders.verticalBonus; break;
            case 2: shader = Shaders.colorBonus; break;
            // Restores the gem's own colored region for its type and keeps whatever shader it
            // already has.
            case 3: gem.setRegion(getGemRegion(gem.getType())); return;
            case 4: gem.setRegion(GameRegions.shadedGemRegion); shader = Shaders.splashBonus; break;
            case 6: gem.setRegion(GameRegions.swappedGemRegion); return;
            default: return;
        }
        gem.setShader(shader);
    }

    @Override
    public void onArrival() {
        SoundManager.playFallSound();
    }

    @Override
    public TextureRegion getAlternateRegion(int type) {
        // Only types 0–2 have alternate regions; every other type gets the blank sprite region.
        switch (type) {
            case 0: return GameRegions.alternateFirst;
            case 1: return GameRegions.alternateSecond;
            case 2: return GameRegions.alternateThird;
            default: return SpriteRegions.regionBlank;
        }
    }

    public TextureRegion getGemRegion(int type) {
        // Types outside 0–5 get the blank sprite region instead of null.
        switch (type) {
            case 0: return GameRegions.gemGreen;
            case 1: return GameRegions.gemRed;
            case 2: return GameRegions.gemBlue;
            case 3: return GameRegions.gemYellow;
            case 4: return GameRegions.gemCyan;
            case 5: return GameRegions.gemOrange;
            default: return SpriteRegions.regionBlank;
        }
    }
}
