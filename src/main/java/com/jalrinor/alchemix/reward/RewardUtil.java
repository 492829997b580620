/*
 * Static lookup tables for reward ids: cost, localized label and icon. Ids 0 to 3 are purchasable
 * per isValidIndex. Id 4 has a label and icon but cost 0, matching the coin slot in GameProgress.
 * An unknown id gives cost 0, an empty label or a null icon.
 */
package com.jalrinor.alchemix.reward;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RewardUtil {

    public static int getCost( int id ) {
        switch ( id ) {
            case 0:

                return 100;
            case 1:
            case 2:

                return 150;
            case 3:

                return 200;
        }

        return 0;

    }

    /**
     * Each label array is indexed by LocalizedText.selectedLanguage, which
     * GameProgress.setLanguage sets.
     */
    public static String getLabel( int type ) {
        switch ( type ) {
            case 0:
                return LocalizedText.collectOrDestroyHint[LocalizedText.selectedLanguage];
            case 1:
                return LocalizedText.swapHint[LocalizedText.selectedLanguage];
            case 2:
                return LocalizedText.mixHint[LocalizedText.selectedLanguage];
            case 3:
                return LocalizedText.gatherRowColumnHint[LocalizedText.selectedLanguage];
            case 4:
                return LocalizedText.spendGoldHint[LocalizedText.selectedLanguage];

        }
        return "";
    }

    public static TextureRegion getIcon( int id ) {
        switch ( id ) {
            case 0:
                return SpriteRegions.plagueIcon;
            case 1:
                return SpriteRegions.swapIcon;
            case 2:

                return SpriteRegions.mixIcon;
            case 3:

                return SpriteRegions.expanderIcon;
            case 4:


                return SpriteRegions.coinIcon;

        }
        return null;
    }

    /**
     * Id 4 is excluded, so coins cannot be bought.
     */
    public static boolean isValidIndex( int id ) {
        return id >= 0 && id <= 3;
    }

}
