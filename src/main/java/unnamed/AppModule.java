/*
 * Dagger module that supplies the system sensor manager and a new VibrationPresenter for each
 * request. Through its nested modules, it generates injectors for the two activities and for three
 * fragments.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;

import com.zenvorix.tintmeter.App;
import com.zenvorix.tintmeter.ui.activity.MainActivity;
import com.zenvorix.tintmeter.ui.activity.SettingsActivity;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module(includes = AppModule.Injectors.class)
public class AppModule {

    @Provides
    SensorManager sensorManager(App app) {
        // The app context is used, so the manager is not tied to an activity.
        return (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    }

    @Provides
    VibrationPresenter vibrationPresenter() {
        return new VibrationPresenter();
    }

    @Module
    public abstract static class Injectors {

        /**
         * Fragments is installed only under the main activity's injector, so those three fragments
         * are injected only inside it.
         */
        @ContributesAndroidInjector(modules = Fragments.class)
        abstract MainActivity mainActivity();

        @ContributesAndroidInjector
        abstract SettingsActivity settingsActivity();
    }

    @Module
    public abstract static class Fragments {

        @ContributesAndroidInjector
        abstract OutdoorMeasurementFragment outdoorMeasurementFragment();

        @ContributesAndroidInjector
        abstract IndoorMeasurementFragment indoorMeasurementFragment();

        @ContributesAndroidInjector
        abstract ResultFragment resultFragment();
    }
}
