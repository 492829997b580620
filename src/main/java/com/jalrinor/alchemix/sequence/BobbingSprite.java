/*
 * Places a pointer arrow at a target and bobs it vertically on each update along a sine wave
 * around its starting height. Type 1 uses the atlas arrow, placed 0.8 of the target's height from
 * the target's Y. Any other type uses a vertically flipped copy, placed one of its own heights on
 * the other side.
 */
package com.jalrinor.alchemix.sequence;

import app.actor.SceneNode;
import app.core.DisplayState;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BobbingSprite extends SceneNode {

    private float time;
    private float baseY;

    public BobbingSprite(SceneNode target, int type) {
        loadTexture(type);
        setWidthKeepAspect(0.1f);
        alignCenterX(target.getWorldX() + 0.5f * target.getWidth() - 0.25f * getWidth());
        setOffsetY(type == 1 ? target.getWorldY() + 0.8f * target.getHeight() : target.getWorldY() - 1.0f * getHeight());
        baseY = getWorldY();
    }

    private void loadTexture(int type) {

        TextureRegion region;

        if (type == 1) {
            region = SpriteRegions.pointerArrow;
        } else {
            // A copy is flipped so the shared atlas region stays upright for type 1 arrows.
            region = new TextureRegion(SpriteRegions.pointerArrow);
            region.flip(false, true);
        }

        setRegion(region);

    }

    @Override
    public void update() {
        super.update();

        time += DisplayState.scale * 0.15f;
        float amplitude = 0.15f;
        setOffsetY(baseY + (float) Math.sin(time) * getWidth() * amplitude);

    }

}
