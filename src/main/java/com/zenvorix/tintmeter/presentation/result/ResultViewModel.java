package com.zenvorix.tintmeter.presentation.result;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.z_2;

import data.SensorSource;

import domain.Logger;
import domain.ResultSensorManager;
import domain.ResultSettings;

import events.Event;

import g0.d_2;

import j8.e1_2;

import r7.k_2;

import results.ResultCollectCoroutine;
import results.ResultSensorCoroutine;
import results.ResultStartCoroutine;

/**
 * ViewModel for the result screen; launches its background jobs on creation.
 */
public final class ResultViewModel extends i0_2 {

   public final SensorSource sensorSource;
   public final ResultSettings settings;
   public final ResultSensorManager sensorManager;
   public final Logger logger;
   public final z_2<Event<k_2>> navigationEvents;
   public final z_2<Event<k_2>> resultEvents;
   public final z_2<String> summaryText;
   public final z_2<Float> tintValue;
   public final z_2<Boolean> isLoading;
   public e1_2 collectJob;

    public e1_2 sensorJob;

   public ResultViewModel(SensorSource sensorSource, ResultSettings settings, ResultSensorManager sensorManager, Logger logger) {
      super();
      this.sensorSource = sensorSource;
      this.settings = settings;
      this.sensorManager = sensorManager;
      this.logger = logger;
      this.navigationEvents = new z_2<>();
      this.resultEvents = new z_2<>();
      this.summaryText = new z_2<>();
      this.tintValue = new z_2<>();
      this.isLoading = new z_2<>();
      // The start job is not stored, so it cannot be cancelled on its own; it ends when the model
      // is cleared.
      d.g_2.c(m_2.f(this), null, null, new ResultStartCoroutine(this, null), 3, null);
      // Called with the not-yet-assigned job field before each launch, so it runs ahead of the job
      // being stored.
      d_2.b(this.collectJob);
      this.collectJob = d.g_2.c(m_2.f(this), null, null, new ResultCollectCoroutine(this, null), 3, null);
      d_2.b(this.sensorJob);
      this.sensorJob = d.g_2.c(m_2.f(this), null, null, new ResultSensorCoroutine(this, null), 3, null);
   }
}
