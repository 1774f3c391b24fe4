package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import onboarding.prompt.PromptSlotRemover;
import onboarding.prompt.RemovePromptSlotAction;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default is a RemovePromptSlotAction; the override is an optional PromptSlotRemover.
 */
public final class PromptSlotRemoverFactory implements c_2<PromptSlotRemover> {
  private final g_2<Optional<PromptSlotRemover>> overrideProvider;

  private final g_2<RemovePromptSlotAction> defaultProvider;

  private PromptSlotRemoverFactory(g_2<Optional<PromptSlotRemover>> overrideProvider,
      g_2<RemovePromptSlotAction> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PromptSlotRemover get() {
    // Both providers are called each time; neither value is cached here.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static PromptSlotRemover createOverridden(Optional<PromptSlotRemover> override,
      RemovePromptSlotAction defaultImpl) {
    return f_2.d(OnboardingModule.Companion.providePromptSlotRemover(override, defaultImpl));
  }
}
