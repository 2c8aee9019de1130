/*
 * Hosts the activity_app layout and drives it from a LaunchViewModel obtained lazily through
 * ViewModelLazy, with store and factory taken from StoreProvider and FactoryProvider. onCreate
 * loads an initial AppState synchronously, applies it and inflates the layout. It then subscribes
 * handlers to the view model's launch, navigation and state streams. On recreation from saved
 * state it also starts a restore coroutine, and any throwable from that sequence is rethrown
 * unchecked.
 */
package com.zenvorix.tintmeter.presentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.Navigation;

import com.google.ads.consent.ConsentForm;
import com.zenvorix.tintmeter.R;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import launch.BaseAppActivity;
import launch.InitialStateTask;
import launch.LaunchEventHandler;
import launch.NavigationEventHandler;
import launch.RestoreTask;

import observer.EventObserver;

import state.AppState;

import stateui.AppStateObserver;

import ui.AppStateApplier;

public final class AppActivity extends BaseAppActivity {
   
   public static final int DEFAULT_VALUE = 0;
   /**
    * Resolved on the first viewModel() call; the activity's ViewModelStore then keeps the same
    * LaunchViewModel across configuration changes.
    */
   public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LaunchViewModel.class), new StoreProvider(this), new FactoryProvider(this));
   public ConsentForm consentForm;

   /**
    * Set in the constructor so compat vector support is on before onCreate inflates any layout.
    */
   public AppActivity() {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      try {
         super.onCreate(savedInstanceState);
         // Blocks until the initial state is loaded, so it is applied before the layout is inflated.
         AppState initialState = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new InitialStateTask(this.viewModel(), null));
         AppStateApplier.apply(this, initialState);
         this.setContentView(R.layout.activity_app);
         // Throws IllegalStateException if that view has no NavController, so onCreate stops
         // before any observer is attached.
         Navigation.findNavController(this, R.id.nav_host_fragment);
         this.viewModel().launchEvent.observe(this, new EventObserver<>(new LaunchEventHandler(this)));
         this.viewModel().navigationEvent.observe(this, new EventObserver<>(new NavigationEventHandler(this)));
         this.viewModel().state.observe(this, new AppStateObserver(this));
         // Non-null only when the activity is being recreated, so a fresh launch skips the
         // restore.
         if(savedInstanceState != null) {
            LaunchViewModel restoredViewModel = this.viewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(restoredViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreTask(restoredViewModel, null));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final LaunchViewModel viewModel() {
      return (LaunchViewModel)this.viewModelLazy.getValue();
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
