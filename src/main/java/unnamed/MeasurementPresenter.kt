package unnamed

import android.os.CountDownTimer
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvorix.tintmeter.R

/**
 * Base of the presenters: the view and the host it calls back, cleared by [detach], and the
 * measurement screens' hooks.
 */
abstract class MeasurementPresenter<V, M> {

    @JvmField
    var view: V? = null

    @JvmField
    var host: Any? = null

    private var timer: CountDownTimer? = null

    fun detach() {
        view = null
        host = null
    }

    /**
     * Stops whatever the presenter runs.
     */
    abstract fun release()

    fun onCreate() {
        // Nothing to prepare: the measurement starts with the button.
    }

    fun onResume() {
        // Nothing to restart: a measurement that was left has been stopped.
    }

    /**
     * The timer writes into this view, so destroying it stops the count and the sensor.
     */
    fun onDestroyView() {
        release()
    }

    fun onDestroy() {
        detach()
    }

    /**
     * Counts [SECONDS] down in the view's counterText while [model] reads the light, then stops it
     * and hands the highest lux seen to [done].
     */
    protected fun count(model: MeasurementModel, done: (Int) -> Unit) {
        // The view must be a Fragment whose view holds counterText, or the cast or requireView
        // throws.
        val counter = (view as Fragment).requireView().findViewById<TextView>(R.id.counterText)
        // Ticks once a second over SECONDS × 1000 ms, which is 5000 ms.
        timer = object : CountDownTimer(SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 4200 ms left shows 5 and 800 ms shows 1.
                counter.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                // The sensor stops before the maximum is read, so no later reading changes it.
                release()
                done(model.getMaxLux().toInt())
            }
        }.start()
    }

    protected fun stopCount() {
        timer?.cancel()
    }

    companion object {
        const val SECONDS = 5
    }
}
