package app.optional.factory;

import java.util.Optional;

import settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsOptionalFactory implements Factory<Settings> {
  /**
   * Unlike its sibling factories, this one passes no default alongside the optional.
   */
  public static Settings provideSettingsOptional(Optional<Settings> optional) {
    return Preconditions.checkNotNullFromProvides(OverrideProviders.INSTANCE.provideSettings(optional));
  }
}
