/*
 * Data-layer name for the light sensor contract, adding no members.
 */
package data;

public interface SensorDataSource extends LightSensor {
}
