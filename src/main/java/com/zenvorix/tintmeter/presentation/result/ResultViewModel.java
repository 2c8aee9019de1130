/*
 * Holds result-screen state as LiveData and starts three coroutines in viewModelScope when
 * constructed, each given this view model. The start task's Job is not kept. The collect and
 * sensor jobs keep their handles in fields so they can be cancelled.
 */
package com.zenvorix.tintmeter.presentation.result;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import data.SensorSource;

import domain.Logger;
import domain.ResultSensorManager;
import domain.ResultSettings;

import event.Event;

import util.JobUtils;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import results.ResultCollectCoroutine;
import results.ResultSensorCoroutine;
import results.ResultStartCoroutine;

/**
 * ViewModel for the result screen; launches its background jobs on creation.
 */
public final class ResultViewModel extends ViewModel {

   public final SensorSource sensorSource;
   public final ResultSettings settings;
   public final ResultSensorManager sensorManager;
   public final Logger logger;
   public final MutableLiveData<Event<Unit>> navigationEvents;
   public final MutableLiveData<Event<Unit>> resultEvents;
   /**
    * These values start unset, so the fragment's observers do nothing until something sets or
    * posts them.
    */
   public final MutableLiveData<String> summaryText;
   public final MutableLiveData<Float> tintValue;
   public final MutableLiveData<Boolean> isLoading;
   public Job collectJob;

    public Job sensorJob;

   public ResultViewModel(SensorSource sensorSource, ResultSettings settings, ResultSensorManager sensorManager, Logger logger) {
      super();
      this.sensorSource = sensorSource;
      this.settings = settings;
      this.sensorManager = sensorManager;
      this.logger = logger;
      this.navigationEvents = new MutableLiveData<>();
      this.resultEvents = new MutableLiveData<>();
      this.summaryText = new MutableLiveData<>();
      this.tintValue = new MutableLiveData<>();
      this.isLoading = new MutableLiveData<>();
      // viewModelScope dispatches on Dispatchers.Main.immediate. When the view model is built on
      // the main thread, each launch runs its coroutine at once up to its first suspension, in the
      // order start, collect, sensor.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultStartCoroutine(this, null));
      JobUtils.cancel(this.collectJob);
      // The job handle is stored in the field so this collection can be cancelled. The job is also
      // cancelled with viewModelScope when the view model is cleared.
      this.collectJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultCollectCoroutine(this, null));
      JobUtils.cancel(this.sensorJob);
      this.sensorJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultSensorCoroutine(this, null));
   }
}
