package app.callback;

/**
 * 
 * A no-arg callback interface. 
 * 
 */
public interface Callback{
	/**
	 * Runs the callback.
	 */
	void run();
}
