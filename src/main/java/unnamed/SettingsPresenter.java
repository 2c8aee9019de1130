package unnamed;

import javax.inject.Inject;

/**
 * Presenter of the settings screen.
 */
public final class SettingsPresenter extends MeasurementPresenter<SettingsView, Object> {

    @Inject
    public SettingsPresenter() {
    }

    public void load() {
        // The screen's two buttons need nothing loaded.
    }

    @Override
    public void release() {
        // Holds no resources, so there is nothing to release.
    }
}
