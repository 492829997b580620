/*
 * Describes one dialog step as an integer type code, an actor side, optional text and a map of
 * typed parameters. Each static factory fixes the type code (textStep 1, animationStep 2,
 * slideOutStep 3, imageStep 4, spriteStep 5) and fills the keys that type needs. A player later
 * reads those keys back through the getters. Absent keys give 0 from getInt and null from
 * getObject, getFloat and getTexture.
 */
package app.anim.cmd;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

public class StepConfig {
    private Side actor; //Who is talking in the step
    private String text;
    /**
     * Values are stored boxed, Integer from putInt and Float from putFloat, so a key must be read
     * with the getter matching how it was put; getInt on a Float entry throws ClassCastException.
     */
    private HashMap<ParamKey, Object> params = new HashMap<ParamKey, Object>();
    private int type;

    public StepConfig(int type) {
        this.type = type;
    }

    public static StepConfig animationStep(int id, Side actor) {
        StepConfig step = new StepConfig(2);
        step.putInt(ParamKey.ANIMATION_ID, id);
        step.setActor(actor);
        return step;
    }

    public static StepConfig slideOutStep(Side actor) {
        StepConfig step = new StepConfig(3);
        step.setActor(actor);
        return step;
    }

    /**
     * Fills the same parameters as animationStep; only the type code, 5 instead of 2, differs.
     */
    public static StepConfig spriteStep(int id, Side actor) {
        StepConfig step = new StepConfig(5);
        step.putInt(ParamKey.ANIMATION_ID, id);
        step.setActor(actor);
        return step;
    }

    public static StepConfig textStep(String text, Side actor) {
        StepConfig step = new StepConfig(1);
        step.setText(text);
        step.setActor(actor);
        return step;
    }

    /**
     * No actor is set, so getActor returns null for image steps.
     */
    public static StepConfig imageStep(TextureRegion region, float widthScale, float heightScale) {
        StepConfig step = new StepConfig(4);
        step.putTexture(ParamKey.OBJECT_TEXTURE, region);
        step.putFloat(ParamKey.SCALE_TO_WIDTH, widthScale);
        step.putFloat(ParamKey.SCALE_TO_HEIGHT, heightScale);
        return step;
    }

    public int getAnimationId() {
        return getInt(ParamKey.ANIMATION_ID);
    }

    public String getText() {
        return text;
    }

    public Side getActor() {
        return actor;
    }

    public int getInt(ParamKey key) {
        if (params.containsKey(key)) {
            return (int) params.get(key);
        }
        return 0;
    }

    public Object getObject(ParamKey key) {
        if (params.containsKey(key)) {
            return params.get(key);
        }
        return null;
    }

    /**
     * Returns null for a missing key, which throws NullPointerException if unboxed into a float.
     */
    public Float getFloat(ParamKey key) {
        return (Float) getObject(key);
    }

    public TextureRegion getTexture(ParamKey key) {
        return (TextureRegion)getObject(key);
    }

    public int getType() {
        return type;
    }

    public void setActor(Side actor) {
        this.actor = actor;
    }

    /**
     * Private, so text is set only through textStep.
     */
    private void setText(String text) {
        this.text = text;
    }

    public void putFloat(ParamKey key, float value) {
        params.put(key, value);
    }

    public void putInt(ParamKey key, int value) {
        params.put(key, value);
    }

    public void putTexture(ParamKey key, TextureRegion region) {
        params.put(key, region);
    }
}
