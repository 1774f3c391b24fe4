package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.NotificationPermissionHandler;
import com.aa.swipe.v3.interstitial.domain.NotifyPermissionCondition;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies a NotificationPermissionHandler from an optional override and the
 * NotifyPermissionCondition default, through the interstitial DI module.
 */
public final class InterstitialLimitFactory implements c_2<NotificationPermissionHandler> {
  private final g_2<Optional<NotificationPermissionHandler>> overrideProvider;

  private final g_2<NotifyPermissionCondition> defaultProvider;

  private InterstitialLimitFactory(
      g_2<Optional<NotificationPermissionHandler>> overrideProvider,
      g_2<NotifyPermissionCondition> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public NotificationPermissionHandler get() {
    // Both providers are resolved on every call, even when the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static NotificationPermissionHandler provide(
      Optional<NotificationPermissionHandler> override,
      NotifyPermissionCondition defaultValue) {
    // The module's result passes through f_2.d before it is returned.
    return f_2.d(InterstitialDiModule.Companion.provideNotificationPermissionHandler(override, defaultValue));
  }
}
