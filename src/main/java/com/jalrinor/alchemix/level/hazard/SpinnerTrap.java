package com.jalrinor.alchemix.level.hazard;

import app.actor.SkeletonActor;
import app.actor.simple.SimpleActor;
import app.core.DisplayState;
import com.jalrinor.alchemix.atlas.GameRegions;
import com.jalrinor.alchemix.resources.AnimationCache;

public class SpinnerTrap extends SimpleActor {
    private SkeletonActor firefly;
    private float velocityX2, velocityY2;
    /**
     * Counted down by DisplayState.scale each action update, so the fade-in starts after about 120
     * frames at scale 1.
     */
    private float lifetime = 120;

    public SpinnerTrap() {
        setKind(9);
        setLayer(11);

        setRegionAndScale(GameRegions.spinnerRegion, 0.9f);
        removeStatus(1000);
        addStatus(1004);
        // Starts invisible; updateAction raises alpha only once lifetime has run out.
        setAlpha(0);

    }

    @Override
    public void startDying() {
        super.startDying();

        firefly = new SkeletonActor(AnimationCache.FIREFLY);
        addChild(firefly);
        firefly.setWidthKeepAspect(1.2f);
        firefly.setCenter(1.1f, 0);

        // Both velocities scale with width, e.g. width 100 gives 5 across and -2.5 vertically.
        velocityX2 = getWidth() * .05f;
        velocityY2 = -getWidth() * .025f;

        // The spinner's own region is dropped here; from now on only the firefly child is drawn.
        clearRegion();
    }

    @Override
    protected void updateBehavior() {
        addOffset(velocityX2, velocityY2);

        // Each update subtracts the same height-based amount from both axes, so the path keeps
        // curving.
        velocityX2 -= getHeight() * .001f;
        velocityY2 -= getHeight() * .001f;

        firefly.addRotation(.5f);

        // nuke once it has fully left past the top
        if (getWorldY() + getHeight() < 0) {
            markFinished();
        }
    }

    @Override
    protected void updateAction() {
        super.updateAction();

        // wait out the delay, then fade in while the parent is fully visible
        if (lifetime > 0)
            lifetime-= DisplayState.scale;
        else {
            if (getParent() != null
                    && getParent().getWorldAlpha() == 1
                    && getAlpha() < 1)
                setAlpha(getAlpha() + .025f * DisplayState.scale);
        }
    }
}
