/*
 * Supplies ConsentRequirementUseCase to Dagger. get fetches an optional override and the
 * ConsentRequirementUseCaseImpl default and hands both to createOverridden, which leaves the
 * choice to MessageModerationModule.Companion.provideConsentRequirementUseCase.
 * checkNotNullFromProvides throws NullPointerException on a null result, so get never returns
 * null.
 */
package com.aa.swipe.v3.messagemoderation.di;

import java.util.Optional;

import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCase;
import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MessageModerationUseCaseFactory implements Factory<ConsentRequirementUseCase> {
  private final Provider<Optional<ConsentRequirementUseCase>> overrideProvider;

  private final Provider<ConsentRequirementUseCaseImpl> defaultProvider;

  private MessageModerationUseCaseFactory(
      Provider<Optional<ConsentRequirementUseCase>> overrideProvider,
      Provider<ConsentRequirementUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ConsentRequirementUseCase get() {
    // Both providers are resolved on every call, before the module method picks, so the default is
    // built whichever value is returned.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static ConsentRequirementUseCase createOverridden(
      Optional<ConsentRequirementUseCase> override, ConsentRequirementUseCaseImpl defaultImpl) {
    return Preconditions.checkNotNullFromProvides(MessageModerationModule.Companion.provideConsentRequirementUseCase(override, defaultImpl));
  }
}
