/*
 * Mutable integer tally keyed by an id, which Team stores and looks up by id.
 */
package app.game.physics;

public class Counter {
    private int id, value;
    public Counter(int id, int value){
        this.id = id;
        this.value = value;
    }
    public void add(int amount){
        this.value += amount;
    }
    /**
     * There is no lower bound, so the value can go negative.
     */
    public void subtract(int amount){
        this.value -= amount;
    }
    public int getId() {
        return id;
    }
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
