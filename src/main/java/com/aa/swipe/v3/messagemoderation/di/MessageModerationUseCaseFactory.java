package com.aa.swipe.v3.messagemoderation.di;

import java.util.Optional;

import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCase;
import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCaseImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Every get() fetches both the override and the default, then passes them to the module method.
 */
public final class MessageModerationUseCaseFactory implements c_2<ConsentRequirementUseCase> {
  private final g_2<Optional<ConsentRequirementUseCase>> overrideProvider;

  private final g_2<ConsentRequirementUseCaseImpl> defaultProvider;

  private MessageModerationUseCaseFactory(
      g_2<Optional<ConsentRequirementUseCase>> overrideProvider,
      g_2<ConsentRequirementUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ConsentRequirementUseCase get() {
    // The default is requested even when an override is present.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the instance can be built from plain arguments without a provider.
   */
  public static ConsentRequirementUseCase createOverridden(
      Optional<ConsentRequirementUseCase> override, ConsentRequirementUseCaseImpl defaultImpl) {
    return f_2.d(MessageModerationModule.Companion.provideConsentRequirementUseCase(override, defaultImpl));
  }
}
