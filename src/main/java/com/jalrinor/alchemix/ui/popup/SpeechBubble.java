package com.jalrinor.alchemix.ui.popup;

import app.actor.SceneNode;
import app.actor.SkeletonActor;
import app.ui.widget.FadingPanel;
import app.core.DisplayState;

import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Popup showing an animated character with a speech bubble.
 * A tap dismisses it unless dismissal was disabled.
 */
public class SpeechBubble extends FadingPanel {
    /** The speech bubble background node, positioned relative to the character. */
    private SceneNode bubbleNode;
    /**
     * Cleared by ignoreTaps() to keep the popup open regardless of taps.
     */
    private boolean closesOnTap = true;

    /**
     * Creates the speech bubble with the given image as its background.
     * @param region Bubble image
     * @param width Width of the bubble
     * @param index Character animation index
     * @param flip Whether to flip the bubble horizontally
     */
    public SpeechBubble(TextureRegion region,
        float width, int index, boolean flip) {
        // A null text means no label is drawn on the bubble.
        init(null, region, width, index, flip);
    }

    /**
     * Creates the speech bubble with the given text.
     * @param text Dialogue text
     * @param width Width of the bubble
     * @param index Character animation index
     * @param flip Whether to flip the bubble horizontally
     */
    public SpeechBubble(String text,
            float width, int index, boolean flip) {
            init(text, null, width, index, flip);
        }

    private void init(String text, TextureRegion region, float width, int index, boolean flip) {
        // Size is reset before placement because the offsets below read getHeight().
        resetSize();

        // Character animation node
        SkeletonActor cat = new SkeletonActor(index);
        addChild(cat);

        // Position the character depending on its animation
        switch (index) {
        case 3:
            cat.fitInside(0.45f, 0.35f);
            // Dividing by 2.5 shifts the character right by 40% of its width.
            cat.setOffsetX(cat.getWidth() / 2.5f);
            cat.setOffsetY(getHeight() - cat.getHeight() * 1.2f);
            if (flip) {
                // When flipped, the character moves to 60% of the screen width and mirrors
                // horizontally.
                cat.addOffset(DisplayState.width * 0.6f, 0);
                cat.setFlip(true, false);
            }
            break;
        case 10:
        case 21:
            cat.fitInside(0.45f, 0.35f);
            cat.setOffsetX(cat.getWidth() / 2.5f);
            cat.setOffsetY(getHeight() - cat.getHeight() * 0.95f);
            break;
        }
        // Speech bubble background node
        bubbleNode = addRegionNode(region == null ?
            SpriteRegions.speechBubble : region,
            width, 0, 0);

        // Dialogue text inside the bubble
        if(text!=null) {
            bubbleNode.addFontLabel(Fonts.mediumFont, text, 0.5f,
                    0.5f, bubbleNode.getWidth() * 0.9f).setColorPacked(0x3a352fff);
        }

        // Bubble tail, mirrored when flipped
        SceneNode tail = bubbleNode.addBackRegionNode(SpriteRegions.speechBubbleTail, 0.1f,
            flip ? 0.95f : 0.05f, 1.08f);
        // A scale of -1 mirrors the tail to match the flipped tail anchor at x 0.95.
        tail.setScaleX(flip ? -1 : 1);
        // 0.99 of the bubble height puts the tail just under the bubble so the two overlap
        // slightly.
        tail.setOffsetY(bubbleNode.getHeight() * 0.99f);

        // This runs after the character block so cat offsets and sizes are already final.
        switch (index) {
        case 3:
            bubbleNode.setOffsetX(flip ? getWidth() * 0.2f : cat.getWidth() * 0.9f);
            bubbleNode.setOffsetY(cat.getOffsetY() + cat.getHeight() * 0.25f);
            break;
        case 10:
        case 21:
            bubbleNode.setOffsetX(cat.getWidth() * 1.05f);
            bubbleNode.setOffsetY(cat.getOffsetY() + cat.getHeight() * 0.1f);
            break;
        }
    }

    @Override protected void updateContent() {
        // A tap dismisses the speech bubble
        if(closesOnTap && isJustPressedInside())
        markDone();
    }

    public void setBubblePosition(float x, float y) {
        // Overrides the index-based placement done in init.
        if (bubbleNode != null) bubbleNode.addOffset(x, y);
    }

	public void ignoreTaps() {
		closesOnTap = false;
	}
}
