package com.jalrinor.alchemix.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the game, MainActivity, as a device would, and plays it as a person would. It runs on
 * Robolectric with a stand-in for the GPU and reads its steps, one a line (# starts a comment),
 * from the file named by -Dsteps:
 * <pre>
 * wait MS               run the game for MS milliseconds
 * tap X Y               touch down and up at screen pixel X, Y (origin top left)
 * drag X1 Y1 X2 Y2      touch down at X1, Y1, move to X2, Y2 and let go
 * back                  press the back button
 * screen                print what the screen shows
 * restart               close the app and open it again (saved progress stays)
 * extra NAME            the next start of the app gets the boolean intent extra NAME
 * </pre>
 * Play alone draws the frames, 60 to a second of the main looper's clock. The backend is
 * instrumented so that its frame time is that clock too: every run of a steps file plays alike.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.badlogic.gdx.backends.android")
public class Play {

    @Test
    public void play() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) throw new IllegalArgumentException("name the steps to play: -Dsteps=FILE");
        Host host = new Host();
        boolean opened = false;
        for (String line : Files.readAllLines(Paths.get(steps))) {
            String[] step = line.replaceAll("#.*", "").trim().split("\\s+");
            // The app opens at the first step that needs it, so that extras before it apply.
            if (!opened && !step[0].matches("|extra|restart")) {
                host.open();
                opened = true;
            }
            float[] at = new float[step.length];
            for (int i = 1; i < step.length && step[0].matches("wait|tap|drag"); i++) at[i] = Float.parseFloat(step[i]);
            switch (step[0]) {
                case "":
                    break;
                case "wait":
                    host.waitMs(at[1]);
                    break;
                case "tap":
                    host.tap(at[1], at[2]);
                    break;
                case "drag":
                    host.drag(at[1], at[2], at[3], at[4]);
                    break;
                case "back":
                    host.back();
                    break;
                case "screen":
                    System.out.print(host.screen());
                    break;
                case "restart":
                    host.restart();
                    opened = true;
                    break;
                case "extra":
                    host.extra(step[1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            // The game closes itself (its exit menu) by finishing the activity.
            if (host.isFinishing()) host.close();
        }
        System.out.println("frames: " + host.frames());
        host.close();
    }
}
