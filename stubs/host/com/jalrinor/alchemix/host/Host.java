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

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device MainActivity runs on here: it opens the app as a device shows it, draws its frames,
 * 60 to a second of the main looper's clock, touches its window and closes it again. It runs on
 * Robolectric, with a stand-in for the GPU, under the configuration of {@link Play}.
 */
public class Host {
    private static final Duration FRAME = Duration.ofNanos(1_000_000_000L / 60);

    private final Object gpu = GpuStandIn.create();
    private final List<String> extras = new ArrayList<>();
    private ActivityController<MainActivity> app;
    private AndroidGraphics graphics;
    private int frames;

    public Host() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60_000, 0);
            // At its end a looping track starts again, which posts its next end, and the player's
            // handler then posts that end once more: the copy goes, or the events double each loop.
            info.scheduleEventAtOffset(60_000,
                    (player, shadow) -> shadow.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT));
            return info;
        });
    }

    /** The next start of the app gets the boolean intent extra. */
    public Host extra(String name) {
        extras.add(name);
        return this;
    }

    /** Builds the activity and gives its graphics a surface, as a device does when it shows the app. */
    public Host open() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        for (String name : extras) intent.putExtra(name, true);
        extras.clear();
        app = Robolectric.buildActivity(MainActivity.class, intent).setup();
        graphics = (AndroidGraphics) app.get().getGraphics();
        // The backend's GLSurfaceView has started a GL thread: it ends here, so that the host alone draws.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(graphics.getView(), "mGLThread"),
                "requestExitAndWait");
        View view = graphics.getView();
        graphics.onSurfaceCreated((GL10) gpu, null);
        graphics.setGL20((GL20) gpu);
        graphics.onSurfaceChanged((GL10) gpu, view.getWidth(), view.getHeight());
        return this;
    }

    public MainActivity activity() {
        return running("this").get();
    }

    public int frames() {
        return frames;
    }

    /** Runs the game for the milliseconds. */
    public Host waitMs(float ms) throws InterruptedException {
        for (int n = Math.round(ms * 60 / 1000); n > 0; n--) frame();
        return this;
    }

    /** Touch down and up at a screen pixel, origin top left. */
    public Host tap(float x, float y) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return this;
    }

    public Host drag(float x1, float y1, float x2, float y2) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        return this;
    }

    public Host back() throws InterruptedException {
        running("back").get().onBackPressed();
        frame();
        return this;
    }

    /** What the screen shows, as text. */
    public String screen() throws Exception {
        return app == null ? "screen: none, the app is closed\n" : ScreenText.of(app.get());
    }

    /** Closes the app and opens it again in the same process, so saved progress stays. */
    public Host restart() throws Exception {
        close();
        return open();
    }

    private ActivityController<MainActivity> running(String step) {
        if (app == null) throw new IllegalStateException("`" + step + "` while the app is closed: `restart` opens it");
        return app;
    }
    /** One frame. */
    public void frame() throws InterruptedException {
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
    public void close() throws Exception {
        if (app == null) return;
        drawing(() -> {
            app.get().finish();
            app.pause().stop().destroy();
        });
        shadowOf(Looper.getMainLooper()).idle();
        app = null;
    }

    /** The app leaves the screen (pause, stop), as when a person turns to another app. */
    public Host pause() throws Exception {
        drawing(() -> running("pause").pause().stop());
        return this;
    }

    /** The app comes back to the screen (restart, start, resume) and draws a frame. */
    public Host resume() throws Exception {
        running("resume").restart().start().resume();
        frame();
        return this;
    }

    /** Runs the lifecycle steps while a helper thread draws the frames the backend waits for. */
    private void drawing(Runnable steps) throws Exception {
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
        steps.run();
        gl.interrupt();
        gl.join();
    }

    /** The game closes itself (its exit menu) by finishing the activity. */
    public boolean isFinishing() {
        return app != null && app.get().isFinishing();
    }
}
