/*
 * Assigns a HelpCenterUrlProvider into a CaptureSeekingFragment's sensitiveDisclosureUseCase field
 * through a static setter that needs no instance of this class.
 */
package com.aa.swipe.captureseeking.view;

import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class SeekingFragmentMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

  private SeekingFragmentMembersInjector(
      Provider<SessionStore> userIdProv,
      Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider) {
    this.userIdProvider = userIdProv;
    this.sensitiveDisclosureUseCaseProvider = sensitiveDisclosureUseCaseProvider;
  }

  /**
   * Plain field write with no null check; the field must stay reachable from this package for this
   * to compile.
   */
  public static void injectSensitiveDisclosureUseCase(
      CaptureSeekingFragment instance,
      HelpCenterUrlProvider sensitiveDisclosureUseCase) {
    instance.sensitiveDisclosureUseCase = sensitiveDisclosureUseCase;
  }
}
