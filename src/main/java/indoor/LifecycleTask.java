/*
 * Coroutine body run for the indoor fragment. It takes the fragment's view model, loads the banner
 * with the request that the view model's ads repository builds, and sets the measure button to
 * start a countdown.
 */
package indoor;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.indoorMeasurement.IndoorMeasurementFragment;
import com.zenvorix.tintmeter.presentation.indoorMeasurement.IndoorMeasurementViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import util.Countdown;

/**
 * Loads the banner and lets the button start the indoor reading.
 */
public final class LifecycleTask extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IndoorMeasurementFragment owner;

    public LifecycleTask(IndoorMeasurementFragment owner, Continuation<?> continuation) {
        // Arity 2 matches the scope and continuation that the coroutine body receives; the
        // continuation passed here is not kept.
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        IndoorMeasurementViewModel model = owner.viewModel();
        owner.adView.loadAd(model.adsRepository.adRequest());
        // Each tap calls Countdown.start with the view model, its sensor repository and its
        // progress, loading and recording LiveData. The outdoor call also passes calibrating and
        // measuring.
        owner.requireView().findViewById(R.id.takeAMeasurementButton).setOnClickListener(view -> Countdown.start(model,
                model.sensorRepository, model.progress, model.isLoading, model.isRecording));
        return Unit.INSTANCE;
    }
}
