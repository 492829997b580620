/*
 * Adds four text-only steps in a fixed order, with no focus and no highlighted nodes. The
 * constructor passes id 20 to the base, which marks that tutorial done.
 */
package com.jalrinor.alchemix.tutorial;

import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class TutorialFourLabels extends TutorialScreen {

    @Override
    protected void buildLayout() {
        // Each text is read from its LocalizedText array at index selectedLanguage, so every array
        // used here needs an entry for the selected language.
        ItemBuilder builder = new ItemBuilder();
        builder.setText(LocalizedText.slimeCautionHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.setText(LocalizedText.slimeGrowsHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.setText(LocalizedText.clearSlimeHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.setText(LocalizedText.slimeLossWarningHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);
    }

    public TutorialFourLabels() {
        super(20);
    }
}
