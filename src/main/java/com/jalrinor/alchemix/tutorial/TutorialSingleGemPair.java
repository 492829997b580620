/*
 * Adds two steps with the same text, focusing first the primary node of cell (0,0) and then that
 * of cell (1,0). The constructor passes id 21 to the base, which marks that tutorial done.
 */
package com.jalrinor.alchemix.tutorial;

import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class TutorialSingleGemPair extends TutorialScreen {

    @Override
    protected void buildLayout() {
        // If getCell(0,0) returns null this throws, and updateTimer catches it without setting the
        // overlay.
        ItemBuilder builder = new ItemBuilder(getCell(0, 0).getPrimary());
        builder.setText(LocalizedText.swapBonusJewelsHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

        builder = new ItemBuilder(getCell(1, 0).getPrimary());
        builder.setText(LocalizedText.swapBonusJewelsHint[LocalizedText.selectedLanguage], 0.45f);
        sequence.addStep(builder);

    }

    public TutorialSingleGemPair() {
        super(21);
    }
}
