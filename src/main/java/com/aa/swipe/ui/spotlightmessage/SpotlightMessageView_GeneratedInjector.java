package com.aa.swipe.ui.spotlightmessage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in ViewComponent; injects SpotlightMessageView (SpotlightMessageBase asks for it).
 */
@OriginatingElement(
    topLevelClass = SpotlightMessageView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SpotlightMessageView_GeneratedInjector {
  void injectSpotlightMessageView(SpotlightMessageView spotlightMessageView);
}
