package app.screen.flow;

import app.actor.SceneNode;
import app.core.DisplayState;
import com.jalrinor.alchemix.GameScreen;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.screen.PuzzleScreen;
import com.jalrinor.alchemix.screen.SceneFactory;
import com.jalrinor.alchemix.resources.SoundManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Lazily created singleton that owns the current scene and a full-screen overlay used to fade
 * between scenes.
 */
public class ScreenManager {
    private static ScreenManager instance;
    private BaseScene currentScene;
    /**
     * Scene id 0 doubles as "nothing pending", so it can never be queued as a target.
     */
    private int pendingState = 0;   // 0 = no pending transition
    private float timer = 0.0f;
    private int lastState = 0;

    private SceneNode fadeOverlay;

    private ScreenManager() {

        /**
         * Convenience overlay for screen fading transitions
         */
        fadeOverlay = new SceneNode();
        fadeOverlay.setRegion(SpriteRegions.overlay);
        fadeOverlay.fitToReference(); // fit once
        // start opaque so the first scene fades in
        fadeOverlay.setAlpha(1.0f);

        // Checked in this order, so the first matching flag decides the opening scene.
        if (PuzzleScreen.simulatorMode) {
            // Simulator runs switch music and effects off before their scene is built.
            SoundManager.setMusicEnabled(false, false);
            SoundManager.setSfxEnabled(false, false);
            // The constructor runs before any scene exists, so each goTo here builds its scene at
            // once instead of queuing it.
            goTo(10);
            return;
        }

        if (PuzzleScreen.practice) {
            goTo(2);
            return;
        }
            
        if (GameScreen.isReady) {
            goTo(2);
            return;
        }

        goTo(1);
    }

    /**
     * The next getInstance builds a new manager, which runs the start-up scene selection again.
     */
    public static void clearInstance(){
        // The current scene is not disposed here.
        instance = null;
    }

    public static ScreenManager getInstance() {

        if (instance == null)
            instance = new ScreenManager();

        return instance;
    } // access point to the manager

    /**
     * Disposes the current scene to release resources
     */
    public void disposeCurrent() {

        if (currentScene != null)
            currentScene.disposeRecursive();
    }

    public void draw(SpriteBatch batch) {

        if (currentScene != null)
            currentScene.render(batch);

        // Engine-level overlays draw above the scene, and the fade overlay draws above both.
        app.actor.scene.SceneManager.getInstance().render(batch);
        fadeOverlay.render(batch); // rendered over other overlays
    } // batch calls

    /**
     * gets the last SceneId that was called goTo(sceneId) with
     */
    public int getLastState() {
        return lastState;
    }

    /**
     * Resets the FadeOverlay to visible overlay
     */
    public void resetOverlay(){
        // With nothing queued and no delay left, updateFade starts fading it out again on the next
        // frame.
        fadeOverlay.setAlpha(1.0f);
    }

    /**
     * Changes scenes; when a scene is already showing, the change is queued
     * and happens once the overlay has faded in.
     * 
     * @param sceneId id of the scene to show
     */
    public void goTo(int sceneId) {
        // Switches at once when no scene exists yet or when a pending id meets a fully covering
        // overlay, as updateFade calls back; any other call only queues the id.
        if ((pendingState != 0 && fadeOverlay.getWorldAlpha() >= 1.0f) || currentScene == null) {
            // we just came from a fade and need to initialize the scene
            // and clear any pending scenes
            app.actor.scene.SceneManager.getInstance().clearAll();
            // This is cleared before the new scene is created, so update lets that scene run on
            // its first frame.
            pendingState = 0;
            lastState = sceneId;

            // dispose old first (frees textures and nodes)
            if (currentScene != null)
                currentScene.disposeRecursive();

            // create & store new scene via factory
            currentScene = SceneFactory.create(sceneId);
        }
        else {
            // A later call before the fade completes replaces the queued id, so only the last one
            // is shown.
            pendingState = sceneId; // get scene state and set it to next scene
        }
    }

    private void updateFade() {
        if (pendingState != 0) { // pending scene - fade the overlay in
            // Fades the overlay to opaque first, then swaps the scene once the screen is fully
            // covered.
            if (fadeOverlay.getWorldAlpha() <= 1.0f) {
                // Alpha rises by 0.05 per frame at scale 1, so covering the screen from clear
                // takes 20 frames.
                fadeOverlay.setAlpha(fadeOverlay.getWorldAlpha() + DisplayState.scale * 0.05f);
                if (fadeOverlay.getWorldAlpha() >= 1.0f)
                    goTo(pendingState); // switch once fully covered
                else return;
            }
            else return;
            // Runs only on the frame the switch happened.
            fadeOverlay.setAlpha(1.0f); // clamp to exact max
            return;
        }

        // no pending scene, fading in
        if (fadeOverlay.getWorldAlpha() >= 0.0f) {
            // Waits out the timer before the overlay starts fading out; the timer counts down by
            // scale per frame.
            if(timer > 0.0f){ // start delay
                timer -= DisplayState.scale;
                return;
            }
            // Fading out uses the same rate, 20 frames at scale 1, and is clamped at 0.
            fadeOverlay.setAlpha(fadeOverlay.getWorldAlpha() - DisplayState.scale * 0.05f);
            if (fadeOverlay.getWorldAlpha() <= 0.0f)
                fadeOverlay.setAlpha(0.0f);
        }
    }

    public void update() {
        // The fade runs first, so a scene switched in during it gets its first update in the same
        // frame.
        updateFade(); // advances the fade transition first

        app.actor.scene.SceneManager.getInstance().update();

        SoundManager.update();

        // The scene is frozen while a transition is pending.
        if (currentScene != null && pendingState == 0) {
            currentScene.update();
        }
    }

}
