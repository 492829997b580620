package com.jalrinor.alchemix.sequence;

import app.actor.SceneNode;
import com.jalrinor.alchemix.ui.popup.SpeechBubble;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

/**
 * Describes one step of a sequence: optional bubble content, a target node, extra nodes drawn with
 * it, and a marker type.
 */
public class ItemBuilder {

    private SceneNode parent;

    private String text;

    private TextureRegion texture;

    private float offsetX;
    private float offsetY;

    private float scale = 0.8f;
    private ArrayList<SceneNode> children = new ArrayList<SceneNode>();

    private int type = 0;
    private boolean visible = true;

    private int wrapWidth = 3;
    private boolean outlined = false;

    public ItemBuilder() {

    }

    /**
     * A step built with a target gets marker type 1 (above the target); the no-argument form keeps
     * type 0, meaning no marker.
     */
    public ItemBuilder(SceneNode parent) {
        this.parent = parent;
        setType(1);
    }

    public void addChild(SceneNode child) {
        // Null entries and the target itself are skipped; the target is drawn separately, so
        // adding it here would draw it twice.
        if (child == null || child == parent) {
            return;
        }

        children.add(child);
    }

    public void addChildren(ArrayList<SceneNode> children) {
        for (int i = 0; i < children.size(); i++) {
            addChild(children.get(i));
        }
    }

    public SceneNode getParent() {
        return parent;
    }

    public int getType() {
        return type;
    }

    public ArrayList<SceneNode> getChildren() {
        return children;
    }

    /**
     * When both text and texture are set, the texture bubble replaces the text one. With neither
     * set, this returns null.
     */
    public SpeechBubble build() {

        SpeechBubble b = null;

        if (text != null) {
            b = new SpeechBubble(text, scale, wrapWidth, outlined);
        }

        if (texture != null) {
            b = new SpeechBubble(texture, scale, wrapWidth, outlined);
        }

        if (b != null) {
            b.setBubblePosition(offsetX, offsetY);
        }

        return b;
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

    public void setWrapWidth(int w) {
        wrapWidth = w;
    }

    public void setType(int i) {
        type = i;
    }

    public void setOffset(float offX, float offY) {

        offsetX = offX;
        offsetY = offY;

    }

    /**
     * The scale is shared with setText, so whichever setter is called last decides the bubble
     * scale.
     */
    public void setTexture(TextureRegion txt, float scale) {
        texture = txt;
        this.scale = scale;
    }

    public void setText(String text, float scale) {
        this.text = text;
        this.scale = scale;
    }

    public void setOutlined() {
        outlined = true;
    }

}
