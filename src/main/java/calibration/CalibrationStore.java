/*
 * Adds the calibration lux key to the shared float preference store contract.
 */
package calibration;

import domain.PreferenceStore;

public interface CalibrationStore extends PreferenceStore {
    String CALIBRATION_LUX = "calibrationLux";
}
