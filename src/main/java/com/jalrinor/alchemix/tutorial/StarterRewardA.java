/*
 * Only while unlock check 16 has not passed, calls addItem(0, 3) on the shared progress and queues
 * two flipped steps: the hammer gift message, then the activate-bonus hint with type 2 at the
 * board panel's third region. Once the check passes, nothing is granted and no step is queued.
 */
package com.jalrinor.alchemix.tutorial;

import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.game.rules.RuleChecker;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class StarterRewardA extends TutorialScreen {

	public StarterRewardA() {
		super(15);
	}

	@Override
	protected void buildLayout() {
		if (!RuleChecker.checkUnlock(16, true)) {
			GameProgress.getInstance().addItem(0, 3);

			ItemBuilder message = new ItemBuilder();
			message.setText(LocalizedText.hammerGiftMessage[LocalizedText.selectedLanguage], 0.45f);
			message.setFlipped();
			sequence.addStep(message);

			ItemBuilder icon = new ItemBuilder(boardPanel.getThirdRegion());
			icon.setText(LocalizedText.activateBonusHint[LocalizedText.selectedLanguage], 0.45f);
			icon.setFlipped();
			icon.setType(2);
			sequence.addStep(icon);

		}
	}

}
