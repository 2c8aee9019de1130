package domain;

import data.LightSensor;

/**
 * Light sensor contract under an outdoor name, adding no members.
 */
public interface OutdoorSensorManager extends LightSensor {
}
