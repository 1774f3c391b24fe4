/*
 * Supplies PromptSlotRemover to Dagger. get reads an optional override and a
 * RemovePromptSlotAction default, and createOverridden passes both to
 * OnboardingModule.Companion.providePromptSlotRemover. checkNotNullFromProvides rejects a null
 * result with NullPointerException.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import onboarding.prompt.PromptSlotRemover;
import onboarding.prompt.RemovePromptSlotAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PromptSlotRemoverFactory implements Factory<PromptSlotRemover> {
  private final Provider<Optional<PromptSlotRemover>> overrideProvider;

  private final Provider<RemovePromptSlotAction> defaultProvider;

  private PromptSlotRemoverFactory(Provider<Optional<PromptSlotRemover>> overrideProvider,
      Provider<RemovePromptSlotAction> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PromptSlotRemover get() {
    // Both values are fetched on every call, whether or not the Optional is empty.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Works on plain values, so it can run without a factory instance or providers.
   */
  public static PromptSlotRemover createOverridden(Optional<PromptSlotRemover> override,
      RemovePromptSlotAction defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.providePromptSlotRemover(override, defaultImpl));
  }
}
