/*
 * Draws a set of texture regions that were batched once into a libGDX SpriteCache. Callers run
 * beginCache, add regions through addActor or addRegion, then call buildCache. Until then, and
 * after clearChildren or disposal, cacheId stays -1 and render draws nothing. Rendering ends the
 * shared SpriteBatch, draws the cache with blending on and the batch's color, then restarts the
 * batch.
 */
package app.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.core.DisplayState;

public class SpriteCacheActor extends SceneNode {
    private SpriteCache spriteCache;
    private int cacheId;

    public SpriteCacheActor() {
        spriteCache = new SpriteCache();
        cacheId = -1;
    }

    @Override
    public void disposeRecursive() {
        super.disposeRecursive();

        if (spriteCache != null) {
            spriteCache.dispose();
            spriteCache = null;
            cacheId = -1;
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        if (spriteCache == null
                || cacheId == -1) {
            return;
        }
        DisplayState.flushCount++;
        batch.end();
        try {
            // SpriteBatch.end switches blending off, so it is turned back on for the cache's
            // translucent pixels.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            // Passes the batch's color on to the cache.
            spriteCache.setColor(batch.getColor());
            spriteCache.begin();
            spriteCache.draw(cacheId);
            DisplayState.flushCount++;
            spriteCache.end();

        } catch (Exception err) {
            err.printStackTrace();
        }
        // Sits outside the try, so the shared batch restarts even when drawing the cache throws.
        batch.begin();
    }

    @Override
    public void clearChildren() {
        cacheId = -1;
        spriteCache.clear();
    }

    public void addActor(SceneNode actor) {
        addRegion(
                actor.getRegion(),
                actor.getWorldX(),
                actor.getWorldY(),
                actor.getWidth(),
                actor.getHeight()
        );
    }

    public void addRegion(
            TextureRegion region,
            float x,
            float y,
            float width,
            float height
    ) {
        spriteCache.add(
                region,
                x,
                DisplayState.height - (y + height),
                width,
                height);
    }

    public void beginCache() {
        spriteCache.beginCache();
    }

    /**
     * Ends the definition begun by beginCache and keeps the id that render draws.
     */
    public void buildCache() {
        cacheId = spriteCache.endCache();
    }
}
