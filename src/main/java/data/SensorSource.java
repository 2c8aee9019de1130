/*
 * Another light sensor contract name that declares nothing of its own.
 */
package data;

public interface SensorSource extends LightSensor {
}
