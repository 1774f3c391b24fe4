/*
 * Sets the help-center URL provider on a CaptureGenderFragment by writing the fragment's field
 * directly. The class also holds providers for the session store and that URL provider.
 */
package com.aa.swipe.capturegender.view;

import com.elvodex.network.id.SessionStore;
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider;

import dagger.internal.Provider;

public final class SensitiveDisclosureInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

  private SensitiveDisclosureInjector(Provider<SessionStore> userIdProvider,
      Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider) {
    this.userIdProvider = userIdProvider;
    this.sensitiveDisclosureUseCaseProvider = sensitiveDisclosureUseCaseProvider;
  }

  /**
   * Plain field assignment, so the field must be visible from this package, and a null argument is
   * stored as is.
   */
  public static void injectSensitiveDisclosureUseCase(CaptureGenderFragment instance,
      HelpCenterUrlProvider sensitiveDisclosureUseCase) {
    instance.sensitiveDisclosureUseCase = sensitiveDisclosureUseCase;
  }
}
