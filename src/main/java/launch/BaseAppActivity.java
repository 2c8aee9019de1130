package launch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import util.ViewModelFactory;

/**
 * Activity whose view models the app's factory builds.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A new factory is created on each call, tied to this activity.
        return new ViewModelFactory(this);
    }
}
