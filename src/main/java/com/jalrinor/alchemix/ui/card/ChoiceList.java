/*
 * Lists the levels of the achievement track built from a track id. Each level gets one row:
 * reached levels show a watch button, and the others show their unlock threshold. The constructor
 * draws the background, gets the track from AchievementFactory and builds rows only if it got a
 * track. Each update then checks the stored buttons and passes a pressed one's list position to
 * track.unlock.
 */
package com.jalrinor.alchemix.ui.card;

import app.actor.SceneNode;
import app.scene.ui.TextLabel;
import app.ui.widget.FadingPanel;

import com.jalrinor.alchemix.game.rules.milestones.AchievementFactory;
import com.jalrinor.alchemix.game.rules.milestones.AchievementTrack;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.atlas.SpriteRegions;

import java.util.ArrayList;

/** Panel listing the levels of an achievement track. */
public class ChoiceList extends FadingPanel {
    /**
     * Filled once by buildRows, in level order, with buttons for reached levels only.
     */
    private ArrayList<TextLabel> watchButtons = new ArrayList<>();
    /** The track whose levels are listed. */
    private AchievementTrack track;

    public ChoiceList(int trackId) {
        // Background
        setRegion(SpriteRegions.cardBackground);
        fitInside(0.68f, 0.8f);
        setCenter(0.5f, 0.45f);
        addLabel(LocalizedText.storyLabel[LocalizedText.selectedLanguage],
            Fonts.mediumFont, 0.65f, 0.5f, 0f);
        showBubble(0.15f, 0.95f, 0.02f);

        track = AchievementFactory.createTrack(trackId);
        // With a null track the panel shows only its background, and watchButtons stays empty, so
        // updateContent loops zero times and never touches track.
        if (track != null) buildRows();
    }

    /** Creates a row per level: a button if it is reached, otherwise its requirement. */
    private void buildRows() {
        for (int i = 0; i < track.getLevelCount(); i++) {
            SceneNode item = new SceneNode(SpriteRegions.rowBackground);
            addChild(item);
            item.setWidthKeepAspect(0.6f);
            // Row centres step down by 0.12 from 0.15, so level 0 sits at 0.15 and level 3 at
            // 0.51.
            item.setCenter(0.5f, i * 0.12f + 0.15f);
            if(track.isReached(i)) {
                item.addTextNode(Fonts.mediumFont,
                    LocalizedText.sceneLabel[LocalizedText.selectedLanguage]+" "+(i+1), 0.25f, 0.5f).setColorPacked(0x3a352fff);
                TextLabel button = new TextLabel();
                button.setRegion(SpriteRegions.smallButton);
                item.addChild(button);
                button.setWidthKeepAspect(0.45f);
                button.setCenter(0.75f, 0.5f);
                button.addTextFull(Fonts.smallFont,
                    LocalizedText.watchButton[LocalizedText.selectedLanguage], 0.5f, 0.5f, 0x3a352fff);
                // watchButtons holds only reached levels, so its index differs from the level index
                // once an earlier level is unreached.
                watchButtons.add(button);
            } else {
                item.addFontLabel(Fonts.smallFont,
                    LocalizedText.unlockRequirementLevels[LocalizedText.selectedLanguage].replace("%",""+track.getThreshold(i)),
                    0.5f, 0.5f, item.getWidth()).setColorPacked(0x3a352fff);
            }
        }
    }

    @Override protected void updateContent() {
        for (int i = 0; i < watchButtons.size(); i++) {
            // Several buttons pressed in the same update each make their own unlock call.
            if (watchButtons.get(i).isPressed()) track.unlock(i);
        }
    }
}
