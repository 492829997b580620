/*
 * Collects one step's settings and turns them into a speech bubble on demand. The settings are a
 * target node, text or an image, scale, offset, arrow type and extra nodes to draw. Building with
 * a target gives arrow type 1. The no-argument form leaves type 0, which hasType reports as no
 * arrow.
 */
package com.jalrinor.alchemix.sequence;

import app.actor.SceneNode;
import com.jalrinor.alchemix.ui.popup.SpeechBubble;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class ItemBuilder {

    private SceneNode target;

    private String text;

    private TextureRegion texture;

    private float offsetX;
    private float offsetY;

    /**
     * Shared by text and texture, so whichever setter runs last decides the scale.
     */
    private float scale = 0.8f;
    private ArrayList<SceneNode> children = new ArrayList<SceneNode>();

    private int type = 0;
    private boolean visible = true;

    private int characterIndex = 3;
    private boolean flipped = false;

    public ItemBuilder() {

    }

    public ItemBuilder(SceneNode target) {
        this.target = target;
        setType(1);
    }

    public void addChild(SceneNode child) {
        // Null entries and the target itself are dropped, because the sequence player draws the
        // target on its own after the children.
        if (child == null || child == target) {
            return;
        }

        children.add(child);
    }

    public void addChildren(ArrayList<SceneNode> children) {
        for (int i = 0; i < children.size(); i++) {
            addChild(children.get(i));
        }
    }

    public SceneNode getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }

    public ArrayList<SceneNode> getChildren() {
        // Returns the live list held in the field.
        return children;
    }

    /**
     * When both text and texture are set, the texture bubble is built last and replaces the text
     * one. With neither set, it returns null.
     */
    public SpeechBubble build() {

        SpeechBubble bubble = null;

        if (text != null) {
            bubble = new SpeechBubble(text, scale, characterIndex, flipped);
        }

        if (texture != null) {
            bubble = new SpeechBubble(texture, scale, characterIndex, flipped);
        }

        if (bubble != null) {
            bubble.setBubblePosition(offsetX, offsetY);
        }

        return bubble;
    }

    public boolean hasType() {
        return type != 0;
    }

    public boolean hasContent() {
        return text != null || texture != null;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCharacterIndex(int index) {
        characterIndex = index;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOffset(float x, float y) {

        offsetX = x;
        offsetY = y;

    }

    public void setTexture(TextureRegion region, float scale) {
        texture = region;
        this.scale = scale;
    }

    public void setText(String text, float scale) {
        this.text = text;
        this.scale = scale;
    }

    public void setFlipped() {
        flipped = true;
    }

}
