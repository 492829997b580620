/*
 * A Piece carrying a small list of integer-keyed values plus a delay number and a busy flag.
 * Subclasses write entries in the constructor and read them through the typed getters. Lookup is a
 * linear scan where the first entry with a key wins, so adding a key again does not replace the
 * earlier value. Missing keys and wrong types fall back to 0 or null after printing a stack trace.
 * isBusy reports only the busy flag.
 */
package app.game.actor;

import app.game.base.Piece;

import java.util.ArrayList;

public class ValueStore extends Piece {
	
	private class Entry {
		public Entry(Integer key, Object value) {
			this.key = key;
			this.value = value;
		}
		
		public Integer key;
		public Object value;
	}
	
	/**
	 * Insertion-ordered, and duplicate keys are allowed; only the first one is ever returned.
	 */
	private ArrayList<Entry> entries = new ArrayList<Entry>();
	private int delay;
	
	public ValueStore() {
		super();
		removeStatus(1000);
	}

	/**
	 * Reports just the busy flag, replacing whatever Piece would compute.
	 */
	@Override
	public boolean isBusy() {
		return busy;
	}
	
	public void addIntEntry(int key, int value) {
		entries.add(new Entry(key, value));
	}
	
	public void addObjectEntry(int key, Object value) {
		entries.add(new Entry(key, value));
	}
	
	/**
	 * Key 3 holds the target; if it is absent, getValue returns 0, the cast fails, and the stack
	 * trace is printed before null is returned.
	 */
	public Piece getTargetEntry() {
		try {
			return (Piece) getValue(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public int getFirstInt() {
		return getIntValue(1);
	}
	
	public int getSecondInt() {
		return getIntValue(2);
	}
	
	public Object getValue(int key) {
		try {
			for (int i = 0; i < entries.size(); i++) {
				// The Integer key is unboxed here, so this is a numeric comparison rather than an
				// object identity check.
				if (entries.get(i).key == key) {
					return entries.get(i).value;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A missing key yields Integer 0, not null.
		return 0;
	}
	
	public int getIntValue(int key) {
		try {
			// A non-Integer value throws on the cast, which is caught, giving 0.
			return (Integer) getValue(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Read by isBusy; TimedActor sets it true on construction.
	 */
	protected boolean busy = false;

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}
}
