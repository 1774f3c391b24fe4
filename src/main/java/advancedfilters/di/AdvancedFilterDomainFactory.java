/*
 * Dagger factory that builds an AdvancedFiltersAccessUseCase by resolving an AppPreferences and a
 * MemberBalanceManager from their providers and passing both to
 * AdvancedFiltersModule.provideAvailableUseCase. It keeps no result between calls, so each get()
 * asks both providers and the module again.
 */
package advancedfilters.di;

import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvancedFilterDomainFactory implements Factory<AdvancedFiltersAccessUseCase> {
  private final AdvancedFiltersModule module;

  private final Provider<AppPreferences> appConfigurationProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private AdvancedFilterDomainFactory(AdvancedFiltersModule module,
      Provider<AppPreferences> appConfigurationProvider,
      Provider<MemberBalanceManager> memberManagerProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public AdvancedFiltersAccessUseCase get() {
    return provideAvailableUseCase(module, appConfigurationProvider.get(), memberManagerProvider.get());
  }

  public static AdvancedFiltersAccessUseCase provideAvailableUseCase(AdvancedFiltersModule instance,
      AppPreferences appConfiguration, MemberBalanceManager memberManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this binding never hands a null to its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableUseCase(appConfiguration, memberManager));
  }
}
