/*
 * Draws a string in a BitmapFont as a scene node and sizes the node to the measured text. setText
 * and setFont measure the text with a static pool of GlyphLayout objects that all labels share.
 * Both update and renderSelf call rebuildCache, which keeps a BitmapFontCache in step with the
 * text, the font and the world position. Drawing tints the cache with the label color times the
 * world alpha and then resets the tint. After disposeRecursive the cache is cleared and is not
 * rebuilt.
 */
package com.jalrinor.alchemix.ui.font;

import app.actor.SceneNode;
import app.core.DisplayState;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Pool;

public class FontLabel extends SceneNode {
    /**
     * The pool is created by the first setText; releaseLayoutPool drops it, and the next setText
     * builds a new one.
     */
    private static Pool<GlyphLayout> layoutPool;
    private String text = "";
    protected Color color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    private BitmapFont font;
    private BitmapFont lastFont = null;
    private String lastText = null;
    private BitmapFontCache cache = null;
    /**
     * These hold the world position at the last full rebuild; rebuildCache measures later moves
     * against them.
     */
    private float textOffsetX;
    private float textOffsetY;
    private BitmapFont cachedFont;
    private String cachedText;
    private float cachedX;
    private float cachedY;
    private boolean disposed = false;
    /**
     * This sentinel makes the first setNumber call with an ordinary value set the text.
     */
    private int number = -12345;

    public FontLabel(BitmapFont font) {
        super();
        this.setFont(font);
        this.setText("");
    }

    public FontLabel(BitmapFont font, String text) {
        super();
        this.setFont(font);
        this.setText(text);
    }

    /**
     * A full rebuild happens when there is no cache or when the font or text has changed; a pure
     * move only shifts the cache. For example, if the cache was built at world (50, 100) and the
     * label is now at (60, 120), it calls setPosition(10, -20), because Y is flipped against
     * DisplayState.height when the text is laid out.
     */
    private void rebuildCache() {
        if (!this.disposed) {
            if (this.cache == null || this.cachedX != this.getWorldX() || this.cachedY != this.getWorldY() || this.cachedFont != this.font || !this.cachedText.equals(this.text)) {
                // Only the position changed: move the cached glyphs instead of rebuilding them.
                if (this.cache != null && this.cachedFont != null && this.cachedFont == this.font && this.cachedText != null && this.cachedText.equals(this.text) && (this.cachedX != this.getWorldX() || this.cachedY != this.getWorldY())) {
                    this.cache.setPosition(this.getWorldX() - this.textOffsetX, this.textOffsetY - this.getWorldY());
                    this.cachedX = this.getWorldX();
                    this.cachedY = this.getWorldY();
                    return;
                }

                // A cache is tied to one font, so a change of font needs a new BitmapFontCache.
                if (this.cache == null || this.cache.getFont() != this.font) {
                    if (this.cache != null) {
                        this.cache.clear();
                    }
                    this.cache = new BitmapFontCache(this.font);
                }

                if (this.cache != null) {
                    this.cache.clear();
                    this.cache.setText(this.text, this.getWorldX(), DisplayState.height - this.getWorldY());
                }

                this.cachedX = this.getWorldX();
                this.cachedY = this.getWorldY();
                this.textOffsetX = this.getWorldX();
                this.textOffsetY = this.getWorldY();
                this.cachedFont = this.font;
                this.cachedText = this.text;
            }

        }
    }

    public static void releaseLayoutPool() {
        try {
            if (layoutPool != null) {
                layoutPool.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        layoutPool = null;
    }

    @Override
    public void disposeRecursive() {
        super.disposeRecursive();
        this.disposed = true;
        if (this.cache != null) {
            this.cache.clear();
        }

    }

    @Override
    protected void renderSelf(SpriteBatch batch) {
        this.rebuildCache();
        if (this.cache != null) {
            this.cache.setColors(this.color.r, this.color.g, this.color.b, this.color.a * this.getWorldAlpha());
            this.cache.draw(batch);
            this.cache.setColors(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public void setColorPacked(int color) {
        // The int is read as packed RGBA8888, as the libGDX Color(int) constructor does.
        this.color = new Color(color);
    }

    @Override
    public void update() {
        super.update();
        this.rebuildCache();
    }

    public BitmapFont getFont() {
        return this.font;
    }

    public String getText() {
        return this.text;
    }

    public void setFont(BitmapFont font) {
        this.font = font;
        this.setText(this.text);
    }

    /**
     * Building the string is skipped when the same number is set again, which matters when this is
     * called every frame.
     */
    public void setNumber(int n) {
        if (this.number != n) {
            this.number = n;
            this.setText("" + n);
        }
    }

    /**
     * The text must not be null, since equals is called on it. Measuring is skipped when both text
     * and font match the last call, and a null lastFont forces the first measurement.
     */
    public void setText(String text) {
        if (!text.equals(this.lastText) || this.lastFont == null || this.font != this.lastFont) {
            this.text = text;
            this.lastText = text;
            this.lastFont = this.font;
            if (layoutPool == null) {
                layoutPool = new Pool<GlyphLayout>() {
                    @Override
                    protected GlyphLayout newObject() {
                        return new GlyphLayout();
                    }
                };
            }

            GlyphLayout layout = layoutPool.obtain();
            layout.setText(this.font, this.text);
            this.setWidth(layout.width);
            this.setHeight(layout.height);
            layout.reset();
        }
    }
}
