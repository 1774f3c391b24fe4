/*
 * Generic base for selection screens that injects dependencies once the activity's context is
 * available: the constructor registers a listener and the listener calls inject. Inject runs at
 * most once, casting this activity to SelectProfileSettingActivity and passing it to the component
 * from generatedComponent.
 */
package com.aa.swipe.profile.setting.view.select;

import android.content.Context;

import com.aa.swipe.model.SelectableDefinition;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * T only narrows the GenericSelectActivity parent; injection ignores it, since the cast target is
 * the raw SelectProfileSettingActivity.
 */
public abstract class SelectProfileSettingActivityBase<T extends SelectableDefinition> extends com.aa.swipe.onboarding.genericselect.GenericSelectActivity<T> {
  private boolean injected = false;

  public SelectProfileSettingActivityBase() {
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
    injected = true;
    ((SelectProfileSettingActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSelectProfileSettingActivity((SelectProfileSettingActivity) UnsafeCasts.unsafeCast(this));
  }
}
