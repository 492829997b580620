/*
 * Builds a three-step tutorial around six gems. createPieces places them and keeps the first two
 * in fields, and buildLayout then queues a bomb hint text followed by two pointer steps aimed at
 * those two gems. buildLayout reads the fields that createPieces fills. Every step is given the
 * same full tile list.
 */
package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import app.actor.wobble.GemActor;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

import java.util.ArrayList;

public class PuzzlePreviewB extends TutorialScreen {
	private GemActor secondPreview;
	private ArrayList<SceneNode> previewTiles;
	private GemActor firstPreview;

	public PuzzlePreviewB() {
		super(3);
		
	}

	@Override
	protected void createPieces() {
		previewTiles = new ArrayList<SceneNode>();
		// The first two gems are kept in fields, typed as GemActor, because the two pointer steps
		// target them.
		firstPreview = placeGem(3, 0, 0);
		previewTiles.add(firstPreview);
		secondPreview = placeGem(3, 1, 1);
		previewTiles.add(secondPreview);
		previewTiles.add(placeGem(2, 1, 0));
		previewTiles.add(placeGem(3, 2, 0));
		previewTiles.add(placeGem(4, 1, 0));
		previewTiles.add(placeGem(3, 3, 0));
	}

	@Override
	protected void buildLayout() {
		ItemBuilder base = new ItemBuilder();
		base.addChildren(previewTiles);
		base.setText(LocalizedText.bonusBombHint[LocalizedText.selectedLanguage], 0.5f);
		sequence.addStep(base);

		// This step and the next use the same bomb pointer texture and tiles; only the target gem
		// differs.
		ItemBuilder move = new ItemBuilder(firstPreview);
		move.addChildren(previewTiles);
		move.setTexture(SpriteRegions.bombHintPointer, 0.5f);
		sequence.addStep(move);

		ItemBuilder match = new ItemBuilder(secondPreview);
		match.addChildren(previewTiles);
		match.setTexture(SpriteRegions.bombHintPointer, 0.5f);
		sequence.addStep(match);
	}
}
