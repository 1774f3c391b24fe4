/*
 * Produces a ProfileVisibilityCheck. get() fetches an optional override and a
 * MessageInDiscoveryEnabledUseCase from their providers, and newInstance hands both to
 * UseCaseModule.Companion.overrideUseCaseP, throwing NullPointerException if it returns null.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.MessageInDiscoveryEnabledUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.ProfileVisibilityCheck;
import java.util.Optional;

/**
 * Yields a ProfileVisibilityCheck. Both the optional override and MessageInDiscoveryEnabledUseCase
 * reach overrideUseCaseP, which picks the result.
 */
public final class OverridableSortUseCaseFactory implements dagger.internal.Factory<ProfileVisibilityCheck> {
  /**
   * The override arrives as an Optional so that overrideUseCaseP can check for its presence.
   */
  private final dagger.internal.Provider<Optional<ProfileVisibilityCheck>> overrideProvider;

  private final dagger.internal.Provider<MessageInDiscoveryEnabledUseCase> defaultProvider;

  private OverridableSortUseCaseFactory(dagger.internal.Provider<Optional<ProfileVisibilityCheck>> overrideProvider,
      dagger.internal.Provider<MessageInDiscoveryEnabledUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ProfileVisibilityCheck get() {
    // The override provider is called first and the default provider second, both on each get(),
    // whatever overrideUseCaseP decides.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static ProfileVisibilityCheck newInstance(Optional<ProfileVisibilityCheck> override,
      MessageInDiscoveryEnabledUseCase defaultImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseP(override, defaultImpl));
  }
}
