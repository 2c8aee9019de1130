/*
 * Holds outdoor measurement state as LiveData, with one-shot event streams and five state values.
 * As soon as it is constructed, it starts two coroutines in viewModelScope. Each coroutine
 * receives this view model, so it can reach the injected dependencies and post to its LiveData.
 */
package com.zenvorix.tintmeter.presentation.outdoorMeasurement;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import data.SensorSource;

import domain.Logger;
import domain.OutdoorSensorManager;
import domain.OutdoorSettings;

import event.Event;

import util.JobUtils;

import kotlinx.coroutines.Job;

import outdoor.OutdoorCollectCoroutine;
import outdoor.OutdoorSensorCoroutine;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Android ViewModel for outdoor light measurement; launches its collection jobs on creation.
 */
public final class OutdoorMeasurementViewModel extends ViewModel {

   public final SensorSource sensorSource;
   public final OutdoorSettings settings;
   public final OutdoorSensorManager sensorManager;
   public final Logger logger;
   /**
    * These one-shot signals carry Unit wrapped in Event, and the fragment wraps each of their
    * observers in EventObserver.
    */
   public final MutableLiveData<Event<Unit>> navigationEvents;
   public final MutableLiveData<Event<Unit>> resultEvents;
   public final MutableLiveData<Event<Unit>> errorEvents;
   /**
    * Each state value starts with no value. A LiveData with no value calls no observer, so the
    * fragment reacts only after something sets or posts one.
    */
   public final MutableLiveData<Boolean> isLoading;
   public final MutableLiveData<Boolean> isRecording;
   public final MutableLiveData<Integer> progress;
   public final MutableLiveData<Boolean> isCalibrating;
   public final MutableLiveData<Boolean> isMeasuring;

    /**
     * Handles of the two long-running jobs, kept so they can be cancelled. Both jobs live in
     * viewModelScope, which is cancelled when the view model is cleared.
     */
    public Job collectJob;
    public Job sensorJob;

   public OutdoorMeasurementViewModel(SensorSource sensorSource, OutdoorSettings settings, OutdoorSensorManager sensorManager, Logger logger) {
      super();
      this.sensorSource = sensorSource;
      this.settings = settings;
      this.sensorManager = sensorManager;
      this.logger = logger;
      this.navigationEvents = new MutableLiveData<>();
      this.resultEvents = new MutableLiveData<>();
      this.errorEvents = new MutableLiveData<>();
      this.isLoading = new MutableLiveData<>();
      this.isRecording = new MutableLiveData<>();
      this.progress = new MutableLiveData<>();
      this.isCalibrating = new MutableLiveData<>();
      this.isMeasuring = new MutableLiveData<>();
      JobUtils.cancel(this.collectJob);
      // Launching in the constructor starts work when the fragment first resolves the view model,
      // before any view exists. Values posted early stay in the LiveData and reach the observers
      // once they attach.
      this.collectJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OutdoorCollectCoroutine(this, null));
      JobUtils.cancel(this.sensorJob);
      this.sensorJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OutdoorSensorCoroutine(this, null));
   }
}
