/*
 * Android entry point that hosts the game. onCreate clears static services, installs callbacks and
 * starts the libGDX application with GameScreen, whose load callback picks the text language from
 * the device locale or a saved preference. When the launching intent asks for it, a billing test
 * panel is laid over the game. The panel's listeners run billing wrapper calls on background
 * threads and hand product lists back to the UI thread through Runnables that call
 * initSkuDetailsList, while selectedSku carries the tapped row between them. Lifecycle callbacks
 * pause and resume music, and onDestroy releases scenes and frees the static modules.
 */
package com.jalrinor.alchemix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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

import com.buongiorno.wrapper.MainApplication;
import com.buongiorno.wrapper.billing.SkuDetail;
import com.buongiorno.wrapper.billing.dvwaa_2;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends AndroidApplication {

    /**
     * Boolean intent extra that lays the billing test panel over the game; without it the panel
     * is never built.
     */
    public static final String EXTRA_BILLING_PANEL = "billing_panel";

    /**
     * Null until startGame runs; onBackPressed and onDestroy check it before use.
     */
    private GameScreen gameScreen;

    /** The activity that the billing wrapper's auth runs against (MainActivity$1). */
    Activity hostActivity;

    /** The product row last tapped in the billing panel (MainActivity$2); buy and consume act on it. */
    SkuDetail selectedSku;

    /**
     * One listener serves the panel's orientation views. It turns the clicked view's id into a
     * requested screen orientation.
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
                // Any id not matched above falls back to landscape.
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * Frees each static resource module in turn. An exception stops the remaining frees and is
     * only printed.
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
     * Clears static singletons and registries. Statics outlive an activity instance within the
     * same process, so this runs in onCreate and again in onDestroy.
     */
    private void resetServices() {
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
        // Immersive mode hides the system bars, and the wakelock keeps the screen on while the
        // game runs.
        config.useImmersiveMode = true;
        config.useWakelock = true;
        return config;
    }

    private Locale getLocale(Context context) {
        try {
            // API 24 and up read the first entry of the user's locale list; older versions use the
            // configuration's single locale.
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
     * The device locale picks the language first, and a saved choice then overrides it. For
     * example, a German device with nothing saved gets 3 and stores it; if the device is later
     * switched to French, it still gets the stored 3.
     */
    private void loadLanguage() {
        try {
            // Index used when the locale matches none of the checks below.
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

            // The German and French checks come after the list but test different codes, so at
            // most one assignment applies.
            if (langcode.equals(new Locale("de").getLanguage())) {
                LocalizedText.selectedLanguage = 3;
            }

            if (langcode.equals(new Locale("fr").getLanguage())) {
                LocalizedText.selectedLanguage = 2;
            }

            // -1 means no language has been saved yet.
            int saved = GameUtils.getPreferences().getInteger("language", -1);
            System.out.println("loaded lang " + saved);

            if (saved != -1) {
                LocalizedText.selectedLanguage = saved;
            } else {
                // The first run stores the detected index, so later locale changes no longer
                // affect the language.
                GameUtils.getPreferences().putInteger("language", LocalizedText.selectedLanguage).flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the language falls back to index 0.
            LocalizedText.selectedLanguage = 0;
        }
    }

    private void startGame() {
        // GameScreen runs this callback inside create, after preferences are installed, so
        // loadLanguage can use them.
        gameScreen = new GameScreen(() -> preloadLanguage());
        initialize(gameScreen, createConfiguration());
    }

    private void preloadLanguage() {
        loadLanguage();
    }

    /**
     * Lays the billing test panel (layout billing_panel) over the game's view and gives each of
     * its views its listener. The space between the panel's views takes no touches, so a tap
     * there still reaches the game.
     */
    private void openBillingPanel() {
        try {
            // MainActivity$1 runs the wrapper's auth against this activity.
            hostActivity = this;
            // The wrapper starts its purchase screen from the application context.
            MainApplication.context = getApplicationContext();

            // Inflated with no parent; addContentView then lays it over the game view at full
            // size.
            View panel = getLayoutInflater().inflate(R.layout.billing_panel, null);
            addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            ListView listView = (ListView) panel.findViewById(R.id.billing_list);
            // Row taps set selectedSku, which buy and consume need.
            listView.setOnItemClickListener(new MainActivity$2(this));
            panel.findViewById(R.id.billing_auth).setOnClickListener(new MainActivity$1(this));
            panel.findViewById(R.id.billing_products).setOnClickListener(new MainActivity$3(this, listView));
            panel.findViewById(R.id.billing_purchases).setOnClickListener(new MainActivity$4(this, listView));
            panel.findViewById(R.id.billing_buy).setOnClickListener(new MainActivity$5(this));
            panel.findViewById(R.id.billing_consume).setOnClickListener(new MainActivity$6(this, listView));
            panel.findViewById(R.id.billing_manage_subs).setOnClickListener(new MainActivity$7(this));

            // A single listener instance serves all seven orientation views.
            OrientationClickListener orientationListener = new OrientationClickListener(this);
            int[] orientationIds = {R.id.orientation_locked, R.id.orientation_reverse_landscape,
                    R.id.orientation_sensor_landscape, R.id.orientation_portrait,
                    R.id.orientation_reverse_portrait, R.id.orientation_sensor_portrait,
                    R.id.orientation_full_sensor};
            for (int id : orientationIds) {
                panel.findViewById(id).setOnClickListener(orientationListener);
            }
        } catch (Exception e) {
            // A missing view or a failed inflate is printed and the game keeps running; listeners
            // not yet set stay unset.
            e.printStackTrace();
        }
    }

    /**
     * Runs on a background thread (MainActivity$3): asks the billing service for the app's
     * products and hands them to the list on the UI thread.
     */
    void retriveSkuDetails(String appId, ListView listView) {
        try {
            ArrayList<SkuDetail> skuDetailsList = dvwaa_2.getSkuDetails(appId);
            // Views may only be changed on the UI thread, so the list is posted there.
            runOnUiThread(new MainActivity$8(this, listView, skuDetailsList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a background thread (MainActivity$4): asks the billing service for the products the
     * user owns and hands them to the list on the UI thread.
     */
    void retrievePurchases(String appId, ListView listView) {
        try {
            ArrayList<SkuDetail> skuDetailsList = dvwaa_2.getPurchases(appId);
            runOnUiThread(new MainActivity$9(this, listView, skuDetailsList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a background thread (MainActivity$6): consumes the product's purchase, then shows
     * the purchases that are left.
     */
    void consumePurchase(String appId, String title, String productId, ListView listView) {
        try {
            dvwaa_2.consumePurchase(appId, title, productId);
            // Purchases are read again after consuming so that the list shows what is left.
            ArrayList<SkuDetail> skuDetailsList = dvwaa_2.getPurchases(appId);
            runOnUiThread(new MainActivity$10(this, listView, skuDetailsList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the billing service's subscription management (MainActivity$7). */
    void manageSubs() {
        try {
            dvwaa_2.manageSubs(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread (MainActivity$8, $9, $10): shows one row per product; a tapped row
     * becomes the selected product through MainActivity$2.
     */
    void initSkuDetailsList(ListView listView, ArrayList<SkuDetail> skuDetailsList) {
        // The adapter shows each SkuDetail through its toString text, one row per entry.
        listView.setAdapter(new ArrayAdapter<SkuDetail>(this, android.R.layout.simple_list_item_1, skuDetailsList));
    }

    @Override
    public void onBackPressed() {
        try {
            // While the game exists, back goes to its scene manager and the default handling that
            // would close the activity is skipped.
            if (gameScreen != null) {
                gameScreen.handleBackPress();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the game's handler throws, the default back handling runs instead.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before startGame so the new GameScreen starts from empty static state.
        resetServices();
        // Runs after the reset, so the callbacks are registered into the registry that was just
        // cleared.
        CallbackInstaller.installCallbacks();
        startGame();
        // The billing test panel opens only on request, so normal play never shows it.
        if (getIntent().getBooleanExtra(EXTRA_BILLING_PANEL, false)) {
            openBillingPanel();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Preferences are flushed and music paused before anything is released. Scenes are
            // released before services are reset and modules are freed.
            GameUtils.flushPreferences();
            SoundManager.pauseMusic();
            if (gameScreen != null) {
                gameScreen.releaseAll();
            }
            resetServices();
            disposeModules();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs last, even when cleanup fails.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            // Music is paused before super is called, both here and in onStop.
            SoundManager.pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        System.out.println("ON RESUME");
        super.onResume();
        try {
            // onResume calls super first and only then resumes music.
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
