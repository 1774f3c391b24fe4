/*
 * Holds providers for the help center URL provider and the app preferences. Its two static helpers
 * each write one of those straight into a CaptureDenominationsFragment field. The two helpers
 * touch different fields, so either order leaves the same result.
 */
package com.aa.swipe.capturedenominations.view;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider;

import dagger.internal.Provider;

public final class DenominationsMembersFactory {
  private final Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

  private final Provider<AppPreferences> appConfigurationProvider;

  /**
   * The constructor is private, so no outside code can create an instance.
   */
  private DenominationsMembersFactory(
      Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider,
      Provider<AppPreferences> appConfigurationProvider) {
    this.sensitiveDisclosureUseCaseProvider = sensitiveDisclosureUseCaseProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static void injectAppConfiguration(CaptureDenominationsFragment instance,
      AppPreferences appConfiguration) {
    // A direct field write, so appConfiguration must be visible in this package.
    instance.appConfiguration = appConfiguration;
  }

  public static void injectSensitiveDisclosureUseCase(CaptureDenominationsFragment instance,
      HelpCenterUrlProvider sensitiveDisclosureUseCase) {
    // sensitiveDisclosureUseCase holds a HelpCenterUrlProvider, matching the provider type above.
    instance.sensitiveDisclosureUseCase = sensitiveDisclosureUseCase;
  }
}
