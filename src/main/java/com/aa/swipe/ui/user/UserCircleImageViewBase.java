/*
 * Runs Hilt field injection for UserCircleImageView from the constructor, through a view component
 * manager built on first use; layout preview in edit mode skips it.
 */
package com.aa.swipe.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * UserCircleImageView's Hilt base: injects the view in its constructor, before the view's own
 * property initializers run.
 */
public abstract class UserCircleImageViewBase extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Guards inject so a second call does nothing.
   */
  private boolean injected;

  public UserCircleImageViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In the layout editor no injection runs, so injected fields stay unset there.
    if (!isInEditMode()) {
      inject();
    }
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      // Built on first use, so the constructor's inject call is what creates it.
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((UserCircleImageView_GeneratedInjector) generatedComponent()).injectUserCircleImageView(
          (UserCircleImageView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
