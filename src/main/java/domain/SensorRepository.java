/*
 * Light sensor contract under a repository name, adding no members.
 */
package domain;

import data.LightSensor;

public interface SensorRepository extends LightSensor {
}
