/*
 * Builds an entry from a grid child: it stores the child's grid X and Y under keys 1 and 2 and a
 * new CountBadge under key 3, copies that badge's region, size and colour, and snaps to the
 * child's cell.
 */
package com.jalrinor.alchemix.ui.result;

import app.actor.SceneNode;
import app.game.actor.ValueStore;
import app.game.base.ChildGroup;
import com.jalrinor.alchemix.level.hazard.CountBadge;

public class ResultPanel extends ValueStore{

	public ResultPanel(ChildGroup originChild) {
		setDelay(5);
		this.addIntEntry(1, originChild.getGridX());
		this.addIntEntry(2, originChild.getGridY());
		SceneNode badge = new CountBadge();
		this.addObjectEntry(3, badge);
		this.setRegion(badge.getRegion());
		this.copySizeFrom(badge);
		this.setPosition(0, 0);
		this.setColorPacked(badge.getPackedColor());
		this.snapToGrid(originChild.getGridX(), originChild.getGridY());
	}
	
	@Override
	public void update() {
		super.update();
		if(!isSettled()) {
			System.out.println(this.hasStatus(1001));
		}
		// Once settled, each update marks the entry finished.
		if(isSettled()) {
			markFinished();
		}
	}
}
