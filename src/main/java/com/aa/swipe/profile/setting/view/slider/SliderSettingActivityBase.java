/*
 * Base activity that fills in its dependencies once a context exists. A listener added in the
 * constructor calls inject, which runs at most once and passes this activity, cast to
 * SliderSettingActivity, to the component from generatedComponent.
 */
package com.aa.swipe.profile.setting.view.slider;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SliderSettingActivityBase extends com.aa.swipe.core.BaseSwipeActivity {
  private boolean injected = false;

  public SliderSettingActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Injects the activity's members once, through the generated component.
  @Override
  public void inject() {
    if (injected) {
      return;
    }
    // Set before the component call, so a repeated context callback returns early instead of
    // injecting again.
    injected = true;
    ((SliderSettingActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSliderSettingActivity((SliderSettingActivity) UnsafeCasts.unsafeCast(this));
  }
}
