package com.aa.swipe.v3.itsamatch.di;

import com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModel;
import com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModelContract;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies an ItsAMatchViewModelContract from an optional override and the ItsAMatchViewModel
 * default, through ItsAMatchUseCaseModule.
 */
public final class MatchSummaryFactory implements c_2<ItsAMatchViewModelContract> {
  private final g_2<Optional<ItsAMatchViewModelContract>> overrideProvider;

  private final g_2<ItsAMatchViewModel> defaultProvider;

  private MatchSummaryFactory(g_2<Optional<ItsAMatchViewModelContract>> overrideProvider,
      g_2<ItsAMatchViewModel> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ItsAMatchViewModelContract get() {
    // Both providers are resolved on every call, even when the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static ItsAMatchViewModelContract provide(
      Optional<ItsAMatchViewModelContract> override, ItsAMatchViewModel defaultValue) {
    // The module's result passes through f_2.d before it is returned.
    return f_2.d(ItsAMatchUseCaseModule.Companion.provideItsAMatchViewModelContract(override, defaultValue));
  }
}
