package app.di.providers;

import app.coroutine.scope.CoroutineScopeProvider;

import com.app.swipe.api.config.ApiConfig;

import nr.i_2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class ApiConfigFactory implements c_2<ApiConfig> {
  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<i_2> remoteConfigProvider;

  private ApiConfigFactory(g_2<CoroutineScopeProvider> scopeProvider,
      g_2<i_2> remoteConfigProvider) {
    this.scopeProvider = scopeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ApiConfig get() {
    // The scope is resolved before remoteConfig, and the config is requested from AppDataModule
    // again on every call.
    return newInstance(scopeProvider.get(), remoteConfigProvider.get());
  }

  public static ApiConfig newInstance(CoroutineScopeProvider scope,
      i_2 remoteConfig) {
    return f_2.d(AppDataModule.INSTANCE.provideApiConfig(scope, remoteConfig));
  }
}
