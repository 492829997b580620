/*
 * Adds a single text-only step with no focus or highlights; the constructor passes id 22 to the
 * base, which marks that tutorial done.
 */
package com.jalrinor.alchemix.tutorial;

import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class TutorialSingleMessage extends TutorialScreen {

    @Override
    protected void buildLayout() {
        ItemBuilder builder = new ItemBuilder();
        builder.setText(LocalizedText.swapBonusColorBombHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

    }

    public TutorialSingleMessage() {
        super(22);
    }
}
