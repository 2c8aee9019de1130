/*
 * Presenter that starts the sensor model from the outdoor button and, when the countdown ends,
 * hands the peak lux to the activity as the maximum and opens the indoor screen.
 */
package unnamed

import com.zenvorix.tintmeter.ui.activity.MainActivity
import javax.inject.Inject

/**
 * Takes the reading outside and moves on to the indoor screen.
 */
class OutdoorPresenter @Inject constructor(private val model: MeasurementModel) : MeasurementPresenter<OutdoorView, MeasurementModel>() {

    /**
     * Must be set before the countdown ends, or the callback throws.
     */
    lateinit var activity: MainActivity

    fun onOutdoorMeasurementButtonClicked() {
        model.start()
    }

    fun startObserver() {
        count(model) {
            activity.setMaximum(it)
            activity.showIndoorFragment()
        }
    }

    override fun release() {
        stopCount()
        model.stop()
    }
}
