/*
 * Adds two text-only steps with no focus or highlighted nodes; the constructor passes id 5 to the
 * base, which marks that tutorial done.
 */
package com.jalrinor.alchemix.tutorial;

import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class TutorialTwoNotes extends TutorialScreen {

        @Override
        protected void buildLayout() {
            ItemBuilder builder = new ItemBuilder();
            builder.setText(LocalizedText.firefliesHint[LocalizedText.selectedLanguage], 0.45f);
            sequence.addStep(builder);

            builder = new ItemBuilder();
            builder.setText(LocalizedText.breakBoxesHint[LocalizedText.selectedLanguage], 0.45f);
            sequence.addStep(builder);
        }

        public TutorialTwoNotes() {
            super(5);
        }
}
