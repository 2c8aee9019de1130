package outdoor;

import settingsui.BaseFragment;

/**
 * Fragment whose view models the app's factory builds.
 */
public abstract class OutdoorMeasurementBaseFragment extends BaseFragment {

    /**
     * The layout id is passed to BaseFragment unchanged.
     */
    public OutdoorMeasurementBaseFragment(int layout) {
        super(layout);
    }
}
