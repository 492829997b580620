/*
 * Static lookups between piece type names, numeric type ids, completion rules and textures. Level
 * data names a type as a string, getTypeId turns it into an id, and the other two methods branch
 * on that id. Unknown input falls to a fallback in each method: id 0, the destroy rule or the
 * default region.
 */
package app.actor.type;

import com.jalrinor.alchemix.atlas.GameRegions;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ActorTypes {

    /**
     * Ids 1 and 11 never have to be completed and 12 fills area cells. Every other id, including 0
     * for an unknown name, takes the destroy rule.
     */
    public static CompletionType getCompletionType(int type) {
        switch (type) {
            case 1:
            case 11:
                return CompletionType.TYPE_NOT_TO_COMPLETE;
            case 12:
                return CompletionType.TYPE_FILL_AREA_CEILS;
            default:
                return CompletionType.TYPE_DESTROY;
        }
    }

    /**
     * Any unlisted name gives 0, which no type counter in LevelProgress uses. ICE and ICE_COLOR
     * share id 2. Ids 1 and 11 are never produced here.
     */
    public static int getTypeId(String name) {
        switch (name) {
            case "FILLER":
                return 12;
            case "BOX":
                return 10;
            case "BLOCK":
                return 5;
            case "CHAIN":
                return 3;
            case "JEWEL":
                return 7;
            case "FALL_GEM":
                return 4;
            case "REVEAL":
                return 9;
            case "ICE":
            case "ICE_COLOR":
                return 2;
            case "SPIDER":
                return 8;
            case "BUTTON":
                return 6;
            case "EXPANDER":
                return 13;
            case "BOMB":
                return 14;
            case "BUG_ICE_GEN":
                return 15;
            case "BUG_SPIDER_GEN":
                return 16;
            case "FLASK":
                return 17;
        }
        return 0;
    }

    /**
     * Only ids with their own artwork are listed. Ids 0, 1, 11 and 14 (BOMB), and any other
     * unlisted value, get the default region.
     */
    public static TextureRegion getTexture(int type) {
        switch (type) {
            case 2:
                return GameRegions.iceRegion;
            case 3:
                return GameRegions.chainRegion;
            case 4:
                return GameRegions.fallGemRegion;
            case 5:
                return GameRegions.blockRegion;
            case 6:
                return GameRegions.buttonRegion;
            case 7:
                return GameRegions.jewelRegion;
            case 8:
                return GameRegions.spiderRegion;
            case 9:
                return GameRegions.revealRegion;
            case 10:
                return GameRegions.boxRegion;
            case 12:
                return GameRegions.fillerRegion;
            case 13:
                return GameRegions.expanderRegion;
            case 15:
                return GameRegions.iceGeneratorRegion;
            case 16:
                return GameRegions.spiderGeneratorRegion;
            case 17:
                return GameRegions.flaskRegion;
        }
        return GameRegions.defaultRegion;
    }
}
