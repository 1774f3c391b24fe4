package com.aa.swipe.v3.sentencebuilder.di;

import com.aa.swipe.v3.sentencebuilder.domain.usecase.Condition;

import java.util.Optional;

import com.aa.swipe.v3.sentencebuilder.domain.usecase.DisabledOverride;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class SentenceBuilderUseCaseFactory implements c_2<Condition> {
  private final g_2<Optional<Condition>> overrideProvider;

  private final g_2<DisabledOverride> defaultProvider;

  private SentenceBuilderUseCaseFactory(g_2<Optional<Condition>> overrideProvider,
      g_2<DisabledOverride> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public Condition get() {
    // The DisabledOverride default is fetched on every call, even when an override is supplied.
    return provideUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static and instance-free, because the constructor is private.
   */
  public static Condition provideUseCase(Optional<Condition> override, DisabledOverride default_) {
    return f_2.d(UseCaseFactory.Companion.resolve(override, default_));
  }
}
