/*
 * Dagger factory that yields a Condition from an optional override and a DisabledOverride default.
 * get reads both providers, and provideUseCase hands them to UseCaseFactory.Companion.resolveFlag,
 * rejecting a null result through checkNotNullFromProvides.
 */
package com.aa.swipe.v3.sentencebuilder.di;

import com.aa.swipe.v3.sentencebuilder.domain.usecase.Condition;

import java.util.Optional;

import com.aa.swipe.v3.sentencebuilder.domain.usecase.DisabledOverride;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SentenceBuilderUseCaseFactory implements Factory<Condition> {
  private final Provider<Optional<Condition>> overrideProvider;

  private final Provider<DisabledOverride> defaultProvider;

  private SentenceBuilderUseCaseFactory(Provider<Optional<Condition>> overrideProvider,
      Provider<DisabledOverride> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public Condition get() {
    // Each call reads both providers, so this factory keeps no instance between calls.
    return provideUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static Condition provideUseCase(Optional<Condition> override, DisabledOverride default_) {
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.Companion.resolveFlag(override, default_));
  }
}
