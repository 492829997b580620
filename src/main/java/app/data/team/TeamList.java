/*
 * Holds teams in insertion order and looks them up by kind, the first match winning.
 */
package app.data.team;

import java.util.ArrayList;

public class TeamList {
    private ArrayList<Team> teams = new ArrayList<>();
    public TeamList(){
    }
    /**
     * The team starts with 0 points, and Team also sets its max points to that same value.
     */
    public void addTeam(int kind){
        teams.add(new Team(kind,0));
    }
    public void addTeamWithPoints(int kind, int startPoints){
        teams.add(new Team(kind,startPoints));
    }
    public Team findKindOneTeam(){
        for(int i = 0;i < this.teams.size();i++){
            if(this.teams.get(i).isKindOne()) return teams.get(i);
        }
        return null;
    }
    /**
     * Duplicate kinds are allowed, but only the earliest is ever found.
     */
    public Team findTeam(int kind){
        for(int i = 0;i < this.teams.size();i++){
            if(this.teams.get(i).getKind()==kind) return teams.get(i);
        }
        return null;
    }
    /**
     * A missing kind gives 0, the same as a team that has no points.
     */
    public int getTeamPoints(int kind){
        if(this.hasTeam(kind)){
            return this.findTeam(kind).getPoints();
        }else{
            return 0;
        }
    }
    public ArrayList<Team> getTeams() {
        return this.teams;
    }
    public boolean hasTeam(int kind){
        return this.findTeam(kind)!=null;
    }
}
