package com.aa.swipe.captureseeking.view;

import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider;
import com.elvodex.network.id.SessionStore;

import vt.g_2;

/**
 * The static method writes the field directly, so it must stay visible to this package.
 */
public final class SeekingFragmentMembersInjector {
  private final g_2<SessionStore> userIdProvider;

  private final g_2<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

  /**
   * Private; callers use only the static inject method.
   */
  private SeekingFragmentMembersInjector(
      g_2<SessionStore> userIdProv,
      g_2<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider) {
    this.userIdProvider = userIdProv;
    this.sensitiveDisclosureUseCaseProvider = sensitiveDisclosureUseCaseProvider;
  }

  public static void injectSensitiveDisclosureUseCase(
      CaptureSeekingFragment instance,
      HelpCenterUrlProvider sensitiveDisclosureUseCase) {
    // Stored as given, with no null check.
    instance.sensitiveDisclosureUseCase = sensitiveDisclosureUseCase;
  }
}
