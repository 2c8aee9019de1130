package com.zenvorix.tintmeter.presentation.outdoorMeasurement;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.z_2;

import data.SensorSource;

import domain.Logger;
import domain.OutdoorSensorManager;
import domain.OutdoorSettings;

import events.Event;

import g0.d_2;

import j8.e1_2;

import outdoor.OutdoorCollectCoroutine;
import outdoor.OutdoorSensorCoroutine;

import r7.k_2;

/**
 * Android ViewModel for outdoor light measurement; launches its collection jobs on creation.
 */
public final class OutdoorMeasurementViewModel extends i0_2 {

   public final SensorSource sensorSource;
   public final OutdoorSettings settings;
   public final OutdoorSensorManager sensorManager;
   public final Logger logger;
   public final z_2<Event<k_2>> navigationEvents;
   public final z_2<Event<k_2>> resultEvents;
   public final z_2<Event<k_2>> errorEvents;
   public final z_2<Boolean> isLoading;
   public final z_2<Boolean> isRecording;
   public final z_2<Integer> progress;
   public final z_2<Boolean> isCalibrating;
   public final z_2<Boolean> isMeasuring;

    public e1_2 collectJob;
    public e1_2 sensorJob;

   public OutdoorMeasurementViewModel(SensorSource sensorSource, OutdoorSettings settings, OutdoorSensorManager sensorManager, Logger logger) {
      super();
      this.sensorSource = sensorSource;
      this.settings = settings;
      this.sensorManager = sensorManager;
      this.logger = logger;
      this.navigationEvents = new z_2<>();
      this.resultEvents = new z_2<>();
      this.errorEvents = new z_2<>();
      this.isLoading = new z_2<>();
      this.isRecording = new z_2<>();
      this.progress = new z_2<>();
      this.isCalibrating = new z_2<>();
      this.isMeasuring = new z_2<>();
      // The job field is still null here; the call before each launch runs ahead of the new job
      // being assigned.
      d_2.b(this.collectJob);
      // Both jobs run in the model's scope and are cancelled when the model is cleared. They start
      // at construction, not when the screen is shown.
      this.collectJob = d.g_2.c(m_2.f(this), null, null, new OutdoorCollectCoroutine(this, null), 3, null);
      d_2.b(this.sensorJob);
      this.sensorJob = d.g_2.c(m_2.f(this), null, null, new OutdoorSensorCoroutine(this, null), 3, null);
   }
}
