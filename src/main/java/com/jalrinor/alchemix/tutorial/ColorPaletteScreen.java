/*
 * Queues two text-only tutorial steps in order, the idle-flask lines and then the fill-flask
 * lines, each taken for the selected language and given the same 0.45 value.
 */
package com.jalrinor.alchemix.tutorial;

import com.jalrinor.alchemix.dialogue.Messages;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class ColorPaletteScreen extends TutorialScreen {

	public ColorPaletteScreen() {
		super(25);
	}

	@Override
	protected void buildLayout() {

		ItemBuilder remain = new ItemBuilder();
		remain.setText(Messages.idleFlaskLines[LocalizedText.selectedLanguage], 0.45f);
		sequence.addStep(remain);

		ItemBuilder obstacle = new ItemBuilder();
		obstacle.setText(Messages.fillFlaskLines[LocalizedText.selectedLanguage], 0.45f);
		sequence.addStep(obstacle);

	}

}
