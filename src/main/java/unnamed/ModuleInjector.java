package unnamed;

import com.zenvorix.tintmeter.App;

/**
 * Keeps the module that AppComponent.builder() builds the component with.
 */
public final class ModuleInjector {

    public static AppModule module;

    public static void install(App app, AppModule appModule) {
        // Must run before AppComponent.builder() reads module.
        module = appModule;
    }
}
