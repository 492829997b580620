/*
 * Drives the app from its title, via two taps, to the level-select node, with 250 coins seeded
 * under item4. It then taps the swap purchase twice. The first purchase must spend 150 coins and
 * add one item at index 1. The second, with only 100 left, must open a reward panel naming the
 * price and leave the coins untouched.
 */
package com.jalrinor.alchemix.game.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.Saved;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.host.Host;

import app.actor.scene.SceneManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LevelSelectNodeTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** The shop sells a swap for 150 coins; with fewer coins it says how many are needed. */
    @Test
    public void buyUntilTheCoinsRunOut() throws Exception {
        new Saved().stars(0, 5).put("item4", 250).put("dailyday", Saved.day(0)).toDevice();
        host.open().waitMs(3000).tap(360, 830).waitMs(1500).tap(360, 1175).waitMs(1500);
        assertTrue(SceneManager.getInstance().firstItem() instanceof LevelSelectNode);

        // 250 − 150 leaves 100 coins, and the bought swap is counted at item index 1.
        host.tap(360, 676).waitMs(500);
        assertEquals(100, GameProgress.getInstance().getCoins());
        assertEquals(1, GameProgress.getInstance().getItem(1));

        // With 100 < 150 the purchase is refused, so the coins stay at 100.
        host.tap(360, 676).waitMs(1500);
        assertTrue(SceneManager.getInstance().firstItem() instanceof RewardPanel);
        assertTrue(host.screen().contains("You need 150"));
        assertEquals(100, GameProgress.getInstance().getCoins());
    }
}
