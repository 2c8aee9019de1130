package outdoor;

import androidx.fragment.app.Fragment;

import indoor.ViewStateObserver;

/**
 * Shows the outdoor states as the indoor screen does; calibrating and measuring are flags.
 */
public final class OutdoorStateObserver extends ViewStateObserver {
    public OutdoorStateObserver(Fragment fragment, int index) {
        // Indices above 2 become 0, so case 3 never runs here: flags only, with no saved-lux text.
        super(fragment, index > 2 ? 0 : index);
    }
}
