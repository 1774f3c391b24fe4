package com.aa.swipe.spotlight.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in ViewComponent; injects SpotlightBadgeView (SpotlightBadgeBase asks for it).
 */
@OriginatingElement(
    topLevelClass = SpotlightBadgeView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SpotlightBadgeView_GeneratedInjector {
  void injectSpotlightBadgeView(SpotlightBadgeView spotlightBadgeView);
}
