/*
 * Light sensor contract under a result name, adding no members.
 */
package domain;

import data.LightSensor;

public interface ResultSensorManager extends LightSensor {
}
