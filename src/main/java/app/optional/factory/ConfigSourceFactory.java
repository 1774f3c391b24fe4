/*
 * Factory that creates a ConfigSource on each get: it takes an Optional<ConfigSource> and a
 * DefaultConfigSource from its providers and passes them to
 * OverrideProviders.INSTANCE.provideConfigSource. The result goes through
 * checkNotNullFromProvides, which throws rather than letting a null through.
 */
package app.optional.factory;

import java.util.Optional;

import config.ConfigSource;
import config.DefaultConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigSourceFactory implements Factory<ConfigSource> {
  private final Provider<Optional<ConfigSource>> optionalProvider;

  private final Provider<DefaultConfigSource> configProvider;

  public ConfigSourceFactory(Provider<Optional<ConfigSource>> optionalProvider,
      Provider<DefaultConfigSource> configProvider) {
    this.optionalProvider = optionalProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ConfigSource get() {
    // Both providers are queried on every call, so the result is not cached by this factory.
    return provideConfigSource(optionalProvider.get(), configProvider.get());
  }

  /**
   * Reads no fields, so each call depends only on its two arguments.
   */
  public static ConfigSource provideConfigSource(Optional<ConfigSource> optional, DefaultConfigSource config) {
    return Preconditions.checkNotNullFromProvides(OverrideProviders.INSTANCE.provideConfigSource(optional, config));
  }
}
