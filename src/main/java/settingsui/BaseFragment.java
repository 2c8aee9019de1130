/*
 * Base fragment that takes its layout id and makes ViewModelFactory the default factory for view
 * models requested without one.
 */
package settingsui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import util.ViewModelFactory;

/**
 * Fragment whose view models the app's factory builds.
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment(int layout) {
        super(layout);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireContext throws if the fragment is not attached.
        return new ViewModelFactory(requireContext());
    }
}
