/*
 * Base class for SliderSettingActivity that asks Hilt to inject it when the context becomes
 * available. The constructor registers a listener, and inject looks up the component and calls its
 * entry point's injection method.
 */
package com.aa.swipe.profile.setting.view.slider;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SliderSettingActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_SliderSettingActivity() {
    super();
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag ensures that repeat calls do not inject twice.
    if (!injected) {
      injected = true;
      ((SliderSettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectSliderSettingActivity((SliderSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
