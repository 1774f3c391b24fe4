package com.aa.swipe.swiper.view.single;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

public abstract class SingleUserActivityBase extends BaseSwipeActivity {
   private boolean injected = false;

   /**
    * The constructor only registers a listener, so no field is injected while the activity is
    * being constructed.
    */
   public SingleUserActivityBase() {
      _initHiltInternal();
   }

   // Injects once a context becomes available to the activity
   private void _initHiltInternal() {
      addOnContextAvailableListener(new b_2() {
               @Override
               public void a(Context context) {
                  inject();
               }
      });
   }

   @Override
   public void inject() {
      // The guard keeps injection to one pass even if the listener fires again or a subclass calls
      // inject() directly.
      if (!injected) {
         injected = true;
         ((SingleUserActivityComponent) ((c_2) e_2.a(this)).generatedComponent()).inject(
               (SingleUserActivity) e_2.a(this));
      }
   }

}
