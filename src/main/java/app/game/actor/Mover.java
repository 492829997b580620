package app.game.actor;

import app.actor.wobble.GemActor;
import app.game.base.ChildGroup;

public class Mover extends ValueStore {

	/**
	 * Target offset, taken from the cell once at construction and not changed afterwards.
	 */
	private float destX;
	private float destY;
	
	public Mover(GemActor gem, ChildGroup cell) {
		super();
		setDelay(1);
		setRegion(gem.getRegion());
		copySizeFrom(gem);
		setPosition(gem.getOffsetX(), gem.getOffsetY());
		destX = cell.getOffsetX();
		destY = cell.getOffsetY();
		// Keys 1 and 2 are the slots that getFirstInt and getSecondInt read.
		addIntEntry(1, cell.getGridX());
		addIntEntry(2, cell.getGridY());
	}

	@Override
	protected void updateAction() {
		float newMoveVelX = 0;
		float newMoveVelY = 0;
		// Step size is 10% of the width per update and is not scaled by DisplayState.scale; width
		// 60 gives 6 units per update.
		float normalSpeed = getWidth()*0.1f;
		if (getOffsetX() < destX) {
			newMoveVelX = normalSpeed;
		} else if (getOffsetX() > destX) {
			newMoveVelX = -normalSpeed;
		} 
		// Snap when the gap is no larger than one step, so the piece never overshoots. For
		// example, x=20, dest=22, step 4 gives |−2| ≤ 4, so x becomes 22 and the velocity is 0.
		// When already equal, the velocity is 0 and the gap 0, so it re-sets to dest.
		if (Math.abs(getOffsetX()-destX)<=Math.abs(newMoveVelX)) {
			newMoveVelX = 0;
			setOffsetX(destX);
		} 
		
		
		if (getOffsetY() < destY) {
			newMoveVelY = normalSpeed;
		} else if (getOffsetY() > destY) {
			newMoveVelY = -normalSpeed;
		} 
		if (Math.abs(getOffsetY()-destY)<=Math.abs(newMoveVelY)) {
			newMoveVelY = 0;
			setOffsetY(destY);
		} 
	
		// Applied after snapping, so a snapped axis adds 0 and stays exactly on the target.
		addOffsetX(newMoveVelX);
		addOffsetY(newMoveVelY);
		
		// Euclidean distance uses the same tenth-of-width threshold, so after an axis snaps the
		// piece finishes in that same update.
		double distance = Math.sqrt(Math.pow(getOffsetX()-destX, 2)+Math.pow(getOffsetY()-destY, 2));
		if (distance<= getWidth()*0.1f) {
			markFinished();
		}
	}

}
