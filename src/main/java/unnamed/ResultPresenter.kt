package unnamed

import com.zenvorix.tintmeter.ui.activity.MainActivity
import javax.inject.Inject

/**
 * Presenter of the result screen, which shows what it was given.
 */
class ResultPresenter @Inject constructor() : MeasurementPresenter<ResultView, MeasurementModel>() {

    /**
     * lateinit: reading it before it is set throws.
     */
    lateinit var activity: MainActivity

    override fun release() {
        // Holds no resources, so there is nothing to release.
    }
}
