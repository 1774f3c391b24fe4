/*
 * Factory that turns the Optional<Settings> from its single provider into a Settings through
 * OverrideProviders.INSTANCE.provideSettings. Unlike the sibling factories it takes no default
 * object, and checkNotNullFromProvides throws if the call returns null.
 */
package app.optional.factory;

import java.util.Optional;

import settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsOptionalFactory implements Factory<Settings> {
  private final Provider<Optional<Settings>> optionalProvider;

  public SettingsOptionalFactory(Provider<Optional<Settings>> optionalProvider) {
    this.optionalProvider = optionalProvider;
  }

  @Override
  public Settings get() {
    // The provider is asked again on every call.
    return provideSettingsOptional(optionalProvider.get());
  }

  public static Settings provideSettingsOptional(Optional<Settings> optional) {
    return Preconditions.checkNotNullFromProvides(OverrideProviders.INSTANCE.provideSettings(optional));
  }
}
