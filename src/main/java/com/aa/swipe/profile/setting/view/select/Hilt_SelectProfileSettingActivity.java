/*
 * Base class for SelectProfileSettingActivity that has Hilt inject it once the activity's context
 * is available. The constructor registers a listener, and inject casts the activity to its
 * component holder and calls the entry point's injection method.
 */
package com.aa.swipe.profile.setting.view.select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.model.SelectableDefinition;
import com.aa.swipe.onboarding.genericselect.GenericSelectActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectProfileSettingActivity<T extends SelectableDefinition> extends GenericSelectActivity<T> {
  private boolean injected = false;

  public Hilt_SelectProfileSettingActivity() {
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
    // The flag makes injection run only once, even if the listener fires again or inject is called
    // directly.
    if (!injected) {
      injected = true;
      ((SelectProfileSettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectSelectProfileSettingActivity((SelectProfileSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
