package di3;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore;

import app.coroutine.scope.CoroutineScopeProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the OnboardingStore that DiModule builds from a coroutine scope provider and app
 * preferences. Both providers are read on each get().
 */
public final class OnboardingUseCaseFactory implements c_2<OnboardingStore> {
  private final g_2<CoroutineScopeProvider> scopeProvider;

  private final g_2<AppPreferences> appConfigurationProvider;

  private OnboardingUseCaseFactory(g_2<CoroutineScopeProvider> scopeProvider,
      g_2<AppPreferences> appConfigurationProvider) {
    this.scopeProvider = scopeProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public OnboardingStore get() {
    return provideOnboardingUseCase(scopeProvider.get(), appConfigurationProvider.get());
  }

  public static OnboardingStore provideOnboardingUseCase(CoroutineScopeProvider scope,
      AppPreferences appConfiguration) {
    return f_2.d(DiModule.INSTANCE.provideOnboardingDomain(scope, appConfiguration));
  }
}
