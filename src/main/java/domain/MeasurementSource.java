/*
 * Domain-layer name for the light sensor contract, with no members.
 */
package domain;

import data.LightSensor;

public interface MeasurementSource extends LightSensor {
}
