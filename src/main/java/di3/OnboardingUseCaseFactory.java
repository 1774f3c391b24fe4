/*
 * Dagger factory for the OnboardingStore that DiModule.provideOnboardingDomain builds from a
 * CoroutineScopeProvider and AppPreferences.
 */
package di3;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingUseCaseFactory implements Factory<OnboardingStore> {
  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<AppPreferences> appConfigurationProvider;

  private OnboardingUseCaseFactory(Provider<CoroutineScopeProvider> scopeProvider,
      Provider<AppPreferences> appConfigurationProvider) {
    this.scopeProvider = scopeProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public OnboardingStore get() {
    // The scope and then the preferences are fetched from their providers each time get() runs;
    // the factory holds no result.
    return provideOnboardingUseCase(scopeProvider.get(), appConfigurationProvider.get());
  }

  public static OnboardingStore provideOnboardingUseCase(CoroutineScopeProvider scope,
      AppPreferences appConfiguration) {
    // checkNotNullFromProvides turns a null module result into an exception.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideOnboardingDomain(scope, appConfiguration));
  }
}
