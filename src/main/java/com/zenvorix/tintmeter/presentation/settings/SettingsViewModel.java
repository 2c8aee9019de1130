/*
 * View model for the settings screen that holds six injected data and domain collaborators and
 * exposes state to the fragment as LiveData. readings and latestReading are coroutine-backed
 * LiveData whose producer blocks start when they gain an active observer. measurementState,
 * isLoading and isSaving are plain mutable holders. Construction launches an initial load block
 * and an update job in viewModelScope, and both are cancelled when the view model is cleared.
 */
package com.zenvorix.tintmeter.presentation.settings;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import calibration.CalibrationStore;


import data.LightSensor;
import data.SettingsRepository;

import domain.MeasurementSource;
import domain.PreferenceStore;
import domain.UnitConverter;

import event.Event;

import util.JobUtils;

import kotlinx.coroutines.Job;

import models.Reading;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.CoroutineLiveDataKt;

import settingsui.InitialLoadBlock;
import settingsui.LatestReadingBlock;
import settingsui.ReadingsBlock;
import settingsui.UpdateBlock;

import java.util.List;

public final class SettingsViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final LightSensor lightSensor;
    public final CalibrationStore calibrationStore;
    public final MeasurementSource measurementSource;
    public final PreferenceStore preferenceStore;
    public final UnitConverter unitConverter;

    public final MutableLiveData<Event<Unit>> measurementState;
    public final MutableLiveData<Boolean> isLoading;
    public final LiveData<List<Reading>> readings;
    public final LiveData<Reading> latestReading;
    public final MutableLiveData<Boolean> isSaving;

    /**
     * Holds the running update coroutine so it can be cancelled before a new one is launched.
     */
    public Job updateJob;

    public SettingsViewModel(SettingsRepository settingsRepository, LightSensor lightSensor, CalibrationStore calibrationStore, MeasurementSource measurementSource, PreferenceStore preferenceStore, UnitConverter unitConverter) {
        this.settingsRepository = settingsRepository;
        this.lightSensor = lightSensor;
        this.calibrationStore = calibrationStore;
        this.measurementSource = measurementSource;
        this.preferenceStore = preferenceStore;
        this.unitConverter = unitConverter;

        this.measurementState = new MutableLiveData();
        this.isLoading = new MutableLiveData();
        // The block starts when the LiveData becomes active and is cancelled only after 5000 ms
        // with no active observers, so a brief gap such as a configuration change does not restart
        // it.
        this.readings = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new ReadingsBlock(this, null));
        // This uses the same 5-second timeout as readings.
        this.latestReading = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new LatestReadingBlock(this, null));
        this.isSaving = new MutableLiveData();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadBlock(this, null));

        // updateJob has not been assigned yet during construction; the cancel-then-launch order
        // keeps at most one update job referenced.
        JobUtils.cancel(this.updateJob);
        this.updateJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateBlock(this, null));
    }
}
