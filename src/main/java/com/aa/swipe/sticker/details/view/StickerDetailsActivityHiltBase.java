package com.aa.swipe.sticker.details.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;
import ut.c_2;
import ut.e_2;

public abstract class StickerDetailsActivityHiltBase extends BaseSwipeActivity {
  private boolean injected = false;

  public StickerDetailsActivityHiltBase() {
    _initHiltInternal();
  }

  /**
   * Called from the constructor so the listener exists before onCreate makes the context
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
    // The flag is set before injecting, so injection runs at most once, even if it throws.
    if (!injected) {
      injected = true;
      ((StickerDetailsInjector) ((c_2) e_2.a(this)).generatedComponent()).injectStickerDetails((StickerDetailsActivity) e_2.a(this));
    }
  }
}
