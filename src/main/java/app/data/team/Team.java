package app.data.team;

import app.game.physics.Counter;

import java.util.ArrayList;

public class Team {
    private ArrayList<Counter> counters = new ArrayList<>();

    private int kind, points, maxPoints;
    public Team(int kind, int points){
        this.kind = kind;
        this.points = points;
        this.maxPoints = points;
    }

    private Counter findCounter(int id){
        for(int i = 0;i < counters.size();i++){
            if(counters.get(i).getId()==id) return counters.get(i);
        }
        return null;
    }
    /**
     * Whether the team has the counter
     * @param id
     * @return true if a counter with that id exists
     */
    private boolean hasCounter(int id){
        for(int i = 0;i < counters.size();i++){
            if(id == counters.get(i).getId()) return true;
        }
        return false;
    }
    /**
     * All counters on 0
     * @return all counters 0
     */
    private boolean allCountersEmpty(){
        for(int i = 0;i < counters.size();i++){
            if(counters.get(i).getValue() > 0) return false;
        }
        return true;
    }


    /**
     * Subtracts only while the counter is above 0, but the whole amount is taken. A counter at 1
     * minus 5 becomes -4.
     */
    public void takeFromCounter(int id, int amount){
        if(hasCounter(id)){
            if(getCounterValue(id) > 0) this.findCounter(id).subtract(amount);
        }
    }

    /**
     * Points are clamped at 0, so reducing 3 points by 5 gives 0.
     */
    public void reducePoints(int amount){
        this.points-=amount;
        if(this.points < 0) this.points = 0;
    }
    public int getCounterValue(int id){
        for(int i = 0;i < counters.size();i++){
            if(counters.get(i).getId()==id) return counters.get(i).getValue();
        }
        return 0;
    }

    public int getKind(){
        return this.kind;
    }
    public int getPoints() { return points; }
    /**
     * Not clamped either way. A negative argument can push points below 0.
     */
    public void addPoints(int points){
        this.points+=points;
    }
    /**
     * A kind two team is finished when its points and all counters are 0
     * @return isFinishedKindTwo
     */
    public boolean isFinishedKindTwo(){
        // Uses points<=0 even though setPoints and reducePoints clamp, because addPoints can go
        // negative. Teams with no counters count as empty.
        return isKindTwo() && points<=0 && allCountersEmpty();
    }
    /**
     * A kind one team is finished when its points and all counters are 0
     * @return isFinishedKindOne
     */
    public boolean isFinishedKindOne(){
        return isKindOne() && points<=0 && allCountersEmpty();
    }
    /**
     * Whether this is a kind two team
     * @return kind == 2
     */
    public boolean isKindTwo(){
        return this.kind == 2;
    }
    /**
     * Whether this is a kind one team
     * @return kind == 1
     */
    public boolean isKindOne(){
        return this.kind == 1;
    }
    /**
     * Creates or set counter
     * @param id
     * @param value
     */
    public void setCounter(int id, int value){
        if(!hasCounter(id)){
            counters.add(new Counter(id,value));
        }else{
            findCounter(id).setValue(value);
        }
    }

    /**
     * Negative maximums are stored as 0. Nothing here caps points at maxPoints.
     */
    public void setMaxPoints(int max){
        this.maxPoints = max;
        if(this.maxPoints < 0) this.maxPoints = 0;
    }

    public void setPoints(int points){
        this.points = points;
        if(this.points < 0) this.points = 0;

    }
}
