package com.jalrinor.alchemix.host;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.jalrinor.alchemix.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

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
    private static final Duration FRAME = Duration.ofNanos(1_000_000_000L / 60);

    private final Object gpu = GpuStandIn.create();
    private final List<String> extras = new ArrayList<>();
    private ActivityController<MainActivity> app;
    private AndroidGraphics graphics;
    private int frames;
    private boolean opened;

    @Test
    public void play() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        String steps = System.getProperty("steps");
        if (steps == null) throw new IllegalArgumentException("name the steps to play: -Dsteps=FILE");
        for (String line : Files.readAllLines(Paths.get(steps))) {
            String[] step = line.replaceAll("#.*", "").trim().split("\\s+");
            // The app opens at the first step that needs it, so that extras before it apply.
            if (!opened && !step[0].matches("|extra|restart")) open();
            float[] at = new float[step.length];
            for (int i = 1; i < step.length && step[0].matches("wait|tap|drag"); i++) at[i] = Float.parseFloat(step[i]);
            switch (step[0]) {
                case "":
                    break;
                case "wait":
                    for (int n = Math.round(at[1] * 60 / 1000); n > 0; n--) frame();
                    break;
                case "tap":
                    touch(MotionEvent.ACTION_DOWN, at[1], at[2]);
                    touch(MotionEvent.ACTION_UP, at[1], at[2]);
                    break;
                case "drag":
                    touch(MotionEvent.ACTION_DOWN, at[1], at[2]);
                    for (int i = 1; i <= 10; i++) {
                        touch(MotionEvent.ACTION_MOVE, at[1] + (at[3] - at[1]) * i / 10, at[2] + (at[4] - at[2]) * i / 10);
                    }
                    touch(MotionEvent.ACTION_UP, at[3], at[4]);
                    break;
                case "back":
                    running("back").get().onBackPressed();
                    frame();
                    break;
                case "screen":
                    System.out.print(app == null ? "screen: none, the app is closed\n" : ScreenText.of(app.get()));
                    break;
                case "restart":
                    close();
                    open();
                    break;
                case "extra":
                    extras.add(step[1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            // The game closes itself (its exit menu) by finishing the activity.
            if (app != null && app.get().isFinishing()) close();
        }
        System.out.println("frames: " + frames);
        close();
    }

    /** Builds the activity and gives its graphics a surface, as a device does when it shows the app. */
    private void open() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        for (String name : extras) intent.putExtra(name, true);
        extras.clear();
        opened = true;
        app = Robolectric.buildActivity(MainActivity.class, intent).setup();
        graphics = (AndroidGraphics) app.get().getGraphics();
        // The backend's GLSurfaceView has started a GL thread: it ends here, so that Play alone draws.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(graphics.getView(), "mGLThread"),
                "requestExitAndWait");
        View view = graphics.getView();
        graphics.onSurfaceCreated((GL10) gpu, null);
        graphics.setGL20((GL20) gpu);
        graphics.onSurfaceChanged((GL10) gpu, view.getWidth(), view.getHeight());
    }

    private ActivityController<MainActivity> running(String step) {
        if (app == null) throw new IllegalStateException("`" + step + "` while the app is closed: `restart` opens it");
        return app;
    }

    private void frame() throws InterruptedException {
        // The work the app hands to AsyncTask ends first, as if it ran on a fast device.
        CountDownLatch drained = new CountDownLatch(1);
        AsyncTask.execute(drained::countDown);
        drained.await(5, TimeUnit.SECONDS);
        ShadowSystemClock.advanceBy(FRAME);
        shadowOf(Looper.getMainLooper()).idle();
        if (app == null) return;
        graphics.onDrawFrame((GL10) gpu);
        frames++;
    }

    /** Touches the window, so that the views laid over the game's own view get the touch first. */
    private void touch(int action, float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        running("a touch").get().getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    /**
     * Closes the app as a person does: it finishes, then pauses, stops and is destroyed. The
     * backend's pause and dispose each wait for the GL thread to draw a frame; a helper thread draws
     * it, holding the backend's lock until the frame is done, so the order stays fixed.
     */
    private void close() throws Exception {
        if (app == null) return;
        Object lock = ReflectionHelpers.getField(graphics, "synch");
        Thread gl = new Thread(() -> {
            while (!Thread.interrupted()) {
                if (ReflectionHelpers.<Boolean>getField(graphics, "pause")
                        || ReflectionHelpers.<Boolean>getField(graphics, "destroy")) {
                    synchronized (lock) {
                        graphics.onDrawFrame((GL10) gpu);
                    }
                }
                Thread.onSpinWait();
            }
        });
        gl.start();
        app.get().finish();
        app.pause().stop().destroy();
        gl.interrupt();
        gl.join();
        shadowOf(Looper.getMainLooper()).idle();
        app = null;
    }
}
