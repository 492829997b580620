/*
 * Drives game startup as a per-frame state machine and then runs the game loop. render switches on
 * state, and each loading step does one piece of work and sets the next state, so loading is
 * spread across frames. Meanwhile renderLoadingScreen draws a textured screen with a localized
 * label once that screen exists. The states run in the order 0, 2, 3, 4, 5, 6, 1, 7, 8, and states
 * 4 and 6 repeat until the AssetLoader queue reports full progress. In state 8 each frame updates
 * ScreenManager and draws it through the shared SpriteBatch.
 */
package com.jalrinor.alchemix;

import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.effect.shader.EffectRenderer;
import com.jalrinor.alchemix.screen.PuzzleScreen;
import com.jalrinor.alchemix.resources.AnimationCache;
import com.jalrinor.alchemix.resources.AssetLoader;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LevelLoader;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.atlas.Textures;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.jalrinor.alchemix.view.decor.background.TexturedActor;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.state.GameContext;
import app.actor.SceneNode;
import app.actor.scene.SceneManager;
import app.callback.Trigger;
import app.screen.flow.ScreenManager;
import app.core.DisplayState;
import app.core.GameUtils;
import app.core.TouchInput;

public class GameScreen extends ApplicationAdapter {
    public static String statusText = "";
    public static boolean isReady = false;

    private SpriteBatch spriteBatch;
    private SceneNode currentScreen;
    /**
     * Startup step. create and dispose put it back to 0, and 8 means loading is done and the game
     * loop runs.
     */
    private int state = 0;
    /**
     * Set the first time state 0 runs; finishLoad prints the seconds elapsed since then.
     */
    private long startTime = 0;
    /**
     * Fired once in create, after preferences are installed; it may be null.
     */
    private Trigger loadCallback;

    public GameScreen(Trigger callback) {
        System.currentTimeMillis();
        this.loadCallback = callback;
    }

    private void renderGame() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        spriteBatch.begin();
        ScreenManager.getInstance().draw(spriteBatch);
        spriteBatch.end();
    }

    private void renderLoadingScreen() {
        // Nothing is drawn before updateLoading builds the loading screen, or after finishLoad
        // clears it.
        if (spriteBatch == null || currentScreen == null) return;

        if (state == 8) return;

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        spriteBatch.begin();

        // A failing draw is printed rather than thrown, so the loading steps keep running on later
        // frames.
        try {
            currentScreen.render(spriteBatch);
        } catch (Exception e) {
            e.printStackTrace();
        }

        spriteBatch.end();
    }

    private void initGraphics() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.graphics.setContinuousRendering(true);

        DisplayState.width = Gdx.graphics.getWidth();
        DisplayState.height = Gdx.graphics.getHeight();
        // Width over height at or above 0.6875 counts as wide: 720x1280 gives 0.5625 (false) and
        // 1080x1440 gives 0.75 (true). The float cast keeps the integer division from truncating
        // to 0.
        DisplayState.wideScreen = (float) DisplayState.width / DisplayState.height >= 0.6875f;

        spriteBatch = new SpriteBatch();
        state = 3;
        TouchInput.attachInput();
    }

    private void updateLoading() {
        // While the queue is short of full, each frame advances it. On the frame it completes,
        // loading is finished and the loading screen's assets are loaded, and the next frame takes
        // the else branch.
        if (AssetLoader.getInstance().getProgress() < 1.0f) {
            AssetLoader.getInstance().updateQueue();

            if (AssetLoader.getInstance().getProgress() >= 1.0f) {
                AssetLoader.getInstance().finishLoading();
                AssetLoader.getInstance().loadLoadingScreen();
            }
        } else {
            // Builds the loading screen: a textured backdrop with the loading label, in the
            // selected language, centred on it.
            SceneNode screen = new TexturedActor(Textures.reserve);
            SceneNode label = new FontLabel(Fonts.loadingFont, LocalizedText.loadingLabel[LocalizedText.selectedLanguage]);

            screen.addChild(label);
            label.setCenter(0.5f, 0.5f);

            currentScreen = screen;
            // The loading screen now draws every frame, and the next frame queues the remaining
            // assets.
            state = 5;
        }
    }

    private void prepareAssets() {
        AssetLoader.getInstance().init();
        AssetLoader.getInstance().queueLoadingScreen();
        state = 4;
    }

    private void installRenderer() {
        GameContext.getContext().renderer = new EffectRenderer();
    }

    private void idleStep() {}

    private void setUpGame() {
        // Reached only from awaitAssets, once every queued asset, the animations and the levels
        // are loaded.
        AssetLoader.getInstance().loadGameAssets();
        installRenderer();
    }

    private void loadResources() {
        AssetLoader.loadEffects();
        AssetLoader.getInstance().queueAllAssets();
        state = 6;
    }

    private void finishLoad() {
        AssetLoader.getInstance().unloadLoadingImage();
        currentScreen = null;
        state = 8;

        // Milliseconds are divided by 1000.0f, so 2500 ms prints 2.5.
        System.out.println("Load Time " + (System.currentTimeMillis() - startTime) / 1000.0f);
    }

    private void idleUpdate() {}

    private void updateFrameScale() {
        // Frame delta scaled to 60 fps units, capped at 5
        DisplayState.scale = 60.0f * Gdx.graphics.getDeltaTime();
        // At 30 fps the delta is about 0.033 s, which gives 2.0; a 0.1 s stall gives 6.0, which is
        // held to 5.
        if (DisplayState.scale > 5.0f) {
            DisplayState.scale = 5.0f;
        }
    }

    private void awaitAssets() {
        AssetLoader.getInstance().updateQueue();

        // Nothing moves on until the queue is full. If the animation or level checks return false,
        // this step repeats next frame and calls updateQueue again.
        if (AssetLoader.getInstance().getProgress() >= 1.0f) {
            AssetLoader.getInstance().finishLoading();

            if (AnimationCache.ensureLoaded() && LevelLoader.ensureCabinetLoaded()) {
                AssetLoader.getInstance().finishLoading();
                setUpGame();
                idleStep();
                // State 1 only passes through to 7 on the next frame, so finishLoad runs one frame
                // after setup.
                state = 1;
            }
        }
    }

    @Override
    public void dispose() {
        state = 0;
        // Game progress is saved before the sprite batch is freed.
        GameProgress.getInstance().flushPrefs();
        System.out.println("dispose gdx");
        if (spriteBatch != null) spriteBatch.dispose();
        super.dispose();
    }

    @Override
    public void create() {
        ScreenManager.clearInstance();
        SceneManager.reset();

        // Frees any assets left from an earlier run before loading starts again.
        AssetLoader.dispose();

        // Preferences must be installed before the callback fires, because MainActivity's language
        // loader, which the callback runs, reads and writes them.
        GameUtils.setPreferences(Gdx.app.getPreferences("alchemix_match3"));

        if (loadCallback != null) {
            loadCallback.fire();
        }

        state = 0;
    }

    @Override
    public void render() {
        // Startup runs one loading step per frame; state 8 is the running game
        switch (state) {
            case 0:
                // The first frame only records the start time.
                state = 2;
                startTime = System.currentTimeMillis();
                break;
            case 1:
                state = 7;
                break;
            case 2:
                // initGraphics already sets state 3, and progress is then loaded in the same
                // frame.
                initGraphics();
                GameProgress.getInstance().load();
                break;
            case 3:
                prepareAssets();
                break;
            case 4:
                updateLoading();
                break;
            case 5:
                loadResources();
                break;
            case 6:
                awaitAssets();
                break;
            case 7:
                finishLoad();
                break;
            case 8:
                // In the simulator's headless run, only the screen manager is updated and drawn. The
                // frame scale and touch reset are skipped.
                if (PuzzleScreen.simulatorMode) {
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    ScreenManager.getInstance().update();
                    renderGame();
                    return;
                }

                DisplayState.flushCount = 0;
                updateFrameScale();

                ScreenManager.getInstance().update();
                idleUpdate();
                renderGame();
                // Cleared after update and draw, so a touch flagged as just pressed is seen by one
                // update only.
                TouchInput.clearJustPressed();
                break;
        }

        // This runs after the step, so the frame that reaches 8 draws nothing, and the first game
        // frame is the next one.
        if (state != 8) {
            renderLoadingScreen();
        }
    }

    public void releaseAll() {
        // Errors here are printed, not thrown, so MainActivity.onDestroy can go on to reset
        // services and free modules.
        try {
            ScreenManager.getInstance().disposeCurrent();
            SceneManager.getInstance().clearSafely();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back presses go to the scene manager instead of closing the activity;
     * MainActivity.onBackPressed routes them here.
     */
    public void handleBackPress() {
        SceneManager.getInstance().handleBackPress();
    }
}
