/*
 * get() pulls the Optional override and the default implementation from their providers on each
 * call and forwards both to the companion's createSelectionFacade. Nothing is stored between
 * calls.
 */
package com.aa.swipe.v3.corevalues.di;

import java.util.Optional;

import com.aa.swipe.v3.corevalues.domain.selection.facade.CoreValuesSelectionFacade;
import com.aa.swipe.v3.corevalues.domain.selection.facade.CoreValuesSelectionFacadeImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CoreValuesSelectionFacade from an optional override and the default implementation;
 * CoreValuesFacadeProviders.Companion decides which one is returned.
 */
public final class SelectionFacadeFactory implements Factory<CoreValuesSelectionFacade> {
  /**
   * The Optional may be empty, and it is forwarded unopened, so this class never inspects it.
   */
  private final Provider<Optional<CoreValuesSelectionFacade>> overrideProvider;

  private final Provider<CoreValuesSelectionFacadeImpl> defaultProvider;

  private SelectionFacadeFactory(
      Provider<Optional<CoreValuesSelectionFacade>> overrideProvider,
      Provider<CoreValuesSelectionFacadeImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CoreValuesSelectionFacade get() {
    return provideSelectionFacade(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the same selection can be made with values already in hand, without a factory
   * instance.
   */
  public static CoreValuesSelectionFacade provideSelectionFacade(
      Optional<CoreValuesSelectionFacade> override,
      CoreValuesSelectionFacadeImpl defaultFacade) {
    // A null from the companion raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CoreValuesFacadeProviders.Companion.createSelectionFacade(override, defaultFacade));
  }
}
