/*
 * Builds each requested view model by hand from the application context. Every create call makes a
 * fresh sensor model, settings repository, consent repository and ad data source, then passes them
 * to the matching constructor. Several constructors receive the same object in two parameter
 * positions, so those roles share one instance.
 */
package util;

import android.content.Context;
import android.hardware.SensorManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvorix.tintmeter.presentation.LaunchViewModel;
import com.zenvorix.tintmeter.presentation.indoorMeasurement.IndoorMeasurementViewModel;
import com.zenvorix.tintmeter.presentation.outdoorMeasurement.OutdoorMeasurementViewModel;
import com.zenvorix.tintmeter.presentation.result.ResultViewModel;
import com.zenvorix.tintmeter.presentation.settings.SettingsViewModel;

import data.AppDataSource;
import data.SettingsRepository;

import domain.AnalyticsTracker;
import domain.ConsentRepository;
import domain.Logger;
import domain.UnitConverter;

import unnamed.MeasurementModel;

/**
 * Builds the view models of presentation/ on the app's light sensor, settings store and services.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;

    public ViewModelFactory(Context context) {
        // The application context is kept so the factory holds no activity or fragment context.
        this.context = context.getApplicationContext();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Because each create call gets its own MeasurementModel, no two view models share a peak
        // reading.
        MeasurementModel sensor = new MeasurementModel((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        SettingsRepository settings = new SettingsRepository(context);
        ConsentRepository consent = new ConsentRepository(context);
        AppDataSource ads = new AppDataSource(consent);
        ViewModel model;
        if (modelClass == LaunchViewModel.class) {
            model = new LaunchViewModel(ads, sensor, settings, consent, ads, new AnalyticsTracker(context));
        } else if (modelClass == OutdoorMeasurementViewModel.class) {
            model = new OutdoorMeasurementViewModel(sensor, settings, sensor, new Logger());
        } else if (modelClass == IndoorMeasurementViewModel.class) {
            model = new IndoorMeasurementViewModel(ads, sensor, settings, ads);
        } else if (modelClass == ResultViewModel.class) {
            model = new ResultViewModel(sensor, settings, sensor, new Logger());
        } else {
            // Any class not matched above gets a SettingsViewModel; the cast then throws
            // ClassCastException unless that class or a supertype was requested.
            model = new SettingsViewModel(settings, sensor, settings, sensor, settings, new UnitConverter());
        }
        return modelClass.cast(model);
    }
}
