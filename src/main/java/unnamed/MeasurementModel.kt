/*
 * Wraps the light sensor: start resets the peak and registers for light events, each event raises
 * the kept peak when its first value is higher, and stop unregisters. The peak stays readable
 * after stop until the next start.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import data.SensorDataSource
import data.SensorSource
import domain.MeasurementSource
import domain.OutdoorSensorManager
import domain.ResultSensorManager
import domain.SensorRepository
import javax.inject.Inject
import kotlin.math.max

/**
 * The light sensor: from [start] to [stop] it keeps the highest lux it reads.
 */
class MeasurementModel @Inject constructor(private val sensorManager: SensorManager) : SensorEventListener,
    SensorSource, SensorDataSource, SensorRepository, MeasurementSource, OutdoorSensorManager, ResultSensorManager {

    private var maxLux = 0f

    override fun getMaxLux() = maxLux

    override fun hasSensor() = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null

    override fun start() {
        // Resetting first means a new measurement never carries over the previous peak.
        maxLux = 0f
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // values[0] is the ambient light in lux; readings of 120, 300 and 250 leave 300.
        maxLux = max(maxLux, event.values[0])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // The highest reading counts whatever the accuracy.
    }
}
