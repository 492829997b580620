/*
 * Moves between screens with ScreenManager.goTo, taps the round and bonus buttons, and checks the
 * state each tap leads to.
 */
package com.jalrinor.alchemix.ui.counter;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.host.Host;

import app.screen.flow.ScreenManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class RewardPanelTest {

    private final Host host = new Host();

    @After
    public void close() throws Exception {
        host.close();
    }

    /** The top bar's round button opens the screen its bar names, the bonus button the fortune wheel. */
    @Test
    public void roundAndBonusButtonsOpenTheirScreens() throws Exception {
        host.open().waitMs(3000);
        GameProgress.getInstance().setTutorialDone(12);   // no hint over the level grid
        // From state 3 the round button leads to state 4, and pressed again there it leads to
        // state 1, so its target depends on the current screen.
        ScreenManager.getInstance().goTo(3);
        host.waitMs(1500).tap(94, 1175).waitMs(1500);
        assertEquals(4, ScreenManager.getInstance().getLastState());

        host.tap(94, 1175).waitMs(1500);
        assertEquals(1, ScreenManager.getInstance().getLastState());

        // On state 4 the bonus button leads to state 6, the same state HomeScreenTest reaches
        // through its own bonus tap.
        ScreenManager.getInstance().goTo(4);
        host.waitMs(1500).tap(630, 1170).waitMs(1500);
        assertEquals(6, ScreenManager.getInstance().getLastState());
    }
}
