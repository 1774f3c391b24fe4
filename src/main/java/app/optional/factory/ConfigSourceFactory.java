package app.optional.factory;

import java.util.Optional;

import config.ConfigSource;
import config.DefaultConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigSourceFactory implements Factory<ConfigSource> {
  /**
   * Holds no fields, so each call depends only on its two arguments.
   */
  public static ConfigSource provideConfigSource(Optional<ConfigSource> optional, DefaultConfigSource config) {
    return Preconditions.checkNotNullFromProvides(OverrideProviders.INSTANCE.provideConfigSource(optional, config));
  }
}
