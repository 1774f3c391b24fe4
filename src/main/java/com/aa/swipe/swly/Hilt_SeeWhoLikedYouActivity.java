/*
 * Base class that fills SeeWhoLikedYouActivity's dependencies once the activity's context is
 * available. The constructor registers a context listener, which calls inject; inject takes this
 * activity's component, as a holder, and passes the activity to its injector.
 */
package com.aa.swipe.swly;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SeeWhoLikedYouActivity extends BaseActivity {
   /**
    * Limits inject to doing its work a single time.
    */
   private boolean injected = false;

   public Hilt_SeeWhoLikedYouActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_SeeWhoLikedYouActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Set before injecting, so a call made during injection returns without injecting again.
         this.injected = true;
         ((SeeWhoLikedYouActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSeeWhoLikedYouActivity((SeeWhoLikedYouActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
