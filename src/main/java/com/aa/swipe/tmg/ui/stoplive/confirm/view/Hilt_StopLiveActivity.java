/*
 * Base class that fills StopLiveActivity's dependencies once the activity's context is available.
 * The constructor registers a context listener, which calls inject; inject gets this activity's
 * component, as a holder, and passes the activity to its injector.
 */
package com.aa.swipe.tmg.ui.stoplive.confirm.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.mvi.view.MviActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StopLiveActivity extends MviActivity {
   /**
    * Limits inject to doing its work a single time.
    */
   private boolean injected = false;

   public Hilt_StopLiveActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_StopLiveActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Set before injecting, so a call made during injection returns without injecting again.
         this.injected = true;
         ((StopLiveActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStopLiveActivity((StopLiveActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
