/*
 * Observer shared by the indoor and outdoor screens; its index picks how a LiveData value is
 * shown. Index 2 writes the value as text and leaves visibility alone. Index 3 writes the stored
 * indoor lux and then toggles visibility. Any other index treats the value as a flag that swaps
 * the measure button and counterText. OutdoorStateObserver maps indexes above 2 to 0, so the
 * indoor-fragment cast in case 3 is reached only from the indoor screen.
 */
package indoor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.indoorMeasurement.IndoorMeasurementFragment;

import domain.PreferenceStore;

/**
 * Shows the seconds left (2) or the saved lux (3) in counterText, which replaces the button
 * while a flag is up.
 */
public class ViewStateObserver implements Observer<Object> {
    public final Fragment fragment;
    public final int index;

    public ViewStateObserver(Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        TextView counter = fragment.requireView().findViewById(R.id.counterText);
        switch (index) {
            case 2:
                counter.setText(String.valueOf(value));
                break;
            case 3:
                // Rounds the stored INDOOR_LUX, so 123.6 becomes "124 lx".
                counter.setText(Math.round(((IndoorMeasurementFragment) fragment).viewModel().settingsRepository.get(PreferenceStore.INDOOR_LUX)) + " lx");
                // Falls through.
            default:
                // Case 3 also reaches this line, so its value must be a Boolean as well. INVISIBLE
                // rather than GONE keeps both views' space in the layout.
                boolean up = (Boolean) value;
                fragment.requireView().findViewById(R.id.takeAMeasurementButton).setVisibility(up ? View.INVISIBLE : View.VISIBLE);
                counter.setVisibility(up ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
