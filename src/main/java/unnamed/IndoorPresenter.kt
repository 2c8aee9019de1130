package unnamed

import com.zenvorix.tintmeter.ui.activity.MainActivity
import javax.inject.Inject

/**
 * Takes the reading inside the car and hands it on for the result.
 */
class IndoorPresenter @Inject constructor(private val model: MeasurementModel) : MeasurementPresenter<IndoorView, MeasurementModel>() {

    lateinit var activity: MainActivity

    fun onIndoorMeasurementButtonClicked() {
        model.start()
    }

    fun startObserver() {
        // activity is lateinit and must be set before this runs. The counted maximum goes to it.
        count(model) { activity.updateMeasurement(it) }
    }

    override fun release() {
        // Cancels the count first, so onFinish cannot run after the sensor stops.
        stopCount()
        model.stop()
    }
}
