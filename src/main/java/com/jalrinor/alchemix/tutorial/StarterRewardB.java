/*
 * Only while unlock check 19 has not passed, calls addItem(1, 3) on the shared progress and queues
 * two flipped steps: the swap gift message, then the activate-bonus hint with type 2 at the board
 * panel's second region. Once the check passes, nothing is granted and no step is queued.
 */
package com.jalrinor.alchemix.tutorial;

import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.game.rules.RuleChecker;
import com.jalrinor.alchemix.sequence.ItemBuilder;

public class StarterRewardB extends TutorialScreen {

	public StarterRewardB() {
		super(18);
	}

	@Override
	protected void buildLayout() {
		if (!RuleChecker.checkUnlock(19, true)) {
			GameProgress.getInstance().addItem(1, 3);

			ItemBuilder message = new ItemBuilder();
			message.setText(LocalizedText.swapGiftMessage[LocalizedText.selectedLanguage], 0.45f);
			message.setFlipped();
			sequence.addStep(message);

			// The icon step follows the message step and shares the activate-bonus hint used by
			// StarterRewardA.
			ItemBuilder icon = new ItemBuilder(boardPanel.getSecondRegion());
			icon.setText(LocalizedText.activateBonusHint[LocalizedText.selectedLanguage], 0.45f);
			icon.setFlipped();
			icon.setType(2);
			sequence.addStep(icon);

		}
	}

}
