/*
 * Gives a SingleUserActivity its dependencies through Dagger Hilt from a context-available
 * listener, not from the constructor body. inject needs the runtime object to be a
 * SingleUserActivity that implements GeneratedComponentManagerHolder with a
 * SingleUserActivityComponent; otherwise a cast throws ClassCastException.
 */
package com.aa.swipe.swiper.view.single;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SingleUserActivityBase extends BaseSwipeActivity {
   private boolean injected = false;

   public SingleUserActivityBase() {
      _initHiltInternal();
   }

   // Injects once a context becomes available to the activity
   private void _initHiltInternal() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
               @Override
               public void onContextAvailable(Context context) {
                  inject();
               }
      });
   }

   @Override
   public void inject() {
      if (!injected) {
         // Set before the component call, so a repeated context callback, or a second call after a
         // failed injection, does nothing.
         injected = true;
         ((SingleUserActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
               (SingleUserActivity) UnsafeCasts.unsafeCast(this));
      }
   }

}
