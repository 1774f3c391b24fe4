/*
 * Gives a FrameLayout its dependencies through Dagger Hilt while the view is being built. Every
 * constructor calls inject unless the view is in a layout-editor preview. inject asks the lazily
 * created ViewComponentManager for the component, casts it to SwiperPagerComponent and passes this
 * view as a SwiperPager, at most once per instance.
 */
package com.aa.swipe.swiper.view.pager;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SwiperPagerBase extends FrameLayout implements GeneratedComponentManagerHolder {
   /**
    * Created on first use by componentManager and then kept, so every generatedComponent call goes
    * through the same manager.
    */
   private ViewComponentManager componentManager;

   private boolean injected = false;

   public SwiperPagerBase(Context context) {
      super(context);
      // This runs inside the superclass constructor, so in a subclass a field initializer on an
      // injected field runs afterwards and replaces the injected value.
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

   public final ViewComponentManager componentManager() {
      if (componentManager == null) {
         componentManager = createComponentManager();
      }
      return componentManager;
   }

   public ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   // Injects the pager's dependencies once
   public void inject() {
      if (!injected) {
         injected = true;
         ((SwiperPagerComponent) generatedComponent()).inject(
               (SwiperPager) UnsafeCasts.unsafeCast(this));
      }
   }

}
