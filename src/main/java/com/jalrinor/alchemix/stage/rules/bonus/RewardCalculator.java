/*
 * Computes a bonus value from the stored CtilId and a tool number, kept between 0 and one below
 * the difficulty-0 base limit, and maps tool numbers to panel icons. ensureInitialized seeds the
 * stored id from the last completed level of difficulty 0 when none is stored. getCurrentBonus
 * uses the cocktail count as the tool number.
 */
package com.jalrinor.alchemix.stage.rules.bonus;

import com.jalrinor.alchemix.atlas.Panels;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.stage.rules.StageRules;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Computes the bonus value for a tool and picks the matching reward icon.
 */
public class RewardCalculator {

    /**
     * Seeds only when no id is stored yet, so later calls keep the existing value.
     */
    private static void ensureInitialized() {
        if (!GameProgress.getInstance().hasCtilId()) {
            GameProgress.getInstance().setCtilId(GameProgress.getInstance().getLastCompletedLevel(0));
        }
    }

    public static final int computeBonus(int tool) {
        ensureInitialized();
        int result = GameProgress.getInstance().getCtilId();
        if (result < 0) result = 0;

        // With base 400 and a stored id of 100, remaining is 300 and maxBonus is 399.
        int remaining = StageRules.getBaseLimit(0) - result;
        int maxBonus = StageRules.getBaseLimit(0) - 1;

        // Tools 0 and 1 add fixed steps, 2–10 add a growing share of remaining, 11 jumps to
        // maxBonus and any other number resets to 0; e.g. id 100 with tool 3 adds
        // (int)(300*0.10f)=30, giving 130.
        switch (tool) {
        default: result = 0; break;
        case 0: result += 3; break;
        case 1: result += 10; break;
        case 2: result += (int)(remaining * 0.06f); break;
        case 3: result += (int)(remaining * 0.10f); break;
        case 4: result += (int)(remaining * 0.15f); break;
        case 5: result += (int)(remaining * 0.22f); break;
        case 6: result += (int)(remaining * 0.30f); break;
        case 7: result += (int)(remaining * 0.40f); break;
        case 8: result += (int)(remaining * 0.52f); break;
        case 9: result += (int)(remaining * 0.65f); break;
        case 10: result += (int)(remaining * 0.80f); break;
        case 11: result = maxBonus; break;
        }

        // Covers stored ids at or above 400, where remaining is negative; e.g. id 450 with tool 0
        // gives 453, clamped to 399.
        if (result < 0) result = 0;
        if (result > maxBonus) result = maxBonus;

        return result;
    }

    public static final int getCurrentBonus() {
        ensureInitialized();
        // The cocktail count picks the tool case, so counts above 11 give a bonus of 0.
        return computeBonus(GameProgress.getInstance().getCocktailCount());
    }

    public static TextureRegion getRewardIcon(int type) {
        // Icons line up with the tool numbers 0–11 of computeBonus; any other value returns null.
        switch (type) {
            case 0: return Panels.panelNarrow;
            case 1: return Panels.narrowCard;
            case 2: return Panels.sidePanel;
            case 3: return Panels.bottomLeftCard;
            case 4: return Panels.signPlate;
            case 5: return Panels.scrollPanel;
            case 6: return Panels.squareCard;
            case 7: return Panels.panelSmall;
            case 8: return Panels.wideBanner;
            case 9: return Panels.banner;
            case 10: return Panels.card;
            case 11: return Panels.tallCard;
            default: return null;
        }
    }
}
