/*
 * Each get() call reads both providers, then hands the Optional override and the default
 * implementation to the companion method and returns what it gives back after a null check. No
 * result is cached in this class, so reuse depends on the providers and the companion.
 */
package com.aa.swipe.v3.corevalues.di;

import java.util.Optional;

import com.aa.swipe.v3.corevalues.domain.explanation.facade.CoreValuesExplanationFacade;
import com.aa.swipe.v3.corevalues.domain.explanation.facade.CoreValuesExplanationFacadeImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CoreValuesExplanationFacade by passing an optional override and the default
 * implementation to CoreValuesFacadeProviders.Companion, which picks the result.
 */
public final class ExplanationFacadeFactory implements Factory<CoreValuesExplanationFacade> {
  private final Provider<Optional<CoreValuesExplanationFacade>> overrideProvider;

  private final Provider<CoreValuesExplanationFacadeImpl> defaultProvider;

  private ExplanationFacadeFactory(
      Provider<Optional<CoreValuesExplanationFacade>> overrideProvider,
      Provider<CoreValuesExplanationFacadeImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CoreValuesExplanationFacade get() {
    // The default is fetched on every call, even when the override Optional holds a value.
    return provideExplanationFacade(overrideProvider.get(), defaultProvider.get());
  }

  public static CoreValuesExplanationFacade provideExplanationFacade(
      Optional<CoreValuesExplanationFacade> override,
      CoreValuesExplanationFacadeImpl defaultFacade) {
    // Throws NullPointerException if the companion returns null.
    return Preconditions.checkNotNullFromProvides(CoreValuesFacadeProviders.Companion.createExplanationFacade(override, defaultFacade));
  }
}
