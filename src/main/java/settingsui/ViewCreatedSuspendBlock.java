/*
 * Coroutine body for the settings fragment that requests a banner ad and binds two of the view
 * model's LiveData values to text views, formatting each reading with the unit converter. Both
 * observers are tied to the view lifecycle owner, so they are removed when the view is destroyed.
 */
package settingsui;

import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.settings.SettingsFragment;
import com.zenvorix.tintmeter.presentation.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import models.Reading;

/**
 * Once started, loads the banner and shows the readings in foot-candles.
 */
public final class ViewCreatedSuspendBlock extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SettingsFragment owner;

    public ViewCreatedSuspendBlock(SettingsFragment owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        owner.adView.loadAd(new AdRequest.Builder().build());
        SettingsViewModel model = owner.getViewModel();
        // The views are looked up once and captured by the lambdas, so the view must exist when
        // this runs.
        TextView latest = owner.requireView().findViewById(R.id.latestReadingText);
        TextView readings = owner.requireView().findViewById(R.id.readingsText);
        model.latestReading.observe(owner.getViewLifecycleOwner(), reading -> latest.setText(model.unitConverter.format(reading)));
        model.readings.observe(owner.getViewLifecycleOwner(), list -> {
            StringBuilder text = new StringBuilder();
            for (Reading reading : list) {
                // Each reading gets its own line, and trim drops the last newline: two readings
                // give two lines, and an empty list gives empty text.
                text.append(model.unitConverter.format(reading)).append('\n');
            }
            readings.setText(text.toString().trim());
        });
        return Unit.INSTANCE;
    }
}
