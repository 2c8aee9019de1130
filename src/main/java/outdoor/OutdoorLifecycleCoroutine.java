/*
 * Coroutine body run for the outdoor fragment. It takes the view model, loads the banner, and sets
 * the measure button so that each tap starts a countdown.
 */
package outdoor;

import com.google.android.gms.ads.AdRequest;
import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.outdoorMeasurement.OutdoorMeasurementFragment;
import com.zenvorix.tintmeter.presentation.outdoorMeasurement.OutdoorMeasurementViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import util.Countdown;

/**
 * Loads the banner and lets the button start the outdoor reading.
 */
public final class OutdoorLifecycleCoroutine extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OutdoorMeasurementFragment owner;

    public OutdoorLifecycleCoroutine(OutdoorMeasurementFragment owner, Continuation<?> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives; the continuation is not
        // stored.
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        OutdoorMeasurementViewModel model = owner.getViewModel();
        owner.adView.loadAd(new AdRequest.Builder().build());
        // The call passes the sensor source and the progress, loading, recording, calibrating and
        // measuring LiveData. The indoor call passes only progress, loading and recording.
        owner.requireView().findViewById(R.id.takeAMeasurementButton).setOnClickListener(view -> Countdown.start(model,
                model.sensorSource, model.progress, model.isLoading, model.isRecording, model.isCalibrating, model.isMeasuring));
        return Unit.INSTANCE;
    }
}
