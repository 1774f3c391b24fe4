/*
 * Gives an image view its dependencies from the surrounding Hilt component at construction time.
 * Each of the three constructors calls inject() unless the view is in edit mode, as in a layout
 * preview. inject() fetches the component through a lazily created ViewComponentManager and passes
 * this view, cast to SpotlightBadgeView, to injectSpotlightBadgeView.
 */
package com.aa.swipe.spotlight.navigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SpotlightBadgeBase extends AppCompatImageView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  public SpotlightBadgeBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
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

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Public and non-final so a subclass can supply another manager; componentManager() calls it
   * only while its cached value is null.
   */
  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SpotlightBadgeView_GeneratedInjector) generatedComponent()).injectSpotlightBadgeView(
          (SpotlightBadgeView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
