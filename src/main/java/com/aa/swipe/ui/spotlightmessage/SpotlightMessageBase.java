/*
 * Injects SpotlightMessageView from its view component as soon as the FrameLayout constructor has
 * run, in each of the three constructors. The component comes from componentManager, which builds
 * it on first use, and inject runs at most once per view.
 */
package com.aa.swipe.ui.spotlightmessage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * SpotlightMessageView's Hilt base: injects the view in its constructor, before the view's own
 * property initializers read the injected fields.
 */
public abstract class SpotlightMessageBase extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  public SpotlightMessageBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Skipped in edit mode (the layout preview), so in that mode the injected fields are left
    // unset.
    if (!isInEditMode()) {
      inject();
    }
  }

  public SpotlightMessageBase(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  public SpotlightMessageBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public final ViewComponentManager componentManager() {
    // Built on the first call and then reused; unlike the fragment bases, no lock guards this
    // creation.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    // The false argument builds the view's component without fragment bindings.
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SpotlightMessageView_GeneratedInjector) generatedComponent()).injectSpotlightMessageView(
          (SpotlightMessageView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
