/*
 * Marks Hilt's ViewComponent and adds the injector and listener interfaces of several custom
 * views, with no body of its own. The ViewComponentBuilderEntryPoint that MultiScreenBaseActivity
 * implements hands out builders for ViewComponent.
 */
package com.aa.swipe.core;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class TooltipSwipeBase implements valrelin.ValreLinListener, com.aa.swipe.realtime.RtnToastInjector,
    com.aa.swipe.settings.search.SettingsSearchInjector,
    com.aa.swipe.spotlight.navigation.SpotlightNavigationInjector,
    com.aa.swipe.galterex.tooltip.view.GalteRexTooltipInjector,
    com.aa.swipe.galterex.tooltip.view.GalteRexTooltipViewInjector, com.aa.swipe.swipe.SwipeInjector,
    com.aa.swipe.swiper.view.pager.PagerInjector, com.aa.swipe.swlyalc.alcbomb.view.AlcBombFragmentInjector,
    spotlightui.SpotlightUiViewInjector, com.aa.swipe.ui.user.UserUiInjector, ViewComponent, GeneratedComponent {
}
