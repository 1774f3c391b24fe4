/*
 * Creates the SettingsManager from a SettingsDao and a CoroutineScopeProvider by delegating to
 * DatabaseModule.INSTANCE.provideSettingsManager. The SessionStore and TokenStore factories in
 * this package both take a SettingsManager, so this binding must resolve before either of them
 * can.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.settings.manager.SettingsManager;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import settings.dao.SettingsDao;

public final class SettingsManagerProvider implements Factory<SettingsManager> {
  private final Provider<SettingsDao> settingsDaoProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private SettingsManagerProvider(Provider<SettingsDao> settingsDaoProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider) {
    this.settingsDaoProvider = settingsDaoProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public SettingsManager get() {
    // The DAO provider is resolved before the scope provider, following argument order.
    return provideSettingsManager(settingsDaoProvider.get(), scopeManagerProvider.get());
  }

  public static SettingsManager provideSettingsManager(SettingsDao settingsDao,
      CoroutineScopeProvider scopeManager) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSettingsManager(settingsDao, scopeManager));
  }
}
