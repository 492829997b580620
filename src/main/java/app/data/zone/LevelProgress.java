/*
 * Tracks what a level still needs done: how many pieces of each type and how many gems of each
 * colour are outstanding. Building from a Level reads the TYPES_TO_COMPLETE rule first, then the
 * COLLECT_GEM goals, then counts one per matching zone. After that, filler targets are replaced by
 * free-cell counts. Completion means no type or colour counter is above zero.
 */
package app.data.zone;

import app.actor.type.ActorTypes;
import app.core.GameUtils;
import app.data.level.Area;
import app.data.level.Command;
import app.data.level.Level;
import app.game.physics.Counter;

import java.util.ArrayList;

public class LevelProgress {

    /**
     * One counter per type id 2 to 17, so ids 0, 1 and any id over 17 have no counter.
     */
    private ArrayList<Counter> typeCounters = new ArrayList<>();
    /**
     * Colour counters are added with ids 0 to 5 in order, so a colour's id is also its list index,
     * which collectColor relies on.
     */
    private ArrayList<Counter> colorCounters = new ArrayList<>();
    private ArrayList<Integer> completedTypes = new ArrayList<>();

    private ArrayList<Integer> collectedColors = new ArrayList<>();

    /**
     * When restricted, only zones whose type id is in allowedTypes are counted.
     */
    private boolean restricted = false;
    private ArrayList<Integer> allowedTypes = new ArrayList<>();

    public LevelProgress() {
        initCounters();
    }

    public LevelProgress(Level level) {
        initCounters();
        // countFillerContainers must run after load, because it only acts when load has already
        // counted a FILLER zone.
        load(level);
        countFillerContainers(level);
    }

    /**
     * A zone overlapping the rectangle removes one cell if it is EMPTY, STONE or FILLER. For
     * example, a 3 by 2 area with one STONE and one FILLER zone inside gives 6 - 1 - 1 = 4. Each
     * matching zone counts, so two zones at one cell remove two.
     */
    private int countFreeCells(Level level, int x, int y, int w, int h) {
        int cells = w * h;
        int blockers = 0;
        int fillers = 0;
        for (int j = 0; j < level.getZones().size(); j++) {
            ZoneInfo zone = level.getZones().get(j);
            if (GameUtils.overlaps(x, y, w, h, zone.getX(), zone.getY(), 1.0f, 1.0f)) {
                switch (zone.getName()) {
                    case "EMPTY":
                    case "STONE":
                        blockers++;
                        break;
                    case "FILLER":
                        fillers++;
                        break;
                }
            }
        }


        return cells - blockers - fillers;
    }

    private void countFillerContainers(Level level) {
        try {
            int typeCount = getTypeCount(12);
            if (typeCount > 0) {

                // With no areas, the whole WIDTH by HEIGHT grid from the level commands is
                // counted.
                if (level.getAreas().size() == 0) {
                    int w = level.findCommand("WIDTH").getFirstIntArg();
                    int h = level.findCommand("HEIGHT").getFirstIntArg();
                    int totalCells = countFreeCells(level, 0, 0, w, h);
                    setTypeCount(12, totalCells);
                } else {
                    int cells = 0;
                    for (int j = 0; j < level.getAreas().size(); j++) {
                        Area area = level.getAreas().get(j);
                        boolean isInside = false;
                        // An area counts only if at least one FILLER zone overlaps it; areas
                        // without one add nothing.
                        for (int k = 0; k < level.getZones().size(); k++) {
                            ZoneInfo zone = level.getZones().get(k);
                            if (zone.getName().equals("FILLER")) {
                                if (GameUtils.overlaps(area.getX(), area.getY(), area.getWidth(), area.getHeight(), zone.getX(), zone.getY(), 1.0f, 1.0f)) {
                                    isInside = true;
                                }
                            }
                        }
                        if (isInside) {
                            cells += countFreeCells(level, area.getX(), area.getY(), area.getWidth(), area.getHeight());
                            System.out.println("CONTAINS " + j + " " + cells);
                        }
                    }
                    // The type 12 counter is overwritten with the free-cell total, replacing the
                    // one-per-zone count from countTypes.
                    setTypeCount(12, cells);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readCollectGems(Level level) {
        ArrayList<Command> collectGems = level.findCommands("COLLECT_GEM");
        for (int i = 0; i < collectGems.size(); i++) {
            Command command = collectGems.get(i);
            // Each COLLECT_GEM command gives a colour index and then a target. A later command for
            // the same colour replaces the earlier target, because collectColor sets rather than
            // adds.
            int color = command.getIntArg(0);
            int value = command.getIntArg(1);
            collectColor(color, value);
        }
    }

    private void readTypesToComplete(Command command) {
        // With no TYPES_TO_COMPLETE command, restricted stays false and every zone counts.
        if (command == null) {
            return;
        }

        switch (command.getArg(0)) {
            case "ALL":
                restricted = false;
                break;
            // NULL restricts to an empty list, so countTypes skips every zone.
            case "NULL":
                restricted = true;
                break;
            default:
                restricted = true;
                // The loop starts at argument 0, so the first name is included. Names getTypeId
                // does not know become 0, which has no counter.
                for (int k = 0; k < command.getArgCount(); k++) {
                    allowedTypes.add(ActorTypes.getTypeId(command.getArg(k)));
                }
                break;
        }
    }

    private void countTypes(Level level) {
        ArrayList<ZoneInfo> zones = level.getZones();
        for (int k = 0; k < zones.size(); k++) {
            ZoneInfo zone = zones.get(k);

            // Zone names with no type id become 0 and still go through addType.
            int type = ActorTypes.getTypeId(zone.getName());
            if (restricted && !allowedTypes.contains(type)) {
                continue;
            }
            addType(type, 1);
        }
    }

    private void initCounters() {
        for (int i = 2; i <= 17; i++) {
            typeCounters.add(new Counter(i, 0));
        }

        for (int i = 0; i < 6; i++) {
            colorCounters.add(new Counter(i, 0));
        }
    }

    /**
     * Adds amount to the matching counter. A type is added to the collected list even with no
     * counter, but only if at least one counter exists.
     */
    public void addType(int type, int amount) {
        for (int j = 0; j < typeCounters.size(); j++) {
            if (typeCounters.get(j).getId() == type) {
                typeCounters.get(j).add(amount);
            }

            if (!completedTypes.contains(type)) {
                completedTypes.add(type);
            }
        }
    }

    public int getTotal() {
        // Counts distinct colours with a positive target plus distinct type ids ever added or set,
        // not the amounts left.
        return getCollectedColors().size() + getCollectedList().size();
    }

    public ArrayList<Integer> getCollectedColors() {
        return collectedColors;
    }

    public int getTotalCount() {
        int total = 0;
        for (int i = 0; i < typeCounters.size(); i++) {
            total += typeCounters.get(i).getValue();
        }

        return total;
    }

    public int getFilledTypeCount() {
        int count = 0;
        for (int j = 0; j < typeCounters.size(); j++) {
            if (typeCounters.get(j).getValue() > 0) {
                count++;
            }
        }

        return count;
    }

    public final ArrayList<Counter> getTypeCounters() {
        return typeCounters;
    }

    public int getTypeCount(int type) {
        for (int i = 0; i < typeCounters.size(); i++) {
            if (typeCounters.get(i).getId() == type) {
                return typeCounters.get(i).getValue();
            }
        }

        return 0;
    }

    public int getRemaining() {
        // Counts the type and colour counters still above zero, so a counter at or below zero no
        // longer adds to the remaining total.
        return getFilledColorCount() + getFilledTypeCount();
    }

    public ArrayList<Counter> getColorCounters() {
        return colorCounters;
    }

    public int getFilledColorCount() {
        int count = 0;
        for (int j = 0; j < colorCounters.size(); j++) {
            if (colorCounters.get(j).getValue() > 0) {
                count++;
            }
        }

        return count;
    }

    public ArrayList<Integer> getCollectedList() {
        return completedTypes;
    }

    public void load(Level level) {
        readTypesToComplete(level.findCommand("TYPES_TO_COMPLETE"));
        readCollectGems(level);
        countTypes(level);
    }

    public boolean isComplete() {
        return getRemaining() == 0;
    }

    /**
     * Only the counter values go back to zero; the collected colour and type lists keep their
     * entries.
     */
    public void resetCounters() {
        for (int i = 0; i < typeCounters.size(); i++) {
            typeCounters.get(i).setValue(0);
        }

        for (int i = 0; i < colorCounters.size(); i++) {
            colorCounters.get(i).setValue(0);
        }
    }

    /**
     * Overwrites rather than adds, and records the type in the collected list in the same way
     * addType does.
     */
    public void setTypeCount(int type, int count) {
        for (int i = 0; i < typeCounters.size(); i++) {
            if (typeCounters.get(i).getId() == type) {
                typeCounters.get(i).setValue(count);
            }

            if (!completedTypes.contains(type)) {
                completedTypes.add(type);
            }
        }
    }


    public void collectColor(int color, int count) {
        // The colour is used as a list index, so it must be 0 to 5. A zero count sets the counter
        // but does not add the colour to collectedColors.
        colorCounters.get(color).setValue(count);
        if (count > 0 && !collectedColors.contains(color)) {
            collectedColors.add(color);
        }
    }
}
