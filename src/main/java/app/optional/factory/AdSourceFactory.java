/*
 * Factory that yields an AdSource by handing an Optional<AdSource> and a DefaultAdSource, both
 * fetched from providers, to OverrideProviders.INSTANCE.provideAdSource. checkNotNullFromProvides
 * throws if that returns null, so callers of get never see null.
 */
package app.optional.factory;

import java.util.Optional;

import ads.AdSource;
import ads.DefaultAdSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdSourceFactory implements Factory<AdSource> {
  private final Provider<Optional<AdSource>> optionalProvider;

  private final Provider<DefaultAdSource> configProvider;

  public AdSourceFactory(Provider<Optional<AdSource>> optionalProvider,
      Provider<DefaultAdSource> configProvider) {
    this.optionalProvider = optionalProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AdSource get() {
    // Each call fetches fresh values from both providers; no result is kept between calls.
    return provideAdSource(optionalProvider.get(), configProvider.get());
  }

  /**
   * Reads no fields, so each call depends only on its arguments.
   */
  public static AdSource provideAdSource(Optional<AdSource> optional, DefaultAdSource config) {
    return Preconditions.checkNotNullFromProvides(OverrideProviders.INSTANCE.provideAdSource(optional, config));
  }
}
