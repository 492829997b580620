/*
 * Builds a reward dialog that lists item counters in a MultiplierPanel under a localized title,
 * with a collect button that closes the panel. The int constructor wraps the count in a single
 * Counter whose first argument is the fixed value 4; the list constructor shows every counter it
 * is given. Both constructors lay out the panel through buildPanel. The first update plays a sound
 * once, and pressing the button calls markDone and plays a second sound.
 */
package com.jalrinor.alchemix.game.stage;

import app.actor.SkeletonActor;
import app.callback.Callback;
import app.core.DisplayState;
import app.game.physics.Counter;
import app.scene.ui.TextLabel;
import app.ui.widget.FadingPanel;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.jalrinor.alchemix.ui.score.MultiplierPanel;

import java.util.ArrayList;

public class ItemSummaryPanel extends FadingPanel {

    private FontLabel titleText;

    /**
     * Set on the first updateContent call so that the opening sound plays once, not on every
     * frame.
     */
    private boolean started = false;

    public ItemSummaryPanel(int itemCount) {

        ArrayList<Counter> itemCounters = new ArrayList<>();
        // The one counter is built with the fixed first argument 4, and its value is the given
        // item count.
        itemCounters.add(new Counter(4, itemCount));
        buildPanel(itemCounters);
    }

    public ItemSummaryPanel(ArrayList<Counter> counters) {
        buildPanel(counters);
    }

    private void buildPanel(ArrayList<Counter> counters) {
        setRegion(SpriteRegions.regionDialog);
        setWidthKeepAspect(0.68f);
        setCenter(0.5f, 0.45f);

        // If creating or placing the skeleton actor throws, the trace is printed and the rest of
        // the panel is still built without it.
        try {
            SkeletonActor originSprite = new SkeletonActor(1);
            addChild(originSprite);
            // Wide screens get a narrower actor (0.7 instead of 1.0 of the width) and a lower,
            // more central anchor.
            originSprite.setWidthKeepAspect(DisplayState.wideScreen ? 0.7f : 1.0f);
            if (DisplayState.wideScreen) originSprite.setCenter(0.49f, 0.98f);
            else originSprite.setCenter(0.6f, 1.1f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The title may span at most three quarters of the panel width.
        titleText = addFontLabel(Fonts.largeFont, LocalizedText.rewardLabel[LocalizedText.selectedLanguage], 0.5f, 0.225f, getWidth() * 0.75f);
        titleText.setColorPacked(0x3a352fff);

        MultiplierPanel multiplierPanel = new MultiplierPanel(this, 0.75f, 0.35f);
        // Counters are added in list order, so the list order is the display order.
        for (int i = 0; i < counters.size(); i++) {
            multiplierPanel.addMultiplier(counters.get(i));
        }
        multiplierPanel.setCenter(0.5f, 0.45f);

        // Language index 2 gets a wider button (0.82 instead of 0.7), so its text needs more room.
        TextLabel collectButton = addLabelNode(SpriteRegions.regionButton, LocalizedText.selectedLanguage == 2 ? 0.82f : 0.7f, 0.5f, 0.725f);
        collectButton.addTextSwapped(LocalizedText.collectButtonText[LocalizedText.selectedLanguage], Fonts.mediumBoldFont, 0.5f, 0.45f);
        collectButton.setListener(new Callback() {
            @Override
            public void run() {
                // The panel is marked done before the sound plays; the sound does not hold up the
                // close.
                ItemSummaryPanel.this.markDone();
                SoundManager.playSound(SoundManager.buySound);
            }
        });
    }

    @Override
    protected void updateContent() {
        if (!started) {
            started = true;
            SoundManager.playSound(SoundManager.bonusTimeSound);
        }
    }
}
