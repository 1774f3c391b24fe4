/*
 * Produces a GetProfileLayoutConfigUseCase from a ConfiguredProfileLayoutId. get() fetches that
 * input from its provider, and the static newInstance passes it to
 * UseCaseModule.Companion.provideDefaultCommonUseCase.
 */
package com.aa.swipe.v3.discovery.di;

import com.app.swipe.v3.common.usecases.ConfiguredProfileLayoutId;
import com.app.swipe.v3.common.usecases.GetProfileLayoutConfigUseCase;

public final class CommonUseCaseFactory implements dagger.internal.Factory<GetProfileLayoutConfigUseCase> {
  private final dagger.internal.Provider<ConfiguredProfileLayoutId> defaultProvider;

  private CommonUseCaseFactory(dagger.internal.Provider<ConfiguredProfileLayoutId> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetProfileLayoutConfigUseCase get() {
    return newInstance(defaultProvider.get());
  }

  public static GetProfileLayoutConfigUseCase newInstance(ConfiguredProfileLayoutId defaultImpl) {
    // A null from provideDefaultCommonUseCase is turned into a NullPointerException here, so get()
    // never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.provideDefaultCommonUseCase(defaultImpl));
  }
}
