/*
 * Works like FontLabel but draws the text wrapped and centred within a fixed width, drawing
 * directly through the shared font rather than through a cache.
 */
package com.jalrinor.alchemix.ui.font;

import app.core.DisplayState;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class WrappedFontLabel extends FontLabel {
    private float wrapWidth = 0.0F;

    public WrappedFontLabel(BitmapFont font, String text, float wrapWidth) {
        // FontLabel's constructor already calls this overridden setText while wrapWidth is still
        // 0, so setText is called again here.
        super(font);
        this.wrapWidth = wrapWidth;
        this.setText(text);
    }

    @Override
    protected void renderSelf(SpriteBatch batch) {
        this.getFont().setColor(this.color.r, this.color.g, this.color.b, this.color.a * this.getWorldAlpha());
        this.getFont().draw(batch, this.getText(), this.getWorldX(), DisplayState.height - this.getWorldY(), this.wrapWidth, 1, true);
        this.getFont().setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * The width is always the wrap width, and the height comes from a new layout wrapped at that
     * width.
     */
    @Override
    public void setText(String text) {
        super.setText(text);
        this.setWidth(this.wrapWidth);
        GlyphLayout layout = new GlyphLayout(this.getFont(), text, this.color, this.wrapWidth, 1, true);
        this.setHeight(layout.height);
    }
}
