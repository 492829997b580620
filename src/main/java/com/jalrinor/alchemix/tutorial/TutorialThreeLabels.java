/*
 * Adds three text-only steps in a fixed order, with no focus target or highlighted nodes. The
 * constructor passes id 23 to the base, which marks that tutorial done. Each text is read from its
 * LocalizedText array at index selectedLanguage.
 */
package com.jalrinor.alchemix.tutorial;

import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class TutorialThreeLabels extends TutorialScreen {

    @Override
    protected void buildLayout() {
        ItemBuilder builder = new ItemBuilder();
        builder.setText(LocalizedText.bigBugCleanHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.setText(LocalizedText.bigBugLifeHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.setText(LocalizedText.bugMovesHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);
    }

    public TutorialThreeLabels() {
        super(23);
    }
}
