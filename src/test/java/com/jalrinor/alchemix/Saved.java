package com.jalrinor.alchemix;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;
import com.jalrinor.alchemix.daily.GameProgress;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.core.GameUtils;

/** Saved progress for a test: into the device's preferences before the app opens, or in memory. */
public final class Saved {
    /**
     * The load() proxy writes into this same map, so tests can inspect what the game saved.
     */
    public final Map<String, Object> values = new HashMap<>();

    /** Three stars on the first levels of a mode. */
    public Saved stars(int mode, int levels) {
        values.put("exists", true);
        // Keys run level<mode>_<index>, so stars(0, 2) sets level0_0 and level0_1 to 3.
        for (int i = 0; i < levels; i++) values.put("level" + mode + "_" + i, 3);
        return this;
    }

    public Saved put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /** The day of the month some days ago, as the daily reward stores it. */
    public static int day(int daysAgo) {
        // Only the day of the month is kept, so on March 1 day(1) gives 28 or 29.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /** Into the preferences the app reads when it opens (Robolectric). */
    public void toDevice() {
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("alchemix_match3", 0).edit();
        for (Map.Entry<String, Object> v : values.entrySet()) {
            if (v.getValue() instanceof Boolean) e.putBoolean(v.getKey(), (Boolean) v.getValue());
            else if (v.getValue() instanceof Long) e.putLong(v.getKey(), (Long) v.getValue());
            else e.putInt(v.getKey(), (Integer) v.getValue());
        }
        // commit writes at once, so the values are there when the app opens right after.
        e.commit();
    }

    /** As the game's preferences in a plain JVM, with GameProgress loaded from them. */
    public Saved load() {
        // A proxy stands in for Preferences: put methods store into values, two-argument gets
        // return the stored value or the default, and every other call returns null.
        GameUtils.setPreferences((Preferences) Proxy.newProxyInstance(Preferences.class.getClassLoader(),
                new Class<?>[]{Preferences.class}, (self, m, a) -> {
                    String name = m.getName();
                    if (name.startsWith("put")) {
                        values.put((String) a[0], a[1]);
                        // Returning the proxy keeps put calls chainable.
                        return self;
                    }
                    if (name.startsWith("get") && a != null && a.length == 2) return values.getOrDefault(a[0], a[1]);
                    return null;
                }));
        // Drops the old instance so that getInstance builds one that loads from these values.
        GameProgress.release();
        GameProgress.getInstance().load();
        return this;
    }
}
