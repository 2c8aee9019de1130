package unnamed

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.zenvorix.tintmeter.App

/**
 * Presenter that can vibrate the phone.
 */
class VibrationPresenter: MeasurementPresenter<MeasurementView, MeasurementModel>() {

    @JvmField
    var outdoorLux = 0
    @JvmField
    var indoorLux = 0
    @JvmField
    var ratio = 0f

    /**
     * Method used to vibrate the phone.
     * If the device is using android 8 (API 26) or higher, a new vibration method is used.
     */
    fun vibrate(){
        // Cast throws if the service is unavailable and getSystemService returns null.
        val v = App.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrate for 400 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(400)
        }

    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    override fun release() {
    }
}
