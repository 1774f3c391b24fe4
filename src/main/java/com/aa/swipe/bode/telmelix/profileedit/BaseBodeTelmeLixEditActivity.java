/*
 * Gives BodeTelmeLixEditActivity one-time injection. The constructor calls the private
 * _initHiltInternal, which registers a listener that runs inject once a context is available.
 * inject sets its flag before asking the component, cast to BodeTelmeLixEditInjector, to fill the
 * activity. Later calls therefore do nothing, and any subclass other than BodeTelmeLixEditActivity
 * fails the cast.
 */
package com.aa.swipe.bode.telmelix.profileedit;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseBodeTelmeLixEditActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public BaseBodeTelmeLixEditActivity() {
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

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((BodeTelmeLixEditInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBodeTelmeLixEditActivity(((BodeTelmeLixEditActivity) UnsafeCasts.unsafeCast(this)));
  }
}
