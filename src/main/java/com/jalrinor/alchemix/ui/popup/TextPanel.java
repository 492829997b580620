package com.jalrinor.alchemix.ui.popup;

import app.ui.widget.FadingPanel;

/**
 * A simple popup with a text message and a confirmation bubble button.
 */
public class TextPanel extends FadingPanel {
    public TextPanel(String text) {
        // 0.68 is the same panel width the other menus use.
        super(0.68f);
        // Message text
        addText(text, 0.45f).setColorPacked(0x3a352fff);
        // Confirmation button
        addBubble(0.35f, 0.85f);
    }

    /**
     * bubble is created by addBubble in the constructor, so it is non-null here.
     */
    @Override protected void updateContent() {
        // Dismiss on button click
        if (bubble.isPressed()) markDone();
    }
}
