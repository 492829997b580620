/*
 * Shows large wrapped text that fades in, holds, fades out and then marks itself finished. It
 * shifts its Y offset by a share of the screen height on every update.
 */
package com.jalrinor.alchemix.ui.font;

import app.core.DisplayState;

import com.jalrinor.alchemix.resources.Fonts;

public class FadingLabel extends WrappedFontLabel {
    private int phase = 0;
    private float lifetime = 20.0F;

    public FadingLabel(String text, float x, float y, float lifetime) {
        super(Fonts.extraLargeBoldFont, text, DisplayState.width);
        this.setCenter(x, y);
        this.lifetime = lifetime;
        this.setAlpha(0.0F);
    }

    @Override
    public void update() {
        super.update();
        // Phase 0 adds 0.03 times scale to alpha on each update, about 34 updates at scale 1.
        // Phase 1 counts lifetime down by scale. Phase 2 lowers alpha and finishes once getAlpha
        // reads exactly 0.
        switch (this.phase) {
            case 0:
                this.setAlpha(this.getAlpha() + 0.03F * DisplayState.scale);
                if (this.getWorldAlpha() >= 1.0F) {
                    this.phase = 1;
                }
                break;
            case 1:
                this.lifetime -= DisplayState.scale;
                if (this.lifetime <= 0.0F) {
                    this.phase = 2;
                }
                break;
            case 2:
                this.setAlpha(this.getAlpha() - 0.03F * DisplayState.scale);
                if (this.getAlpha() == 0.0F) {
                    this.markFinished();
                }
        }
        this.addOffset(0.0F, -DisplayState.height * 0.0005F * DisplayState.scale);
    }
}
