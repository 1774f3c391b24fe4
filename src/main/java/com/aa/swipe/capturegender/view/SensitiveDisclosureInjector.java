package com.aa.swipe.capturegender.view;

import com.elvodex.network.id.SessionStore;
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider;

import vt.g_2;

/**
 * Writes straight into CaptureGenderFragment, so that field must stay visible within this package.
 */
public final class SensitiveDisclosureInjector {
  private final g_2<SessionStore> userIdProvider;

  private final g_2<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

  private SensitiveDisclosureInjector(g_2<SessionStore> userIdProvider,
      g_2<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider) {
    this.userIdProvider = userIdProvider;
    this.sensitiveDisclosureUseCaseProvider = sensitiveDisclosureUseCaseProvider;
  }

  /**
   * The value is stored as given; a null argument leaves the field null.
   */
  public static void injectSensitiveDisclosureUseCase(CaptureGenderFragment instance,
      HelpCenterUrlProvider sensitiveDisclosureUseCase) {
    instance.sensitiveDisclosureUseCase = sensitiveDisclosureUseCase;
  }
}
