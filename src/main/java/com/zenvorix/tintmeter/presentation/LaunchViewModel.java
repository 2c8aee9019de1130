/*
 * Holds six dependencies and exposes three streams to AppActivity: state, an AppState produced by
 * StateLiveDataBlock, and launchEvent and navigationEvent, which carry Unit events. The
 * constructor starts two coroutines in viewModelScope: LoadTask, whose job is kept in loadJob, and
 * StartupTask, whose job is not kept. Both are cancelled when the view model is cleared.
 */
package com.zenvorix.tintmeter.presentation;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.AppDataSource;

import domain.AdsRepository;
import domain.AnalyticsTracker;
import domain.ConsentRepository;
import domain.SensorRepository;
import domain.SettingsRepository;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import launch.LoadTask;
import launch.StartupTask;
import launch.StateLiveDataBlock;

import state.AppState;

import util.JobUtils;

public final class LaunchViewModel extends ViewModel {
   public final AppDataSource repository;
   public final SensorRepository sensorRepository;
   public final SettingsRepository settingsRepository;
   public final ConsentRepository consentRepository;
   public final AdsRepository adsRepository;
   public final AnalyticsTracker analyticsTracker;
   public final LiveData<AppState> state;
   public final MutableLiveData<Event<Unit>> launchEvent;
   public final MutableLiveData<Event<Unit>> navigationEvent;
   public Job loadJob;

   public LaunchViewModel(AppDataSource repository, SensorRepository sensorRepository, SettingsRepository settingsRepository, ConsentRepository consentRepository, AdsRepository adsRepository, AnalyticsTracker analyticsTracker) {
      this.repository = repository;
      this.sensorRepository = sensorRepository;
      this.settingsRepository = settingsRepository;
      this.consentRepository = consentRepository;
      this.adsRepository = adsRepository;
      this.analyticsTracker = analyticsTracker;
      // Default context and the default 5 second timeout of the liveData builder.
      this.state = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new StateLiveDataBlock(this, null));
      // Created without a value, so observers are not called until a task posts an event.
      this.launchEvent = new MutableLiveData<>();
      this.navigationEvent = new MutableLiveData<>();
      JobUtils.cancel(this.loadJob);
      // These launches run at construction, and AppActivity's first viewModel() call comes before
      // setContentView, so loading starts before the layout is inflated.
      this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTask(this, null));
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, null));
   }
}
