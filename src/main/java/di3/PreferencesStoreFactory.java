package di3;

import locale.LocaleProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the LocaleProvider that DiModule builds from a DataStoreUtil.
 */
public final class PreferencesStoreFactory implements c_2<LocaleProvider> {
  private final g_2<DataStoreUtil> storeProvider;

  private PreferencesStoreFactory(g_2<DataStoreUtil> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LocaleProvider get() {
    return providePreferencesStore(storeProvider.get());
  }

  public static LocaleProvider providePreferencesStore(DataStoreUtil store) {
    return f_2.d(DiModule.INSTANCE.provideLocaleProvider(store));
  }
}
