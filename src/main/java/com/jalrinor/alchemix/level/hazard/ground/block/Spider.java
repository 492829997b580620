package com.jalrinor.alchemix.level.hazard.ground.block;

import app.actor.SceneNode;
import app.core.DisplayState;
import app.data.zone.ZoneInfo;
import com.jalrinor.alchemix.atlas.GameRegions;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.ui.font.FontLabel;

public class Spider extends AnchoredSprite {
    protected FontLabel numberLabel;
    protected SceneNode body;
    private float swingDirection = 1;

    public Spider(int frame) {
        super();

        // Frames below 1 are clamped to 1.
        if (frame < 1) frame = 1;

        setKind(16);
        setLayer(27);

        // cellScale is also the region scale; IceBlock reuses it for its own region.
        cellScale = 0.95f;
        setRegionAndScale(GameRegions.spiderRegion, cellScale);

        // The body and the number label must exist before setFrame, because onFrameChanged writes
        // to the label.
        createSwingingBody();
        createNumberLabel();
        setFrame(frame);

        // lower the acceleration
        accelX *= 0.25f;
        accelY *= 0.25f;

        removeStatus(1000);
        addStatus(1011);
        addStatus(1014);
        addStatus(1010);
        addStatus(1008);

        setTrailZone(new ZoneInfo("SPIDER", 0, 0, "DENSITY", "1"));
    }

    private void createNumberLabel() {
        numberLabel = addTextNode(Fonts.mediumBoldFont, "" + getFrame(), 0.5f, 0.6f);
        numberLabel.setColorPacked(-409795585);
        numberLabel.setAlpha(0);
    }

    private void createSwingingBody() {
        body = addBackRegionNode(GameRegions.spiderBodyRegion, 0.9f, 0.5f, 0.6f);
        // The start angle is random within [-6, 6), the same range as the swing limits in update.
        body.setRotation(-6 + (6 * 2 * (float) Math.random()));

        // Half the spiders start swinging the other way.
        if (!(Math.random() > .5)) swingDirection = -swingDirection;
    }

    @Override
    public void startDying() {
        super.startDying();

        // random horizontal speed
        this.velocityX = getWidth() * (.02f + ((float) Math.random() * .02f));

        if (Math.random() > .5)
            velocityX = -this.velocityX;

        this.velocityY = -getHeight() * (.07f + ((float) Math.random() * .03f));
    }

    @Override
    public void updateBehavior() {
        // follow gravity's fall
        this.velocityY += getHeight() * .005f;

        // offset to move
        addOffset(velocityX, velocityY);

        // nuke once it crosses downward
        if (getWorldY() >= DisplayState.height)
            markFinished();
    }

    @Override
    protected void onFrameChanged() {
        super.onFrameChanged();
        numberLabel.setText("" + getFrame());
        // Hiding the label lets the new number fade in again through update.
        numberLabel.setAlpha(0);
    }

    @Override
    public void update() {
        super.update();

        if (numberLabel != null) {
            numberLabel.setCenter(0.5f, 0.52f);

            // The label fades in only while the spider is fully opaque, at .035 per update without
            // scaling, which takes about 29 updates.
            if (getWorldAlpha() == 1) {
                // the number label can start to fade in
                if (numberLabel.getAlpha() < 1)
                    numberLabel.setAlpha(numberLabel.getAlpha() + .035f);
            }
        }

        // swing the body back and forth
        if (body != null) {
            // The swing turns 0.5 degrees per scaled frame.
            body.addRotation((.5f * swingDirection) * DisplayState.scale);

            // reverse at the swing limits
            if (body.getRotation() > 6 && swingDirection > 0)
                swingDirection = -swingDirection;
            // Checking the direction keeps the body from flipping every frame while it is past a
            // limit.
            if (body.getRotation() < -6 && swingDirection < 0)
                swingDirection = -swingDirection;
        }
    }
}
