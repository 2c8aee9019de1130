package results;

import settingsui.BaseFragment;

/**
 * Fragment whose view models the app's factory builds.
 */
public abstract class ResultBaseFragment extends BaseFragment {

    /**
     * The layout id is passed to BaseFragment unchanged.
     */
    public ResultBaseFragment(int layout) {
        super(layout);
    }
}
