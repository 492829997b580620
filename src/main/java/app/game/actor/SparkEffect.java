/*
 * A timed effect tied to a grid cell, stored as entries 1 and 2. It runs a slow delay of 6 when
 * the pattern flag is set and 1 otherwise. It can follow an owner piece and end as soon as that
 * piece is dead or finished. Another effect can be set as its tether: once the tether finishes,
 * the remaining time is cut down to the tether length.
 */
package app.game.actor;

import app.game.base.Piece;

public class SparkEffect extends TimedActor {

	private Piece owner;
	
	private SparkEffect tether;
	private float tetherLength;
	
	/**
	 * Cell-only form: no owner, so only the timer or a tether ends it.
	 */
	public SparkEffect(float time, int x, int y, boolean pattern) {
		super(time);
		addIntEntry(1, x);
		addIntEntry(2, y);
		setDelay(pattern ? 6 : 1);
	}
	
	/**
	 * The owner's grid cell is copied once here; later moves of the owner do not update entries 1
	 * and 2.
	 */
	public SparkEffect(float time, Piece targetGem, boolean pattern) {
		super(time);
		this.owner = targetGem;
		addIntEntry(1, targetGem.getGridX());
		addIntEntry(2, targetGem.getGridY());
		if (pattern) {
			setDelay(6);
		} else {
			setDelay(1);
		}
	}
	
	/**
	 * A null other disables tethering; length is in the same units as remaining.
	 */
	public void setTether(SparkEffect other, float length) {
		tether = other;
		tetherLength = length;
	}
	
	@Override
	public void update() {
		// The countdown and the finish check run first, so setting remaining to 0 below marks this
		// effect finished on the following update.
		super.update();
		if (owner != null) {
			if (owner.isDead() || owner.isFinished()) {
				remaining = 0;
			}
		}
		// Example: remaining 30, tetherLength 10 becomes 10 and the tether is dropped. If
		// remaining is already 10 or less, nothing changes and the tether stays set.
		if (tether != null && tether.isFinished()) {
			if (remaining > tetherLength) {
				remaining = tetherLength;
				tether = null;
			}
		}
	}

}
