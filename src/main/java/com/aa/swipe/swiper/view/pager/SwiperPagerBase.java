package com.aa.swipe.swiper.view.pager;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import rt.j_2;

import ut.c_2;
import ut.e_2;

/**
 * Pager view base. Every constructor calls inject() unless isInEditMode() is true, so
 * layout-editor previews skip dependency setup.
 */
public abstract class SwiperPagerBase extends FrameLayout implements c_2 {
   private j_2 componentManager;

   private boolean injected = false;

   public SwiperPagerBase(Context context) {
      super(context);
      if (!isInEditMode()) {
         inject();
      }
   }

   public SwiperPagerBase(Context context, AttributeSet attrs) {
      super(context, attrs);
      if (!isInEditMode()) {
         inject();
      }
   }

   public SwiperPagerBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      if (!isInEditMode()) {
         inject();
      }
   }

   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public SwiperPagerBase(Context context, AttributeSet attrs, int defStyleAttr,
         int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      if (!isInEditMode()) {
         inject();
      }
   }

   /**
    * Created on the first call and kept, so later calls return the same instance.
    */
   public final j_2 componentManager() {
      if (componentManager == null) {
         componentManager = createComponentManager();
      }
      return componentManager;
   }

   /**
    * Overridable hook that componentManager() calls at most once per view.
    */
   public j_2 createComponentManager() {
      return new j_2(this, false);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   // Injects the pager's dependencies once
   public void inject() {
      // The flag makes a repeat call a no-op, so calling inject() again never re-runs the
      // component's inject.
      if (!injected) {
         injected = true;
         ((SwiperPagerComponent) generatedComponent()).inject(
               (SwiperPager) e_2.a(this));
      }
   }

}
