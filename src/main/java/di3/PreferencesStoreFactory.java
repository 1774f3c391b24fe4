/*
 * Dagger factory for the LocaleProvider that DiModule.provideLocaleProvider builds from a
 * DataStoreUtil fetched on each get().
 */
package di3;

import di3.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesStoreFactory implements Factory<LocaleProvider> {
  private final Provider<DataStoreUtil> storeProvider;

  private PreferencesStoreFactory(Provider<DataStoreUtil> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LocaleProvider get() {
    return providePreferencesStore(storeProvider.get());
  }

  public static LocaleProvider providePreferencesStore(DataStoreUtil store) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideLocaleProvider(store));
  }
}
