package settingsui;

import androidx.lifecycle.Observer;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.settings.SettingsFragment;

/**
 * Greys out, by index, the latest reading while it is saved or the readings while they load.
 */
public final class FlagObserver implements Observer<Boolean> {
    public final SettingsFragment fragment;
    public final int index;

    public FlagObserver(SettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onChanged(Boolean flag) {
        // Index 0 watches saving and greys latestReadingText. Any other index watches loading and
        // greys readingsText. A true flag disables the text.
        switch (index) {
            case 0:
                fragment.requireView().findViewById(R.id.latestReadingText).setEnabled(!flag);
                break;
            default:
                fragment.requireView().findViewById(R.id.readingsText).setEnabled(!flag);
        }
    }
}
