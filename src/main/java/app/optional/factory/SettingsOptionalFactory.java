package app.optional.factory;

import java.util.Optional;

import settings.Settings;

import vt.c_2;
import vt.f_2;

public final class SettingsOptionalFactory implements c_2<Settings> {
  /**
   * Unlike its sibling factories, this one passes no default alongside the optional.
   */
  public static Settings provideSettingsOptional(Optional<Settings> optional) {
    return f_2.d(OverrideProviders.INSTANCE.provideSettings(optional));
  }
}
