/*
 * Supplies an ItsAMatchViewModelContract for injection. get obtains an optional contract override
 * and an ItsAMatchViewModel from two providers and forwards them to provide. provide returns
 * ItsAMatchUseCaseModule.provideItsAMatchViewModel's result after Dagger's null check.
 */
package com.aa.swipe.v3.itsamatch.di;

import com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModel;
import com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModelContract;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchSummaryFactory implements Factory<ItsAMatchViewModelContract> {
  /**
   * Optional override, passed to the module without any presence check here.
   */
  private final Provider<Optional<ItsAMatchViewModelContract>> overrideProvider;

  private final Provider<ItsAMatchViewModel> defaultProvider;

  private MatchSummaryFactory(Provider<Optional<ItsAMatchViewModelContract>> overrideProvider,
      Provider<ItsAMatchViewModel> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ItsAMatchViewModelContract get() {
    // The default view model is requested on every call, even when an override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Callable directly without providers; throws NullPointerException if the module returns null.
   */
  public static ItsAMatchViewModelContract provide(
      Optional<ItsAMatchViewModelContract> override, ItsAMatchViewModel defaultValue) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.checkNotNullFromProvides(ItsAMatchUseCaseModule.Companion.provideItsAMatchViewModel(override, defaultValue));
  }
}
