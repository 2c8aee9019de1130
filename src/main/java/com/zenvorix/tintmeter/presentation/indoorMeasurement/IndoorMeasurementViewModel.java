/*
 * Holds measurement state as LiveData that IndoorMeasurementFragment observes: loading, recording
 * and saved flags, an integer progress, and showDialogEvent and finishEvent carrying Unit events.
 * The constructor launches MeasureTask and RefreshTask in viewModelScope and keeps their handles
 * in measureJob and refreshJob. Clearing the view model cancels both.
 */
package com.zenvorix.tintmeter.presentation.indoorMeasurement;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.AppDataSource;
import data.SensorDataSource;
import data.SettingsDataSource;

import domain.AdsRepository;

import event.Event;

import indoor.MeasureTask;
import indoor.RefreshTask;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import util.JobUtils;

public final class IndoorMeasurementViewModel extends ViewModel {
   /**
    * Typed as AdsRepository; the AppDataSource is held in adsRepository.
    */
   public final AdsRepository repository;
   public final SensorDataSource sensorRepository;
   public final SettingsDataSource settingsRepository;
   public final AppDataSource adsRepository;
   public final MutableLiveData<Event<Unit>> showDialogEvent;
   public final MutableLiveData<Event<Unit>> finishEvent;
   /**
    * The four state streams start with no value, so ViewStateObserver is not called until a task
    * sets one.
    */
   public final MutableLiveData<Boolean> isLoading;
   public final MutableLiveData<Boolean> isRecording;
   public final MutableLiveData<Integer> progress;
   public final MutableLiveData<Boolean> isSaved;
   public Job measureJob;
   public Job refreshJob;

   public IndoorMeasurementViewModel(AdsRepository repository, SensorDataSource sensorRepository, SettingsDataSource settingsRepository, AppDataSource adsRepository) {
      this.repository = repository;
      this.sensorRepository = sensorRepository;
      this.settingsRepository = settingsRepository;
      this.adsRepository = adsRepository;
      this.showDialogEvent = new MutableLiveData<>();
      this.finishEvent = new MutableLiveData<>();
      this.isLoading = new MutableLiveData<>();
      this.isRecording = new MutableLiveData<>();
      this.progress = new MutableLiveData<>();
      this.isSaved = new MutableLiveData<>();
      JobUtils.cancel(this.measureJob);
      // Both tasks start when the fragment first calls viewModel() in onViewCreated, and they run
      // concurrently in viewModelScope.
      this.measureJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MeasureTask(this, null));
      JobUtils.cancel(this.refreshJob);
      this.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshTask(this, null));
   }
}
