/*
 * Dagger component that injects the App using Android injection support and AppModule.
 */
package unnamed;

import com.zenvorix.tintmeter.App;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class})
public interface AppComponent {

    void inject(App app);

    static Builder builder() {
        // The builder comes pre-filled with the module in ModuleInjector, so install must run
        // before builder(), and application must still be given before build.
        return DaggerAppComponent.builder().appModule(ModuleInjector.module);
    }

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(App app);

        Builder appModule(AppModule appModule);

        AppComponent build();
    }
}
