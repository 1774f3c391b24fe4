/*
 * Builds the RateCardCalculationUseCase for Dagger. It collects app preferences, the rate card
 * repository, the discount repository, the UserSettingsManager, a coroutine scope provider and the
 * RateCardTimerCache, then calls RateCardModule.createRateCardCalculationUseCase. Three of those
 * types are the products of RateCardRepositoryFactory2, DiscountsRepositoryFactory and
 * DiscountTimerRepositoryFactory in this package. The static method rejects a null result.
 */
package app.ratecard.di;

import com.aa.swipe.ratecard.domain.RateCardCalculationUseCase;
import com.aa.swipe.ratecard.repositories.RateCardDiscountRepository;
import com.aa.swipe.ratecard.repositories.RateCardRepository;
import com.aa.swipe.ratecard.repositories.RateCardTimerCache;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.app.swipe.main.AppPreferences;

import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RateCardUseCaseFactory implements Factory<RateCardCalculationUseCase> {
  private final RateCardModule module;

  /**
   * The field is named for configuration, but its type is AppPreferences, and it is passed to the
   * module first.
   */
  private final Provider<AppPreferences> appConfigurationProvider;

  private final Provider<RateCardRepository> rateCardRepositoryProvider;

  private final Provider<RateCardDiscountRepository> rateCardDiscountsRepositoryProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider;

  private RateCardUseCaseFactory(RateCardModule module,
      Provider<AppPreferences> appConfigurationProvider,
      Provider<RateCardRepository> rateCardRepositoryProvider,
      Provider<RateCardDiscountRepository> rateCardDiscountsRepositoryProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<RateCardTimerCache> rateCardDiscountTimerRepositoryProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.rateCardRepositoryProvider = rateCardRepositoryProvider;
    this.rateCardDiscountsRepositoryProvider = rateCardDiscountsRepositoryProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.scopeProvider = scopeProvider;
    this.rateCardDiscountTimerRepositoryProvider = rateCardDiscountTimerRepositoryProvider;
  }

  @Override
  public RateCardCalculationUseCase get() {
    // Six providers are resolved on each get(). For any binding that Dagger leaves unscoped, each
    // call builds a new instance of that dependency before the use case is created.
    return provideRateCardUseCase(module, appConfigurationProvider.get(), rateCardRepositoryProvider.get(), rateCardDiscountsRepositoryProvider.get(), userSettingsManagerProvider.get(), scopeProvider.get(), rateCardDiscountTimerRepositoryProvider.get());
  }

  public static RateCardCalculationUseCase provideRateCardUseCase(RateCardModule instance,
      AppPreferences appConfiguration, RateCardRepository rateCardRepository,
      RateCardDiscountRepository rateCardDiscountsRepository,
      UserSettingsManager userSettingsManager, CoroutineScopeProvider scopeProvider,
      RateCardTimerCache rateCardDiscountTimerRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection fails here and no null use case is delivered.
    return Preconditions.checkNotNullFromProvides(instance.createRateCardCalculationUseCase(appConfiguration, rateCardRepository, rateCardDiscountsRepository, userSettingsManager, scopeProvider, rateCardDiscountTimerRepository));
  }
}
