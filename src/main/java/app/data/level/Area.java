/*
 * Holds one rectangular level region with an id and a gravity value, built either from explicit
 * ints or from a text line of space-separated key/value pairs after a leading word. Level creates
 * one from each line of an AREAS block that contains "AREA ". The right and top edges are derived
 * from the origin plus the size.
 */
package app.data.level;

import app.state.direction.DirectionUtils;

public class Area {
    /**
     * Any key missing from the raw line leaves its field at 0.
     */
    private int id,x,y,width,height,gravity;

    public Area(int id, int x, int y, int width, int height, int gravity){
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.gravity = gravity;
    }
    public Area(String rawData){
        this.parseFields(rawData);
    }

    private void parseFields(String rawData) {
        // The loop starts at index 1, so the leading word is skipped. For example, "AREA ID 3 X
        // 10" gives id 3 and x 10.
        String[] tokens = rawData.split(" ");

        // With an odd trailing key, tokens[i+1] throws. The catch logs it and continues, so that key
        // is ignored.
        for(int i = 1;i < tokens.length;i+=2){
            int value;
            try{
                // A non-numeric value is logged and skips only its own pair, so the rest of the
                // line still parses.
                value = Integer.parseInt(tokens[i+1]);
            }catch (Exception e){
                e.printStackTrace();
                System.out.println("Error parse area data");
                System.out.println(rawData);
                continue;
            }
            // Unknown keys match no case and are ignored. A repeated key keeps its last value.
            switch(tokens[i]){
                case "ID":
                    this.id = value;
                    break;
                case "X":
                    this.x = value;
                    break;
                case "Y":
                    this.y = value;
                    break;
                case "WIDTH":
                    this.width = value;
                    break;
                case "HEIGHT":
                    this.height = value;
                    break;
                case "GRAVITY":
                    // An invalid direction sets gravity to 0 rather than keeping any earlier
                    // value.
                    if(DirectionUtils.isValidDirection(value)){
                        this.gravity = value;
                    }else{
                        this.gravity = 0;
                    }
                    break;
            }
        }
    }

    /**
     * With x 10 and width 4, this gives 14.
     */
    public int getRight() { return x + width; }

    /**
     * Top is y plus height, so y grows upward. With y 2 and height 3, this gives 5.
     */
    public int getTop() { return y + height; }

    public int getGravity() {
        return gravity;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY(){
        return y;
    }

    public void setId(int id) {
        this.id = id;
    }
}
