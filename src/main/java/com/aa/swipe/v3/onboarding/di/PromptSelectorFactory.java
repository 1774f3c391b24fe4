/*
 * Supplies PromptSelector to Dagger from an optional override and a SelectPromptAction2 default.
 * Both are read on each get and forwarded by createOverridden to
 * OnboardingModule.Companion.providePromptSelector; checkNotNullFromProvides throws
 * NullPointerException if that returns null.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import onboarding.prompt.PromptSelector;
import onboarding.prompt.SelectPromptAction2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PromptSelectorFactory implements Factory<PromptSelector> {
  private final Provider<Optional<PromptSelector>> overrideProvider;

  private final Provider<SelectPromptAction2> defaultProvider;

  private PromptSelectorFactory(Provider<Optional<PromptSelector>> overrideProvider,
      Provider<SelectPromptAction2> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PromptSelector get() {
    // Both providers are queried before the module method decides, so the default is produced on
    // every call.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static PromptSelector createOverridden(Optional<PromptSelector> override,
      SelectPromptAction2 defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.providePromptSelector(override, defaultImpl));
  }
}
