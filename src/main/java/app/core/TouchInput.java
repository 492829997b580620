/*
 * Keeps the latest touch state in static fields that the game polls each frame. attachInput
 * installs an InputProcessor, replacing any current one, whose callbacks write those fields. The
 * getters read them, and clearJustPressed lets a caller consume a press. All pointers share the
 * same fields, since the pointer argument is ignored.
 */
package app.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

/**
 * Tracks touch state using polling-friendly fields.
 *
 */
public final class TouchInput {
    private static boolean justPressed;
    private static boolean wasDown;
    private static boolean down;
    private static float touchX;
    private static float touchY;
    private static InputProcessor processor;

    public static void clearJustPressed() {
        justPressed = false;
    }

    public static void attachInput() {
        processor = new InputProcessor() {
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                down = true;
                // justPressed goes up only on the first touchDown after a touchUp. A second finger
                // going down while wasDown is set clears it.
                if (!wasDown) {
                    justPressed = true;
                    wasDown = true;
                } else {
                    justPressed = false;
                }
                touchX = x;
                touchY = y;
                // Each callback returns false, marking the event as not handled.
                return false;
            }

            @Override
            public boolean touchUp(int x, int y, int pointer, int button) {
                // Any pointer lifting resets all three flags, even if another finger is still
                // down.
                down = false;
                justPressed = false;
                wasDown = false;
                return false;
            }

            @Override
            public boolean touchDragged(int x, int y, int pointer) {
                touchX = x;
                touchY = y;
                return false;
            }

            @Override
            public boolean mouseMoved(int x, int y) {
                return false;
            }

            @Override
            public boolean scrolled(float amountX, float amountY) {
                return false;
            }

            @Override
            public boolean keyDown(int keycode) {
                return false;
            }

            @Override
            public boolean keyUp(int keycode) {
                return false;
            }

            @Override
            public boolean keyTyped(char character) {
                return false;
            }
        };
        Gdx.input.setInputProcessor(processor);
    }

    public static boolean isJustPressed() {
        return justPressed;
    }

    public static boolean isDown() {
        return down;
    }

    public static float getTouchX() {
        return touchX;
    }

    public static float getTouchY() {
        return touchY;
    }
}
