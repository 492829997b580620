/*
 * Wraps a Spine skeleton as a scene node. load takes skeleton data from AnimationCache, builds the
 * skeleton and a looping animation state, and sizes the node to the data's own width and height.
 * Each update advances the animation by the frame delta and recomputes bone transforms. render
 * suspends the shared SpriteBatch, copies node position, rotation and batch color onto the
 * skeleton, and draws it with a private PolygonSpriteBatch. Resizing keeps the data's aspect
 * ratio, scales the root bone and rebuilds the animation state.
 */
package app.actor;

import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonMeshRenderer;
import com.esotericsoftware.spine.SkeletonRenderer;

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

    private SkeletonRenderer<PolygonSpriteBatch> renderer;
    private PolygonSpriteBatch batch;
    private AnimationStateData stateData;
    private AnimationState animState;
    /**
     * Looping animation on track 0, and the one queueAnimation returns to after a one-shot
     * animation.
     */
    private String animationName = "animation";
    private Skeleton skeleton;
    private SkeletonData skeletonData;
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
     * @param animation name of animation
     */
    public SkeletonActor(int resource, String animation) {
        load(resource, animation);
    }

    /**
     * Update animation when size or position changes.
     */
    private void refreshAnimation() {
        setupAnimation();
    }

    private void updateAnimation() {
        if (!paused) {
            animState.update(Gdx.graphics.getDeltaTime());
            animState.apply(skeleton);
        }
        // Runs even while paused, so position, rotation and scale changes made through
        // updateSkeleton still reach the bones.
        skeleton.updateWorldTransform();
    }

    /**
     * Update skeleton when size or position changes.
     */
    private void updateSkeleton() {
        if (skeleton == null) {
            return;
        }
        skeleton.setX(getWorldX());
        // Converts the node's top-down position to the skeleton's bottom-up origin: on a 720-pixel
        // display, world Y 100 and height 200 put the skeleton at Y 420.
        skeleton.setY(
                DisplayState.height
                        - (getWorldY() + getHeight()));
        if (skeleton.getRootBone() != null) {
            skeleton.getRootBone()
                    .setRotation(getRotation());
        }
    }

    private void setupAnimation() {
        // New state data and a new state replace the old ones, so every resize restarts the
        // current animation from its first frame.
        stateData = new AnimationStateData(skeletonData);
        setupMixes();
        animState = new AnimationState(stateData);
        animState.setAnimation(0, animationName, true);
    }

    /**
     * Load spine resource.
     *
     * @param resource id of resource
     */
    private void load(int resource, String animation) {
        animationName = animation;
        renderer = new SkeletonMeshRenderer();
        renderer.setPremultipliedAlpha(true);
        batch = new PolygonSpriteBatch();
        skeletonData = AnimationCache.getAnimation(resource);
        skeleton = new Skeleton(skeletonData);
        // Calls the superclass setters so the overrides, which rescale the root bone and rebuild
        // the animation, are skipped while loading.
        super.setWidth(skeletonData.getWidth());
        super.setHeight(skeletonData.getHeight());
        setupAnimation();
    }

    // Sets a mix duration between every pair of animations, in both directions.
    private void setupMixes() {
        Array<? extends Animation> animations = stateData.getSkeletonData()
                .getAnimations();
        // Visits each unordered pair once and sets both directions, so three animations give three
        // pairs and six 0.2-second mixes. With fewer than two animations nothing is set.
        for (int i = 0; i < animations.size - 1; ++i) {
            for (int j = i + 1; j < animations.size; ++j) {
                stateData.setMix(animations.get(i)
                        .getName(), animations.get(j)
                        .getName(),
                        0.2f);
                stateData.setMix(animations.get(j)
                        .getName(), animations.get(i)
                        .getName(),
                        0.2f);
            }
        }
    }

    public void setAnimation(String name) {
        if (animState == null) {
            return;
        }
        // Switches track 0 at once, blending over the mixes from setupMixes, and makes the name
        // the loop target for queueAnimation.
        animState.setAnimation(0, name, true);
        animationName = name;
    }

    @Override
    public void scaleToHeight(float percent) {
        setHeight(percent * getReferenceHeight());
    }

    public void setFlip(boolean horiz, boolean vert) {
        skeleton.setFlip(horiz, vert);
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
                batch.dispose();
                batch = null;
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        DisplayState.flushCount++;
        // The shared batch is ended first so its pending sprites draw before the skeleton and keep
        // draw order.
        batch.end();
        updateSkeleton();
        // The skeleton takes the shared batch's color, so it inherits the tint and alpha of its parents.
        skeleton.setColor(batch.getColor());
        this.batch.begin();
        renderer.draw(this.batch, skeleton);
        DisplayState.flushCount++;
        this.batch.end();
        batch.begin();
    }

    @Override
    public void setHeight(float height) {
        super.setHeight(height);
        // Example: data 400 by 200 and setHeight(100) give scale 0.5 and width 200. The same
        // factor goes to the root bone.
        float scale = height / getBaseHeight();
        super.setWidth(getBaseWidth() * scale);
        skeleton.getRootBone()
                .setScale(scale);
        refreshAnimation();
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        float scale = width / getBaseWidth();
        super.setHeight(getBaseHeight() * scale);
        skeleton.getRootBone()
                .setScale(scale);
        refreshAnimation();
    }

    @Override
    public boolean isClipped() {
        // Tests a box twice the node's size, moved back by half its width and height, so a node
        // counts as clipped only well off screen. Width 100 at world X -300 spans -350 to -150 and
        // is clipped.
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
        // Plays the name once, then queues the stored loop name. animationName itself is not
        // changed.
        animState.setAnimation(0, name, false);
        animState.addAnimation(0, animationName, true, 0.f);
    }

    public float getBaseHeight() {
        // Returns 0 before load has set the data.
        if (skeletonData != null) {
            return skeletonData.getHeight();
        }
        return 0f;
    }

    public float getBaseWidth() {
        if (skeletonData != null) {
            return skeletonData.getWidth();
        }
        return 0f;
    }
}
