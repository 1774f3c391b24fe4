/*
 * Supplies a PromptInputSubmitter to Dagger from an optional override and a
 * SubmitPromptInputAction default. get() resolves both and calls providePromptInputSubmitter,
 * which forwards them to OnboardingModule.Companion and throws NullPointerException if the module
 * returns null.
 */
package com.aa.swipe.v3.onboarding.di;

import onboarding.prompt.PromptInputSubmitter;
import onboarding.prompt.SubmitPromptInputAction;

import java.util.Optional;

public final class OverridablePromptInputSubmitterFactory implements dagger.internal.Factory<PromptInputSubmitter> {
  private final dagger.internal.Provider<Optional<PromptInputSubmitter>> overrideProvider;

  private final dagger.internal.Provider<SubmitPromptInputAction> defaultProvider;

  private OverridablePromptInputSubmitterFactory(dagger.internal.Provider<Optional<PromptInputSubmitter>> overrideProvider,
      dagger.internal.Provider<SubmitPromptInputAction> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PromptInputSubmitter get() {
    return providePromptInputSubmitter(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Being static, it can be invoked directly with built instances. Once the module's result is
   * non-null, it is returned unchanged.
   */
  public static PromptInputSubmitter providePromptInputSubmitter(Optional<PromptInputSubmitter> override,
      SubmitPromptInputAction defaultUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.providePromptInputSubmitter(override, defaultUseCase));
  }
}
