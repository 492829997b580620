/*
 * Converts top-left coordinates to a bottom-left Rectangle by flipping y, truncating every value
 * to an int.
 */
package app.game.physics;

import app.core.DisplayState;
import com.badlogic.gdx.math.Rectangle;

public class ScreenRect extends Rectangle {
    public ScreenRect(float x, float y, float width, float height){
        this.x = (int)x;
        // With display height 100, y 10 and height 20, this gives 70.
        this.y = (int) (DisplayState.height-(y+height));
        this.width = (int)width;
        this.height = (int)height;
    }
}
