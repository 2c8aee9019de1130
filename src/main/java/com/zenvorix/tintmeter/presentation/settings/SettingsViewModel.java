package com.zenvorix.tintmeter.presentation.settings;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import calibration.CalibrationStore;

import d.g_2;
import d.l_2;

import data.LightSensor;
import data.SettingsRepository;

import domain.MeasurementSource;
import domain.PreferenceStore;
import domain.UnitConverter;

import events.Event;

import g0.d_2;

import j8.e1_2;

import models.Reading;

import r7.k_2;

import settingsui.InitialLoadBlock;
import settingsui.LatestReadingBlock;
import settingsui.ReadingsBlock;
import settingsui.UpdateBlock;

import java.util.List;

/**
 * Work started in the constructor lasts as long as the view model, not the fragment's view.
 */
public final class SettingsViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final LightSensor lightSensor;
    public final CalibrationStore calibrationStore;
    public final MeasurementSource measurementSource;
    public final PreferenceStore preferenceStore;
    public final UnitConverter unitConverter;

    public final MutableLiveData<Event<k_2>> measurementState;
    public final MutableLiveData<Boolean> isLoading;
    public final LiveData<List<Reading>> readings;
    public final LiveData<Reading> latestReading;
    public final MutableLiveData<Boolean> isSaving;

    public e1_2 updateJob;

    public SettingsViewModel(SettingsRepository settingsRepository, LightSensor lightSensor, CalibrationStore calibrationStore, MeasurementSource measurementSource, PreferenceStore preferenceStore, UnitConverter unitConverter) {
        this.settingsRepository = settingsRepository;
        this.lightSensor = lightSensor;
        this.calibrationStore = calibrationStore;
        this.measurementSource = measurementSource;
        this.preferenceStore = preferenceStore;
        this.unitConverter = unitConverter;

        new MutableLiveData();
        // Values are wrapped in Event, and the fragment observes them through an EventObserver.
        this.measurementState = new MutableLiveData();
        this.isLoading = new MutableLiveData();
        // These are built once per view model, so recreated fragment views share the same LiveData
        // instances.
        this.readings = l_2.c(null, 0L, new ReadingsBlock(this, null), 3);
        this.latestReading = l_2.c(null, 0L, new LatestReadingBlock(this, null), 3);
        this.isSaving = new MutableLiveData();
        // This runs once at construction, so a configuration change does not repeat the initial
        // load.
        g_2.c(m_2.f(this), null, null, new InitialLoadBlock(this, null), 3, null);

        d_2.b(this.updateJob);
        this.updateJob = g_2.c(m_2.f(this), null, null, new UpdateBlock(this, null), 3, null);
    }
}
