package com.jalrinor.alchemix.game.scene;

import app.anim.cmd.Side;
import app.anim.cmd.StepConfig;
import app.dialog.DialogScene;
import app.actor.scene.SceneManager;
import app.game.base.ChildGroup;
import app.actor.wobble.GemActor;
import app.data.level.Level;

import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.animation.AnimationActor;
import com.jalrinor.alchemix.ui.result.ResultPanel;

import java.util.ArrayList;

public class IntroLevel extends GameLevel {

	private AnimationActor cat;

	public IntroLevel() {
		cat = new AnimationActor();
		addChild(cat);
		cat.setWidthKeepAspect(0.35f);
		cat.setCenter(0.65f, 0.08f);
	}

	private void dropBombs(int quantity) {
		cat.queueAnimation("cat_lezha");
		for (int i = 0; i < quantity; i++) {
			// Picks a random column and row each iteration; a null cell is skipped, so fewer
			// bombs than requested may appear.
			ChildGroup cell = getCell((int) (Math.random() * columns),
					(int) (Math.random() * rows));
			if (cell != null) {
				ResultPanel drop = new ResultPanel(cell);
				addEffect(drop);
				// Places the drop left of the cat animation and above the top edge by its own
				// size.
				drop.setPosition(cat.getOffsetX() - drop.getWidth(),
						-drop.getHeight());
			}
		}
	}

	@Override
	protected void onLevelStart() {
		super.onLevelStart();
		DialogScene dialog = new DialogScene();
		dialog.addStep(StepConfig.animationStep(0, Side.LEFT));
		dialog.addStep(StepConfig.textStep(
				LocalizedText.introDialogLine[LocalizedText.selectedLanguage],
				Side.LEFT));
		dialog.addStep(StepConfig.textStep(
				LocalizedText.bombWarningHint[LocalizedText.selectedLanguage],
				Side.LEFT));
		SceneManager.getInstance().enqueue(dialog);
		// Bombs are dropped right after the dialog is queued, not after it closes.
		dropBombs(3);
	}

	@Override
	protected void showObjectives() {
	}

	@Override
	protected Level createLevelConfig() {
		// The config string is parsed by Level; keys run one per line between LEVEL and END_LEVEL,
		// with an empty GRID block.
		return new Level(
				"LEVEL 0\nGRAVITY 0\nWIDTH 8\nHEIGHT 10\nSCORE_NEEDED 0\nSCORE 10\nSCORE_COEF 2 150\nSCORE_COEF 3 200\nTYPES_TO_COMPLETE ALL\nGEM_TYPES 5\nGRID\nEND_GRID\nEND_LEVEL");
	}

	@Override
	protected boolean canSkip() {
		return false;
	}

	@Override
	protected boolean isBusy() {
		return super.isBusy();
	}

	@Override
	protected int bonusFor(ArrayList<GemActor> list) {
		return 0;
	}

	@Override
	protected void recordResult() {
		// Intro does not save progress
	}

	@Override
	protected void handleFailure() {
	}

	@Override
	protected void onTurnEnd() {
		super.onTurnEnd();
		// With score 0, 1 bomb drops; with score 4, 3 drop. Score grows by one per round, so the
		// count rises every other round.
		dropBombs(score / 2 + 1);
		score++;
	}

}
