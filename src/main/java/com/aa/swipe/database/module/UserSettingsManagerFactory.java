/*
 * Assembles a UserSettingsManager from a UserSettingsDao, a SessionStore and a
 * CoroutineScopeProvider through DatabaseModule.INSTANCE.provideUserSettingsManager. The
 * SessionStore is itself built from a UserSettingsDao, so resolving this binding through the
 * factories here reaches a UserSettingsDao twice: once directly and once via the SessionStore.
 * Whether both are the same object depends on that binding's scope. The finished
 * UserSettingsManager is an input to the TokenStore factory.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.elvodex.network.id.SessionStore;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import settings.dao.UserSettingsDao;

public final class UserSettingsManagerFactory implements Factory<UserSettingsManager> {
  private final Provider<UserSettingsDao> userSettingsDaoProvider;

  private final Provider<SessionStore> userIdProvider;

  private final Provider<CoroutineScopeProvider> coroutineScopeManagerProvider;

  private UserSettingsManagerFactory(Provider<UserSettingsDao> userSettingsDaoProvider,
      Provider<SessionStore> userIdProvider,
      Provider<CoroutineScopeProvider> coroutineScopeManagerProvider) {
    this.userSettingsDaoProvider = userSettingsDaoProvider;
    this.userIdProvider = userIdProvider;
    this.coroutineScopeManagerProvider = coroutineScopeManagerProvider;
  }

  @Override
  public UserSettingsManager get() {
    return provideUserSettingsManager(userSettingsDaoProvider.get(), userIdProvider.get(), coroutineScopeManagerProvider.get());
  }

  public static UserSettingsManager provideUserSettingsManager(UserSettingsDao userSettingsDao,
      SessionStore userId, CoroutineScopeProvider coroutineScopeManager) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserSettingsManager(userSettingsDao, userId, coroutineScopeManager));
  }
}
