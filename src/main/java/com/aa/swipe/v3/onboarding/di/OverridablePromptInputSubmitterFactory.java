package com.aa.swipe.v3.onboarding.di;

import onboarding.prompt.PromptInputSubmitter;
import onboarding.prompt.SubmitPromptInputAction;

import java.util.Optional;

/**
 * Builds a PromptInputSubmitter. The optional override and the SubmitPromptInputAction default go
 * to OnboardingModule.Companion to be selected.
 */
public final class OverridablePromptInputSubmitterFactory implements vt.c_2<PromptInputSubmitter> {
  private final vt.g_2<Optional<PromptInputSubmitter>> overrideProvider;

  private final vt.g_2<SubmitPromptInputAction> defaultProvider;

  private OverridablePromptInputSubmitterFactory(vt.g_2<Optional<PromptInputSubmitter>> overrideProvider,
      vt.g_2<SubmitPromptInputAction> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PromptInputSubmitter get() {
    // SubmitPromptInputAction is obtained on every call, even when it is not the one returned.
    return providePromptInputSubmitter(overrideProvider.get(), defaultProvider.get());
  }

  public static PromptInputSubmitter providePromptInputSubmitter(Optional<PromptInputSubmitter> override,
      SubmitPromptInputAction defaultUseCase) {
    return vt.f_2.d(OnboardingModule.Companion.providePromptInputSubmitter(override, defaultUseCase));
  }
}
