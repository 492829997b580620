/*
 * Adds three text-only steps in a fixed order, with no focus target or highlighted nodes. The
 * constructor passes id 13 to the base, which marks that tutorial done. Each text is read from its
 * LocalizedText array at index selectedLanguage.
 */
package com.jalrinor.alchemix.tutorial;

import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class TutorialThreeMessages extends TutorialScreen {

    @Override
    protected void buildLayout() {
        ItemBuilder builder = new ItemBuilder();
        builder.setText(LocalizedText.portalsHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.setText(LocalizedText.bluePortalHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder();
        builder.setText(LocalizedText.redPortalHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);
    }

    public TutorialThreeMessages() {
        super(13);
    }
}
