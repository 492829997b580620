package com.jalrinor.alchemix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;

import com.jalrinor.alchemix.game.callbacks.CallbackInstaller;
import com.jalrinor.alchemix.game.callbacks.CallbackRegistry;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.resources.AnimationCache;
import com.jalrinor.alchemix.resources.AssetLoader;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LevelLoader;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.resources.ParticleEffects;
import com.jalrinor.alchemix.resources.Shaders;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.atlas.Textures;
import com.jalrinor.alchemix.resources.atlas.cut.TextureCutCache;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.state.GameContext;
import app.actor.scene.SceneManager;
import app.screen.flow.ScreenManager;
import app.core.GameUtils;

import java.util.Locale;

public class MainActivity extends AndroidApplication {

    private GameScreen gameScreen;

    /**
     * Maps the clicked view's id to a requested screen orientation; any id not listed falls back
     * to landscape.
     */
    private static class OrientationClickListener implements View.OnClickListener {
        private Activity activity;

        public OrientationClickListener(Activity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            int orientation;
            switch (view.getId()) {
                case 2131296349:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
                    break;
                case 2131296350:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case 2131296351:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    break;
                case 2131296352:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case 2131296353:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case 2131296354:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    break;
                case 2131296355:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * Every step sits in one try, so the first module that throws skips all the disposals after
     * it.
     */
    private void disposeModules() {
        try {
            AssetLoader.dispose();
            SoundManager.dispose();
            AnimationCache.dispose();
            LevelLoader.clearLevels();
            ParticleEffects.dispose();
            Textures.dispose();
            TextureCutCache.clear();
            Shaders.dispose();
            Fonts.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the static singletons so that a recreated activity starts from fresh state; it runs
     * both at creation and at destruction.
     */
    private void initServices() {
        try {
            CallbackRegistry.reset();
            GameProgress.release();
            SessionState.clearInstance();
            GameContext.reset();
            SceneManager.reset();
            ScreenManager.clearInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AndroidApplicationConfiguration createConfiguration() {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.s = true;
        config.n = true;
        return config;
    }

    /**
     * From API level N the first entry of the default locale list is used. Older devices read the
     * configuration locale, and any failure yields English.
     */
    private Locale getLocale(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return LocaleList.getDefault().get(0);
            } else {
                return context.getResources().getConfiguration().locale;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new Locale("en");
        }
    }

    /**
     * The order matters: the device language picks a default index, and a saved preference, if
     * present, overrides it.
     */
    private void loadLanguage() {
        try {
            // Index 0 is the fallback for every language that is not matched below.
            LocalizedText.selectedLanguage = 0;

            String langcode = getLocale(this).getLanguage();
            System.out.println(getLocale(this).getLanguage());

            // These locales all use the translation at index 1
            String[] allowed = {"ru", "tk", "uk", "ky", "kk", "be"};
            for (String code : allowed) {
                if (langcode.equals(new Locale(code).getLanguage())) {
                    LocalizedText.selectedLanguage = 1;
                }
            }

            if (langcode.equals(new Locale("de").getLanguage())) {
                LocalizedText.selectedLanguage = 3;
            }

            if (langcode.equals(new Locale("fr").getLanguage())) {
                LocalizedText.selectedLanguage = 2;
            }

            // -1 means no language has been stored yet. In that case the detected index is written
            // once, so later launches keep it.
            int saved = GameUtils.getPreferences().c("language", -1);
            System.out.println("loaded lang " + saved);

            if (saved != -1) {
                LocalizedText.selectedLanguage = saved;
            } else {
                GameUtils.getPreferences().f("language", LocalizedText.selectedLanguage).flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the index is reset to 0 so the text tables are never read with a
            // half-set value.
            LocalizedText.selectedLanguage = 0;
        }
    }

    private void startGame() {
        // Language loading is deferred to the game's create callback, because the preferences it
        // reads are set up there.
        gameScreen = new GameScreen(() -> preloadLanguage());
        initialize(gameScreen, createConfiguration());
    }

    private void preloadLanguage() {
        loadLanguage();
    }

    @Override
    public void onBackPressed() {
        try {
            if (gameScreen != null) {
                gameScreen.handleBackPress();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static state must be reset before the callbacks are installed and the game starts,
        // because it can survive from an earlier activity instance.
        initServices();
        CallbackInstaller.installCallbacks();
        startGame();
    }

    @Override
    protected void onDestroy() {
        // Preferences are flushed before anything is released, so saved data is written even if a
        // later step throws.
        try {
            GameUtils.flushPreferences();
            SoundManager.pauseMusic();
            if (gameScreen != null) {
                gameScreen.releaseAll();
            }
            // Services are reset before the modules are disposed. Any failure skips the rest, yet
            // super.onDestroy is still called.
            initServices();
            disposeModules();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            SoundManager.pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Music resumes only after super.onResume has run.
        System.out.println("ON RESUME");
        super.onResume();
        try {
            SoundManager.resumeMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        try {
            SoundManager.pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
}
