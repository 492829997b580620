/*
 * Builds the pieces for one level zone from its name and integer properties. createActors picks
 * the piece class for the zone name and maps the DENSITY property onto the small set of levels
 * each class accepts. It then gives every built piece the zone's grid cell and the zone itself. A
 * teleport zone also yields a linked exit piece, which is appended last and keeps its own
 * destination cell. createFlask handles the single zone kind that becomes a ValueStore.
 */
package app.data.zone;

import app.actor.timed.BlinkingActor;
import app.actor.timed.LinkedBlinkingActor;
import app.game.actor.ValueStore;
import app.game.base.Piece;
import app.state.direction.DirectionUtils;
import com.jalrinor.alchemix.level.hazard.FadeInIcon;
import com.jalrinor.alchemix.level.hazard.FallingLeaf;
import com.jalrinor.alchemix.level.hazard.FloatingIcon;
import com.jalrinor.alchemix.level.hazard.GlowIcon;
import com.jalrinor.alchemix.level.hazard.HintIcon;
import com.jalrinor.alchemix.level.hazard.LevelIcon;
import com.jalrinor.alchemix.level.hazard.ProgressBarIcon;
import com.jalrinor.alchemix.level.hazard.ProgressIcon;
import com.jalrinor.alchemix.level.hazard.ResourceIcon;
import com.jalrinor.alchemix.level.hazard.RewardItem;
import com.jalrinor.alchemix.level.hazard.SpinnerTrap;
import com.jalrinor.alchemix.level.hazard.ToggleIcon;
import com.jalrinor.alchemix.level.hazard.ValueIcon;
import com.jalrinor.alchemix.level.hazard.ground.block.IceBlock;
import com.jalrinor.alchemix.level.hazard.ground.block.Spider;

import java.util.ArrayList;

public class ActorFactory {

    public static ArrayList<Piece> createActors(ZoneInfo zone) {
        ArrayList<Piece> actors = new ArrayList<>();
        // Linked exits are held apart so the position loop below cannot move them off their
        // destination cell.
        ArrayList<LinkedBlinkingActor> linked = new ArrayList<>();
        // A zone name with no case here adds nothing, and the caller gets an empty list.
        switch (zone.getName()) {
            case "TELEPORT":
                BlinkingActor entrance = new BlinkingActor();
                LinkedBlinkingActor exit = new LinkedBlinkingActor(entrance, zone.getIntProperty("DESTX"), zone.getIntProperty("DESTY"));
                // The entry's parent is the exit and the exit's next is the entry, so each half
                // can reach the other.
                entrance.setParentPiece(exit);
                actors.add(entrance);
                linked.add(exit);
                break;
            case "SPIDER":
                // Only DENSITY 2 is passed through; every other value, including 0 and 3, becomes
                // 1.
                FallingLeaf leaf = new FallingLeaf(zone.getIntProperty("DENSITY") == 2 ? 2 : 1);
                actors.add(leaf);
                break;
            case "EXPANDER":
                FadeInIcon expander = new FadeInIcon();
                actors.add(expander);
                break;
            case "BOX":
                ProgressIcon box = null;
                // DENSITY values 2 to 4 pass through, and anything else, such as 0, 5 or negative
                // values, becomes 1.
                switch (zone.getIntProperty("DENSITY")) {
                    case 2:
                        box = new ProgressIcon(2);
                        break;
                    case 3:
                        box = new ProgressIcon(3);
                        break;
                    case 4:
                        box = new ProgressIcon(4);
                        break;
                    default:
                        box = new ProgressIcon(1);
                        break;
                }
                actors.add(box);
                break;
            case "ICE": {
                // density is clamped to 1..5
                int density = zone.getIntProperty("DENSITY");
                // For example, DENSITY 0 becomes level 1 and DENSITY 8 becomes level 5.
                int level = density >= 1 ? density : 1;
                LevelIcon iceIcon = new LevelIcon(level <= 5 ? level : 5);
                actors.add(iceIcon);
                break;
            }
            case "CHAIN":
                HintIcon hintIcon = new HintIcon();
                actors.add(hintIcon);
                break;
            case "REVEAL":
                SpinnerTrap trap = new SpinnerTrap();
                actors.add(trap);
                break;
            case "FILLER":
                GlowIcon filler = new GlowIcon();
                actors.add(filler);
                break;
            case "BUG_SPIDER_GEN":
                // DENSITY goes to Spider as read, with no clamping.
                Spider spider = new Spider(zone.getIntProperty("DENSITY"));
                actors.add(spider);
                break;
            case "BORDER":
                // A missing or unknown DIRECTION parses to 0, the same as DOWN.
                ValueIcon keyIcon = new ValueIcon(DirectionUtils.parseDirection(zone.getProperty("DIRECTION")));
                actors.add(keyIcon);
                break;

            case "JEWEL": {
                ResourceIcon coin = null;
                int density = zone.getIntProperty("DENSITY");
                // Only 2 and 3 are kept for coins; any other DENSITY becomes 1.
                switch (density) {
                    case 2:
                        coin = new ResourceIcon(2);
                        break;
                    case 3:
                        coin = new ResourceIcon(3);
                        break;
                    default:
                        coin = new ResourceIcon(1);
                        break;
                }
                actors.add(coin);
                break;
            }
            case "FALL_GEM": {
                FloatingIcon platform = new FloatingIcon();
                actors.add(platform);
                break;
            }
            case "BLOCK": {
                int density = zone.getIntProperty("DENSITY");
                RewardItem modifierActor = null;
                // Blocks accept DENSITY 2 to 5; any other value, such as 6, becomes reward level
                // 1.
                switch (density) {
                    case 2:
                        modifierActor = new RewardItem(2);
                        break;
                    case 3:
                        modifierActor = new RewardItem(3);
                        break;
                    case 4:
                        modifierActor = new RewardItem(4);
                        break;
                    case 5:
                        modifierActor = new RewardItem(5);
                        break;
                    default:
                        modifierActor = new RewardItem(1);
                        break;
                }
                actors.add(modifierActor);
                break;
            }
            case "BUTTON": {
                ToggleIcon trigger = new ToggleIcon();
                actors.add(trigger);
                break;
            }
            case "ICE_COLOR": {
                // This case reads COLOR, not DENSITY. The icon is built at level 1 and then set to
                // that colour value, which is not clamped.
                int level = zone.getIntProperty("COLOR");
                LevelIcon iceIcon = new LevelIcon(1);
                iceIcon.setLevel(level);
                actors.add(iceIcon);
                break;
            }
            case "BUG_ICE_GEN": {
                // DENSITY is passed to IceBlock unclamped, as in the spider generator case.
                IceBlock mound = new IceBlock(zone.getIntProperty("DENSITY"));
                actors.add(mound);
                break;
            }
        }

        // The zone's position is read through getX and getY and used as the grid cell of
        // each piece.
        for (int i = 0; i < actors.size(); i++) {
            actors.get(i).setGrid(zone.getX(), zone.getY());
            actors.get(i).setZone(zone);
        }

        // The exits get the zone but no setGrid call here, so they keep the DESTX and DESTY cell
        // set in their constructor. They come after every zone-positioned piece in the list.
        for (int i = 0; i < linked.size(); i++) {
            linked.get(i).setZone(zone);
            actors.add(linked.get(i));
        }
        return actors;
    }

    /**
     * Any zone not named FLASK gives null, so callers must check the result before use.
     */
    public static ValueStore createFlask(ZoneInfo zone) {
        switch (zone.getName()) {
            case "FLASK":
                return new ProgressBarIcon(zone.getIntProperty("COLOR"), zone.getIntProperty("DENSITY"));
        }
        return null;
    }
}
