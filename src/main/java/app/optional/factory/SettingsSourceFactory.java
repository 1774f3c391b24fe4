/*
 * Factory that supplies a SettingsSource by pulling an Optional<SettingsSource> and a
 * DefaultSettingsSource from its two providers and passing both to
 * OverrideProviders.INSTANCE.provideSettingsSource. checkNotNullFromProvides turns a null result
 * into an exception, so get returns only non-null values.
 */
package app.optional.factory;

import java.util.Optional;

import config.DefaultSettingsSource;
import config.SettingsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsSourceFactory implements Factory<SettingsSource> {
  private final Provider<Optional<SettingsSource>> optionalProvider;

  private final Provider<DefaultSettingsSource> settingsProvider;

  public SettingsSourceFactory(Provider<Optional<SettingsSource>> optionalProvider, Provider<DefaultSettingsSource> settingsProvider) {
    this.optionalProvider = optionalProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingsSource get() {
    // Fresh values come from both providers on each call; this factory stores no result.
    return provideSettingsSource(optionalProvider.get(), settingsProvider.get());
  }

  /**
   * Uses no fields, so each call depends only on its two arguments.
   */
  public static SettingsSource provideSettingsSource(Optional<SettingsSource> optional, DefaultSettingsSource settings) {
    return Preconditions.checkNotNullFromProvides(OverrideProviders.INSTANCE.provideSettingsSource(optional, settings));
  }
}
