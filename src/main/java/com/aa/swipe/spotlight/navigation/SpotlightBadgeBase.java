package com.aa.swipe.spotlight.navigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import rt.j_2;
import ut.c_2;
import ut.e_2;

public abstract class SpotlightBadgeBase extends AppCompatImageView implements c_2 {
  private j_2 componentManager;

  private boolean injected;

  public SpotlightBadgeBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Layout previews run in edit mode with no component available, so injection is skipped there
    // and injected fields stay null.
    if (!isInEditMode()) {
      inject();
    }
  }

  public SpotlightBadgeBase(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  public SpotlightBadgeBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * Created lazily and cached, so every call on one view returns the same manager.
   */
  public final j_2 getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public j_2 createComponentManager() {
    return new j_2(this, false);
  }

  public void inject() {
    // All three constructors call this, and the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((SpotlightBadgeView_GeneratedInjector) generatedComponent()).injectSpotlightBadgeView(
          (SpotlightBadgeView) e_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
