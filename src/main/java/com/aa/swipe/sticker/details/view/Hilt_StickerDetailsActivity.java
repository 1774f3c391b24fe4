/*
 * Base class that fills StickerDetailsActivity's dependencies once the activity's context is
 * available. The constructor registers a context listener, and the listener calls inject, which
 * asks this activity, as a component holder, for its component and passes itself to the activity
 * injector.
 */
package com.aa.swipe.sticker.details.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.mvi.view.MviActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StickerDetailsActivity extends MviActivity {
   /**
    * Makes inject run its body once; later calls return at once.
    */
   private boolean injected = false;

   public Hilt_StickerDetailsActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_StickerDetailsActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Set before injecting, so a call made during injection returns without injecting twice.
         this.injected = true;
         ((StickerDetailsActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStickerDetailsActivity((StickerDetailsActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
