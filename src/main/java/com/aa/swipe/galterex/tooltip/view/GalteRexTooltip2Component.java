package com.aa.swipe.galterex.tooltip.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in ViewComponent; injects GalteRexTooltip2 (BaseGalteRexTooltip2View asks for it).
 */
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface GalteRexTooltip2Component {
  void inject(GalteRexTooltip2 galteRexTooltip2);
}
