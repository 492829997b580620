/*
 * Adds two text-only steps with no focus or highlighted nodes; the constructor passes id 17 to the
 * base, which marks that tutorial done.
 */
package com.jalrinor.alchemix.tutorial;

import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class TutorialTwoMessages extends TutorialScreen {

    @Override
    protected void buildLayout() {
        ItemBuilder builder = new ItemBuilder();
        builder.setText(LocalizedText.crystalBallHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.setText(LocalizedText.swapCrystalBallHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);
    }

    public TutorialTwoMessages() {
        super(17);
    }
}
