package app.optional.factory;

import java.util.Optional;

import config.DefaultSettingsSource;
import config.SettingsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsSourceFactory implements Factory<SettingsSource> {
  /**
   * Holds no fields, so each call depends only on its two arguments.
   */
  public static SettingsSource provideSettingsSource(Optional<SettingsSource> optional, DefaultSettingsSource settings) {
    return Preconditions.checkNotNullFromProvides(OverrideProviders.INSTANCE.provideSettingsSource(optional, settings));
  }
}
