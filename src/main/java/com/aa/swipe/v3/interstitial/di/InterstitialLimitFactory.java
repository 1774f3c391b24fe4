/*
 * Produces a NotificationPermissionHandler for injection. get obtains an optional handler override
 * and a NotifyPermissionCondition from its two providers and forwards both to provide. provide
 * returns InterstitialDiModule.provideNotifyPermissionCondition's result once Dagger's null check
 * passes.
 */
package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.NotificationPermissionHandler;
import com.aa.swipe.v3.interstitial.domain.NotifyPermissionCondition;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialLimitFactory implements Factory<NotificationPermissionHandler> {
  /**
   * Optional override; no presence check happens here before delegation.
   */
  private final Provider<Optional<NotificationPermissionHandler>> overrideProvider;

  private final Provider<NotifyPermissionCondition> defaultProvider;

  private InterstitialLimitFactory(
      Provider<Optional<NotificationPermissionHandler>> overrideProvider,
      Provider<NotifyPermissionCondition> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public NotificationPermissionHandler get() {
    // Each call fetches fresh values from both providers, so the default is built even when the
    // override holds a value.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Usable directly, bypassing providers; a null module result raises NullPointerException.
   */
  public static NotificationPermissionHandler provide(
      Optional<NotificationPermissionHandler> override,
      NotifyPermissionCondition defaultValue) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.checkNotNullFromProvides(InterstitialDiModule.Companion.provideNotifyPermissionCondition(override, defaultValue));
  }
}
