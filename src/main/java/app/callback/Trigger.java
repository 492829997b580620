/*
 * Declares a single no-argument fire action for implementers to supply.
 */
package app.callback;

public interface Trigger{
	void fire();
}
