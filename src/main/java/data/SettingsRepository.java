/*
 * Implements every float preference interface over one private SharedPreferences file named
 * settings. Outdoor, indoor and calibration values written through any of those interfaces are
 * therefore read back through the others.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import calibration.CalibrationStore;

import domain.OutdoorSettings;
import domain.ResultSettings;

/**
 * The one store of readings and settings, in the app's SharedPreferences.
 */
public final class SettingsRepository implements SettingsDataSource, domain.SettingsRepository, OutdoorSettings, ResultSettings, CalibrationStore {
    private final SharedPreferences preferences;

    public SettingsRepository(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Override
    public float get(String key) {
        // A key never written reads as 0, which the result step treats as having no outdoor
        // reading.
        return preferences.getFloat(key, 0f);
    }

    @Override
    public void put(String key, float value) {
        // apply() writes to disk in the background, and get() sees the new value at once.
        preferences.edit().putFloat(key, value).apply();
    }
}
