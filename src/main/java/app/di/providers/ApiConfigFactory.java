/*
 * Supplies ApiConfig by resolving a coroutine scope provider and a FirebaseRemoteConfig, then
 * asking the AppDataModule singleton to build the config from them.
 */
package app.di.providers;

import app.coroutine.scope.CoroutineScopeProvider;

import com.app.swipe.api.config.ApiConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiConfigFactory implements Factory<ApiConfig> {
  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private ApiConfigFactory(Provider<CoroutineScopeProvider> scopeProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.scopeProvider = scopeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ApiConfig get() {
    return newInstance(scopeProvider.get(), remoteConfigProvider.get());
  }

  public static ApiConfig newInstance(CoroutineScopeProvider scope,
      FirebaseRemoteConfig remoteConfig) {
    // AppDataModule is reached through its INSTANCE field, so no module object is held here; a
    // null config throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppDataModule.INSTANCE.provideApiConfig(scope, remoteConfig));
  }
}
