package app.actor;

import a.b.a.m;
import a.b.a.n;
import a.b.a.p;
import a.b.a.q;

import com.jalrinor.alchemix.resources.AnimationCache;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import app.core.DisplayState;
import app.core.GameUtils;

/**
* Actor that renders a Spine skeleton.
*
*/
public class SkeletonActor extends SceneNode {

    private q<PolygonSpriteBatch> renderers;
    private PolygonSpriteBatch batch;
    private a.b.a.c stateData;
    private a.b.a.b animState;
    /**
     * Default name used when the caller gives none; it is also the loop target restored after
     * queueAnimation.
     */
    private String animationName = "animation";
    private m skeleton;
    private n skeletonData;
    private boolean paused = false;

    /**
     * Ctor.
     *
     * @param resource id of resource
     */
    public SkeletonActor(int resource) {
        load(resource, animationName);
    }

    /**
     * Ctor.
     *
     * @param resource id of resource
     * @param ani      name of animation
     */
    public SkeletonActor(int resource, String ani) {
        load(resource, ani);
    }

    /**
     * Update animation when size or position changes.
     */
    private void refreshAnimation() {
        setupAnimation();
    }

    private void updateAnimation() {
        if (!paused) {
            // While paused the animation time stands still, but world transforms are still
            // recomputed each update.
            animState.q(Gdx.b.i());
            animState.d(skeleton);
        }
        skeleton.t();
    }

    /**
     * Update skeleton when size or position changes.
     */
    private void updateSkeleton() {
        if (skeleton == null) {
            return;
        }
        skeleton.j(getWorldX());
        // Converts from top-down y to bottom-up skeleton y, using the node's bottom edge.
        skeleton.k(
                DisplayState.height
                        - (getWorldY() + getHeight()));
        if (skeleton.f() != null) {
            skeleton.f()
                    .m(getRotation());
        }
    }

    /**
     * Rebuilds state data and state from scratch, so any queued animation is lost and the current
     * one restarts at time zero.
     */
    private void setupAnimation() {
        stateData = new a.b.a.c(skeletonData);
        setupMixes();
        animState = new a.b.a.b(stateData);
        animState.m(0, animationName, true);
    }

    /**
     * Load spine resource.
     *
     * @param resource id of resource
     */
    private void load(int resource, String animation) {
        animationName = animation;
        renderers = new p();
        renderers.b(true);
        batch = new PolygonSpriteBatch();
        skeletonData = AnimationCache.getAnimation(resource);
        skeleton = new m(skeletonData);
        super.setWidth(skeletonData.n());
        super.setHeight(skeletonData.k());
        setupAnimation();
    }

    // Sets a mix duration between every pair of animations, in both directions.
    private void setupMixes() {
        Array<? extends a.b.a.a_2> animations = stateData.b()
                .i();
        // Each unordered pair is visited once, with both directions set inside; fewer than two
        // animations sets no mix.
        for (int i = 0; i < animations.b - 1; ++i) {
            for (int j = i + 1; j < animations.b; ++j) {
                stateData.d(animations.i(i)
                        .d(), animations.i(j)
                        .d(),
                        0.2f);
                stateData.d(animations.i(j)
                        .d(), animations.i(i)
                        .d(),
                        0.2f);
            }
        }
    }

    /**
     * The name is remembered so later rebuilds after resizing resume this animation.
     */
    public void setAnimation(String name) {
        if (animState == null) {
            return;
        }
        animState.m(0, name, true);
        animationName = name;
    }

    @Override
    public void scaleToHeight(float percent) {
        setHeight(percent * getReferenceHeight());
    }

    public void setFlip(boolean horiz, boolean vert) {
        skeleton.h(horiz, vert);
    }

    @Override
    public void setWidthKeepAspect(float percent) {
        setWidth(percent * getReferenceWidth());
    }

    @Override
    public void disposeRecursive() {
        super.disposeRecursive();
        try {
            if (batch != null) {
                batch.a();
                batch = null;
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        // The shared batch must end before the polygon batch begins, and begin again afterwards,
        // since only one batch may be drawing at a time.
        DisplayState.frameCount++;
        batch.H();
        updateSkeleton();
        // The polygon batch takes the shared batch's projection so both draw in the same space.
        skeleton.g(batch.K());
        this.batch.e();
        renderers.a(this.batch, skeleton);
        DisplayState.frameCount++;
        this.batch.k();
        batch.e();
    }

    @Override
    public void setHeight(float height) {
        super.setHeight(height);
        // The ratio is taken against the base width here, and against the base height in setWidth;
        // the base getters read swapped data fields, so the two resolve consistently.
        float scale = height / getBaseWidth();
        super.setWidth(getBaseHeight() * scale);
        skeleton.f()
                .n(scale);
        // Resizing rebuilds the animation state, resetting playback to the start of the current
        // animation.
        refreshAnimation();
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        float scale = width / getBaseHeight();
        super.setHeight(getBaseWidth() * scale);
        skeleton.f()
                .n(scale);
        refreshAnimation();
    }

    @Override
    public boolean isClipped() {
        // The test box is doubled around the node, so it stays drawn while within half its size
        // off any edge.
        return !GameUtils.overlaps(
                getWorldX() - getWidth() * 0.5f,
                getWorldY() - getHeight() * 0.5f,
                getWidth() * 2f,
                getHeight() * 2f, 0,
                0,
                DisplayState.width,
                DisplayState.height);
    }

    @Override
    public void setOffsetX(float x) {
        super.setOffsetX(x);
        updateSkeleton();
    }

    @Override
    public void setOffsetY(float y) {
        super.setOffsetY(y);
        updateSkeleton();
    }

    @Override
    public void update() {
        super.update();
        updateAnimation();
    }

    /**
     * Queue new animation.
     *
     * @param name name of animation
     */
    public void queueAnimation(String name) {
        animState.m(0, name, false);
        animState.b(0, animationName, true, 0.f);
    }

    public float getBaseWidth() {
        if (skeletonData != null) {
            return skeletonData.k();
        }
        return 0f;
    }

    public float getBaseHeight() {
        if (skeletonData != null) {
            return skeletonData.n();
        }
        return 0f;
    }
}
