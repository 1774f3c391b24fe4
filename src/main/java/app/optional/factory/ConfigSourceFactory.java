package app.optional.factory;

import java.util.Optional;

import config.ConfigSource;
import config.DefaultConfigSource;

import vt.c_2;
import vt.f_2;

public final class ConfigSourceFactory implements c_2<ConfigSource> {
  /**
   * Holds no fields, so each call depends only on its two arguments.
   */
  public static ConfigSource provideConfigSource(Optional<ConfigSource> optional, DefaultConfigSource config) {
    return f_2.d(OverrideProviders.INSTANCE.provideConfigSource(optional, config));
  }
}
