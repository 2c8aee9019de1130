package util;

import android.content.Context;
import android.hardware.SensorManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvorix.tintmeter.presentation.LaunchViewModel;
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
        this.context = context.getApplicationContext();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        MeasurementModel sensor = new MeasurementModel((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        SettingsRepository settings = new SettingsRepository(context);
        ConsentRepository consent = new ConsentRepository(context);
        AppDataSource ads = new AppDataSource(consent);
        ViewModel model;
        if (modelClass == LaunchViewModel.class) {
            model = new LaunchViewModel(ads, sensor, settings, consent, ads, new AnalyticsTracker(context));
        } else if (modelClass == ResultViewModel.class) {
            model = new ResultViewModel(sensor, settings, sensor, new Logger());
        } else if (modelClass == SettingsViewModel.class) {
            model = new SettingsViewModel(settings, sensor, settings, sensor, settings, new UnitConverter());
        } else {
            throw new IllegalArgumentException(modelClass.getName());
        }
        return modelClass.cast(model);
    }
}
