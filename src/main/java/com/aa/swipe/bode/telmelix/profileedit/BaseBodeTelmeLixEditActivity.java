package com.aa.swipe.bode.telmelix.profileedit;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

public abstract class BaseBodeTelmeLixEditActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public BaseBodeTelmeLixEditActivity() {
    _initHiltInternal();
  }

  /**
   * Registered from the constructor, so injection runs for every instance once a context is
   * available.
   */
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
    // The flag is set before injecting. A second call returns early, and a failed injection is not
    // retried.
    if (injected) {
      return;
    }
    injected = true;
    ((BodeTelmeLixEditInjector) ((c_2) e_2.a(this)).generatedComponent()).injectBodeTelmeLixEditActivity(((BodeTelmeLixEditActivity) e_2.a(this)));
  }
}
