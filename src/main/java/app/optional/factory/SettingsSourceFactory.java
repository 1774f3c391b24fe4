package app.optional.factory;

import java.util.Optional;

import config.DefaultSettingsSource;
import config.SettingsSource;

import vt.c_2;
import vt.f_2;

public final class SettingsSourceFactory implements c_2<SettingsSource> {
  /**
   * Holds no fields, so each call depends only on its two arguments.
   */
  public static SettingsSource provideSettingsSource(Optional<SettingsSource> optional, DefaultSettingsSource settings) {
    return f_2.d(OverrideProviders.INSTANCE.provideSettingsSource(optional, settings));
  }
}
