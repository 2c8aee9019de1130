package unnamed;

/**
 * Shows the measurement screens.
 */
public interface FragmentHost {

    /**
     * Outdoor comes first; OutdoorPresenter moves on to the indoor screen.
     */
    void showOutdoorFragment();

    void showIndoorFragment();
}
