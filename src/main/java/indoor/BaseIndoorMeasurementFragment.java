package indoor;

import settingsui.BaseFragment;

/**
 * Fragment whose view models the app's factory builds.
 */
public abstract class BaseIndoorMeasurementFragment extends BaseFragment {

    /**
     * The layout id is passed to BaseFragment unchanged.
     */
    public BaseIndoorMeasurementFragment(int layout) {
        super(layout);
    }
}
