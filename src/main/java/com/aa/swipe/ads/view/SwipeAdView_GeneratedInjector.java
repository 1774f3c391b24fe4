/*
 * Entry point installed in the view component, letting that component inject a SwipeAdView's
 * members with view-scoped bindings.
 */
package com.aa.swipe.ads.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SwipeAdView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SwipeAdView_GeneratedInjector {
  void injectSwipeAdView(SwipeAdView swipeAdView);
}
