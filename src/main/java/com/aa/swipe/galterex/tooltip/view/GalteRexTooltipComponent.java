package com.aa.swipe.galterex.tooltip.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in ViewComponent; injects GalteRexTooltip (BaseGalteRexTooltipView asks for it).
 */
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface GalteRexTooltipComponent {
  void inject(GalteRexTooltip galteRexTooltip);
}
