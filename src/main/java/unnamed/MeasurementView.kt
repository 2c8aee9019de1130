package unnamed

/**
 * The screen that takes the two readings and shows their ratio.
 */
interface MeasurementView {

    /**
     * Receives the outdoor maximum, in whole lux.
     */
    fun setMaximum(maxLux: Int)

    fun updateMeasurement(value: Int)

    fun showResult(outdoorLux: Int, indoorLux: Int, ratio: Float)
}
