/*
 * Parses level text line by line into commands, grid zones and areas, switching modes on the GRID
 * and AREAS markers. Lines outside any block become Commands, which callers look up by name.
 */
package app.data.level;

import app.data.zone.ZoneInfo;

import java.util.ArrayList;

public class Level {
    private ArrayList<Command> commands = new ArrayList<>();
    private ArrayList<Area> areas = new ArrayList<>();
    private ArrayList<ZoneInfo> zones = new ArrayList<>();

    public Level(String rawData){
        // The conversion runs only when no CRLF appears anywhere. In a mixed file, the bare LF
        // lines stay joined to their neighbours.
        if(!rawData.contains("\r\n") && rawData.contains("\n")){
            rawData = rawData.replace("\n","\r\n");
        }

        String[] lines = rawData.split("\r\n");

        // Mode 0 reads commands, mode 1 reads grid lines into ZoneInfo and mode 2 reads area
        // lines.
        int mode = 0;

        for(int i = 0;i < lines.length;i++){
            // Text with no line break yields nothing, even if it holds a valid command.
            if(lines.length <= 1) continue;
            if(lines[i].equals("GRID")){
                mode = 1;
                continue;
            }
            if(lines[i].equals("AREAS")){
                mode = 2;
                continue;
            }
            // Any end marker returns to mode 0, whichever block is open.
            if(lines[i].equals("END_GRID") || lines[i].equals("END_AREAS") || lines[i].equals("END_LEVEL")){
                mode = 0;
                continue;
            }
            switch(mode){
                case 0:
                    // A blank line here becomes a command with an empty name.
                    this.commands.add(new Command(lines[i]));
                    break;
                case 1:
                    this.zones.add(new ZoneInfo(lines[i]));
                    break;
                case 2:
                    // A line in an AREAS block without "AREA " is dropped.
                    if(lines[i].contains("AREA ")){
                        this.areas.add(new Area(lines[i]));
                    }
                    break;
            }
        }
    }

    public boolean hasCommand(String name){
        for(int i = 0;i < commands.size();i++){
            // Every command has a name; a line of spaces gives an empty one.
            if(commands.get(i).getName().equals(name)) return true;
        }
        return false;
    }

    /**
     * Returns every match in file order, while findCommand returns only the first.
     */
    public ArrayList<Command> findCommands(String name){
        ArrayList<Command> list = new ArrayList<>();
        for(int i = 0;i < commands.size();i++){
            if(commands.get(i).getName().equals(name)){
                list.add(commands.get(i));
            }
        }
        return list;
    }

    /**
     * These getters return the live lists, so changes by callers affect this level.
     */
    public ArrayList<Area> getAreas() {
        return areas;
    }
    public ArrayList<ZoneInfo> getZones() {
        return zones;
    }

    /**
     * Returns null when absent, so callers should check or call hasCommand first.
     */
    public Command findCommand(String name){
        for(int i = 0;i < commands.size();i++){
            if(commands.get(i).getName().equals(name)){
                return commands.get(i);
            }
        }
        return null;
    }

    public ArrayList<Command> getCommands() {
        return this.commands;
    }
}
