/*
 * Supplies a SessionStore built by DatabaseModule.INSTANCE.provideUserId from a UserSettingsDao, a
 * SettingsManager and a CoroutineScopeProvider. get() resolves the three providers in that order
 * and passes them to the static method, which null-checks the result. UserSettingsManagerFactory
 * in this package takes a SessionStore, so this binding resolves before the user settings manager.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.settings.manager.SettingsManager;
import com.elvodex.network.id.SessionStore;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import settings.dao.UserSettingsDao;

public final class UserIdFactory implements Factory<SessionStore> {
  private final Provider<UserSettingsDao> userSettingsDaoProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private UserIdFactory(Provider<UserSettingsDao> userSettingsDaoProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider) {
    this.userSettingsDaoProvider = userSettingsDaoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.scopeManagerProvider = scopeManagerProvider;
  }

  @Override
  public SessionStore get() {
    return provideUserId(userSettingsDaoProvider.get(), settingsManagerProvider.get(), scopeManagerProvider.get());
  }

  public static SessionStore provideUserId(UserSettingsDao userSettingsDao,
      SettingsManager settingsManager, CoroutineScopeProvider scopeManager) {
    // A null SessionStore from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserId(userSettingsDao, settingsManager, scopeManager));
  }
}
