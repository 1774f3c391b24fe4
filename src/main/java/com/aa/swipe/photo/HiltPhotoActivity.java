package com.aa.swipe.photo;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

/**
 * Injection runs once, from the first context-available callback.
 */
public abstract class HiltPhotoActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public HiltPhotoActivity() {
    super();
    // Registered in the constructor, so the listener exists before any context callback can fire.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new f.b_2() {
      @Override
      public void a(Context context) {
        HiltPhotoActivity.this.inject();
      }
    });
  }

  @Override
  public void inject() {
    // This is a known unsoundness in the cast from Object to GeneratedComponent.
    if (!injected) {
      // Set before injecting, so later callbacks or direct calls do nothing.
      injected = true;
      ((PhotoActivityInjector) ((ut.c_2) ut.e_2.a(this)).generatedComponent()).inject((PhotoActivity) ut.e_2.a(this));
    }
  }
}
