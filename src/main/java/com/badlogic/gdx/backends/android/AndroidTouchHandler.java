/*
 * Translates Android MotionEvents into libGDX touch state held by a DefaultAndroidInput. onTouch
 * maps each Android pointer id to a slot below NUM_TOUCHES and queues a pooled TouchEvent for
 * down, up, drag and move. It also updates that slot's position, delta, touched, button and
 * pressure arrays. All of this runs while holding the input object's monitor, so readers that lock
 * the same object see whole updates, and a render request follows every call.
 */
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

public class AndroidTouchHandler {

	/**
	 * Takes an event from the input's usedTouchEvents pool instead of allocating one, fills every
	 * field and appends it to touchEvents; its only caller holds the lock on input.
	 */
	private void postTouchEvent(final DefaultAndroidInput input, final int type, final int x, final int y, final int pointer, final int button,
						final long timeStamp)
	{
		final DefaultAndroidInput.TouchEvent event = input.usedTouchEvents.obtain();
		event.timeStamp = timeStamp;
		event.pointer = pointer;
		event.x = x;
		event.y = y;
		event.type = type;
		event.button = button;
		input.touchEvents.add(event);
	}

	/**
	 * Only an exact match counts: state 0 (a touch with no button) and the primary button both
	 * give LEFT, while a bitmask holding two buttons at once falls through to -1, which callers
	 * treat as no button.
	 */
	private int toGdxButton(final int button)
	{
		switch (button)
		{
			case MotionEvent.BUTTON_PRIMARY:
			case 0:
				return Input.Buttons.LEFT;
			case MotionEvent.BUTTON_SECONDARY:
				return Input.Buttons.RIGHT;
			case MotionEvent.BUTTON_TERTIARY:
				return Input.Buttons.MIDDLE;
			case MotionEvent.BUTTON_BACK:
				return Input.Buttons.BACK;
			case MotionEvent.BUTTON_FORWARD:
				return Input.Buttons.FORWARD;
		}
		return -1;
	}

	public void onTouch(final MotionEvent event, final DefaultAndroidInput input)
	{
		// The low byte holds the action and the next byte the pointer index; for example 0x0105
		// gives action 5 (ACTION_POINTER_DOWN) and pointer index 1.
		int action = event.getAction() & MotionEvent.ACTION_MASK;

		int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		int pointerId = event.getPointerId(pointerIndex);
		// One timestamp is shared by every event posted from this MotionEvent.
		long currentTimeStamp = System.nanoTime();

		synchronized (input)
		{
			switch (action)
			{
				case MotionEvent.ACTION_DOWN:

				case MotionEvent.ACTION_POINTER_DOWN:

					final int freePointerIndex = input.getFreePointerIndex();
					// With no free slot, the new pointer is ignored entirely.
					if (freePointerIndex >= DefaultAndroidInput.NUM_TOUCHES) break;
					input.realId[freePointerIndex] = pointerId;

					final int x = (int)event.getX(pointerIndex);
					final int y = (int)event.getY(pointerIndex);
					final int button = toGdxButton(event.getButtonState());

					// With no recognised button, no TOUCH_DOWN is queued and the slot is marked
					// untouched, yet realId still claims it, so its later moves are reported as
					// TOUCH_MOVED.
					if (button != -1) postTouchEvent(input, DefaultAndroidInput.TouchEvent.TOUCH_DOWN, x, y, freePointerIndex, button, currentTimeStamp);

					input.touchX[freePointerIndex] = x;
					input.touchY[freePointerIndex] = y;
					input.deltaX[freePointerIndex] = 0;
					input.deltaY[freePointerIndex] = 0;
					input.touched[freePointerIndex] = (button != -1);
					input.button[freePointerIndex] = button;
					input.pressure[freePointerIndex] = event.getPressure(pointerIndex);

					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_OUTSIDE:

					final int touchedEventIndex = input.lookUpPointerIndex(pointerId);
					// Pointers that never got a slot are not found and end here without an event.
					if (touchedEventIndex == -1 || touchedEventIndex >= DefaultAndroidInput.NUM_TOUCHES) break;
					input.realId[touchedEventIndex] = -1;

					final int upX = (int)event.getX(pointerIndex);
					final int upY = (int)event.getY(pointerIndex);

					// Attempt to treat this as a button event
					final int forcedButton = input.button[touchedEventIndex];

					// TOUCH_UP uses the button recorded at touch-down, not the up event's own
					// button state.
					if (forcedButton != -1) postTouchEvent(input, DefaultAndroidInput.TouchEvent.TOUCH_UP, upX, upY, touchedEventIndex, forcedButton, currentTimeStamp);

					input.touchX[touchedEventIndex] = upX;
					input.touchY[touchedEventIndex] = upY;
					input.deltaX[touchedEventIndex] = 0;
					input.deltaY[touchedEventIndex] = 0;
					input.touched[touchedEventIndex] = false;
					input.button[touchedEventIndex] = 0;
					input.pressure[touchedEventIndex] = 0;

					break;

				case MotionEvent.ACTION_MOVE:
					final int pointerCount = event.getPointerCount();
					for (int i = 0; i < pointerCount; i++)
					{
						pointerId = event.getPointerId(i);
						final int moveX = (int)event.getX(i);
						final int moveY = (int)event.getY(i);

						final int touchedIndex = input.lookUpPointerIndex(pointerId);
						if (touchedIndex == -1) continue;

						if (touchedIndex >= DefaultAndroidInput.NUM_TOUCHES) break;

						final int b = input.button[touchedIndex];

						if (b != -1)
							postTouchEvent(input, DefaultAndroidInput.TouchEvent.TOUCH_DRAGGED, moveX, moveY, touchedIndex, b, currentTimeStamp);
						else
							postTouchEvent(input, DefaultAndroidInput.TouchEvent.TOUCH_MOVED, moveX, moveY, touchedIndex, 0, currentTimeStamp);

						// The delta is taken against the stored position before it is overwritten:
						// 100 followed by 112 gives deltaX 12.
						input.deltaX[touchedIndex] = moveX - input.touchX[touchedIndex];
						input.deltaY[touchedIndex] = moveY - input.touchY[touchedIndex];
						input.touchX[touchedIndex] = moveX;
						input.touchY[touchedIndex] = moveY;
						input.pressure[touchedIndex] = event.getPressure(i);
					}

					break;
				case MotionEvent.ACTION_CANCEL:
					// Cancel clears every slot and posts no events.
					for (int i = 0; i < input.realId.length; i++) {
						input.realId[i] =  -1;
						input.touchX[i] = 0;
						input.touchY[i] = 0;
						input.deltaX[i] = 0;
						input.deltaY[i] = 0;
						input.touched[i] = false;
						input.button[i] = 0;
						input.pressure[i] = 0;
					}
			}
		}

		// Runs after the lock is released, for every action, including ignored ones.
		Gdx.app.getGraphics().requestRendering();
	}

	public boolean supportsMultitouch(final Context context)
	{
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

}
