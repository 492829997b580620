/*
 * A countdown piece: remaining drops by DisplayState.scale on each update, and the first update
 * that finds it at or below 0 marks it finished.
 */
package app.game.actor;

import app.core.DisplayState;

public class TimedActor extends ValueStore {
	
	protected float remaining = 0;
	
	public TimedActor(float time) {
		super();
		// Makes ValueStore.isBusy report true for timed pieces.
		busy = true;
		remaining = time;
	}

	@Override
	public void update() {
		super.update();
		// With time 3 and scale 1, updates 1 to 3 count down to 0 and update 4 calls markFinished.
		if (remaining>0) {
			remaining -= DisplayState.scale;
		} else {
			markFinished();
		}
	}
}
