/*
 * A ValueStore subclass whose per-step action is empty, so it adds no behaviour of its own.
 */
package app.game.actor;

public class Cell extends ValueStore {
	
	@Override
	protected void updateAction() {
	}
}
