package unnamed

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Fragment that is injected through its activity.
 */
abstract class BaseFragment : Fragment() {

    /**
     * AndroidSupportInjection finds the injector through the fragment's parent fragments and
     * activity.
     */
    fun inject(fragment: Fragment) {
        AndroidSupportInjection.inject(fragment)
    }
}
