/*
 * Supplies the ResIdProvider binding. Each get call pulls the optional override and the default
 * religion title value from their providers and passes both to the module's companion function.
 * The result is checked to be non-null before it is returned.
 */
package com.aa.swipe.capturedenominations.di;

import java.util.Optional;

import app.profile2.ResIdProvider;
import app.profile2.ReligionTitleResId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DenominationOverrideFactory implements Factory<ResIdProvider> {
  private final Provider<Optional<ResIdProvider>> overrideProvider;

  private final Provider<ReligionTitleResId> defaultProvider;

  private DenominationOverrideFactory(
      Provider<Optional<ResIdProvider>> overrideProvider,
      Provider<ReligionTitleResId> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ResIdProvider get() {
    // Both providers are read on every call, so this factory caches nothing. Any reuse comes from
    // the providers themselves.
    return provideDenomination(overrideProvider.get(), defaultProvider.get());
  }

  public static ResIdProvider provideDenomination(Optional<ResIdProvider> override,
      ReligionTitleResId defaultValue) {
    // checkNotNullFromProvides throws if the module function returns null. A null binding
    // therefore fails here instead of further along.
    return Preconditions.checkNotNullFromProvides(DenominationModule.Companion.provideDenomination(override, defaultValue));
  }
}
