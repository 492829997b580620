/*
 * Builds a three-step tutorial around six gems. createPieces places them and keeps the first two
 * in fields, and buildLayout then queues a bonus-colour hint text followed by two pointer steps
 * aimed at those two gems. buildLayout reads the fields that createPieces fills. Every step is
 * given the same full tile list.
 */
package com.jalrinor.alchemix.tutorial;

import app.actor.SceneNode;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.sequence.ItemBuilder;

import java.util.ArrayList;

public class PuzzlePreviewA extends TutorialScreen {
	private SceneNode secondPreview;
	private SceneNode thirdPreview;
	private ArrayList<SceneNode> previewTiles;

	public PuzzlePreviewA() {
		super(1);

	}

	@Override
	protected void createPieces() {
		previewTiles = new ArrayList<SceneNode>();
		// The first two gems are kept in fields because the two pointer steps target them.
		secondPreview = placeGem(3, 2, 0);
		previewTiles.add(secondPreview);
		thirdPreview = placeGem(3, 3, 1);
		previewTiles.add(thirdPreview);
		previewTiles.add(placeGem(1, 3, 0));
		previewTiles.add(placeGem(2, 3, 0));
		previewTiles.add(placeGem(4, 3, 0));
		previewTiles.add(placeGem(5, 3, 0));
	}

	@Override
	protected void onSceneReady() {
	}

	@Override
	protected void buildLayout() {
		ItemBuilder base = new ItemBuilder();
		base.addChildren(previewTiles);
		base.setText(LocalizedText.bonusColorHint[LocalizedText.selectedLanguage], 0.5f);
		sequence.addStep(base);

		// This step and the next use the same pointer texture and the same tiles; only the target
		// gem differs.
		ItemBuilder move = new ItemBuilder(secondPreview);
		move.addChildren(previewTiles);
		move.setTexture(SpriteRegions.colorHintPointer, 0.5f);
		sequence.addStep(move);

		ItemBuilder match = new ItemBuilder(thirdPreview);
		match.addChildren(previewTiles);
		match.setTexture(SpriteRegions.colorHintPointer, 0.5f);
		sequence.addStep(match);
	}

}
