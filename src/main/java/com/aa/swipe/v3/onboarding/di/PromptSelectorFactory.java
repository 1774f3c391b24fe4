package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import onboarding.prompt.PromptSelector;
import onboarding.prompt.SelectPromptAction2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default here is a SelectPromptAction2; the override is an optional PromptSelector.
 */
public final class PromptSelectorFactory implements c_2<PromptSelector> {
  private final g_2<Optional<PromptSelector>> overrideProvider;

  private final g_2<SelectPromptAction2> defaultProvider;

  private PromptSelectorFactory(g_2<Optional<PromptSelector>> overrideProvider,
      g_2<SelectPromptAction2> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PromptSelector get() {
    // Both providers are called on every request, even when an override exists.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static PromptSelector createOverridden(Optional<PromptSelector> override,
      SelectPromptAction2 defaultImpl) {
    return f_2.d(OnboardingModule.Companion.providePromptSelector(override, defaultImpl));
  }
}
