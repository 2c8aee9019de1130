package domain;

/**
 * The readings and settings kept on the device.
 */
public interface PreferenceStore {
    /**
     * These keys are shared by every screen; the values are floats in lux.
     */
    String OUTDOOR_LUX = "outdoorLux";
    String INDOOR_LUX = "indoorLux";

    float get(String key);

    void put(String key, float value);
}
