package app.optional.factory;

import java.util.Optional;

import ads.AdSource;
import ads.DefaultAdSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdSourceFactory implements Factory<AdSource> {
  /**
   * Holds no fields, so each call depends only on its arguments.
   */
  public static AdSource provideAdSource(Optional<AdSource> optional, DefaultAdSource config) {
    return Preconditions.checkNotNullFromProvides(OverrideProviders.INSTANCE.provideAdSource(optional, config));
  }
}
