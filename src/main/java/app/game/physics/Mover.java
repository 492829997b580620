/*
 * Advances an integer position on each step() from speed, row y, a positive offset and the shared
 * row count.
 */
package app.game.physics;

import app.state.GameContext;

public class Mover {
    public int speed, offset,position, x, y, width, height;
    public Mover(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void step(){
        // With speed 2, rows 20, y 5 and position 0, this gives 15, then 31 after the speed term.
        position = speed>0 ? position+(GameContext.getContext().rows-y) : (int)(position+y/2f);
        position+=speed*8;
        if(offset>0){
            position+=offset;
        }
        if(speed==0) position++;
    }
}
