package com.aa.swipe.editprofile.main.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;

import ut.c_2;
import ut.e_2;

public abstract class HiltEditUserActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public HiltEditUserActivity() {
    // Registered in the constructor so injection runs as soon as a context is available, before
    // subclass onCreate code reads the fields.
    _initHiltInternal();
  }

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
    // The flag stops a repeated context callback or a direct call from injecting a second time.
    if (!injected) {
      injected = true;
      ((EditUserActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).injectActivity((EditUserActivity) e_2.a(this));
    }
  }
}
