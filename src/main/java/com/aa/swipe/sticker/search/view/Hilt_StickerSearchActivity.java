/*
 * Base class that fills StickerSearchActivity's dependencies once the activity's context is
 * available. The constructor registers a context listener, and that listener calls inject, which
 * gets this activity's component as a holder and passes the activity to its injector.
 */
package com.aa.swipe.sticker.search.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.mvi.view.MviActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StickerSearchActivity extends MviActivity {
   /**
    * Limits inject to doing its work a single time.
    */
   private boolean injected = false;

   public Hilt_StickerSearchActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_StickerSearchActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Set before injecting, so a call made during injection returns without injecting again.
         this.injected = true;
         ((StickerSearchActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStickerSearchActivity((StickerSearchActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
