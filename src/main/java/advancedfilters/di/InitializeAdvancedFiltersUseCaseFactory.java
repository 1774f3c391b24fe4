/*
 * Dagger factory for InitializeAdvancedFiltersFromPreferencesUseCase, the second input of
 * AdvancedFiltersCoordinatorFactory. AdvancedFiltersModule.provideInitializeFromPreferencesUseCase
 * builds it from a ProfileSettingsCache, the AdvancedFiltersRepository and the
 * EntitlementFilterMapper. get() resolves them in that order each time it is called and throws a
 * NullPointerException if the module returns null.
 */
package advancedfilters.di;

import com.aa.swipe.advancedfilters.domain.InitializeAdvancedFiltersFromPreferencesUseCase;
import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;
import com.aa.swipe.v3.preferences.domain.facade.ProfileSettingsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitializeAdvancedFiltersUseCaseFactory implements Factory<InitializeAdvancedFiltersFromPreferencesUseCase> {
  private final AdvancedFiltersModule module;

  /**
   * Provider of the ProfileSettingsCache passed to the module as its first argument.
   */
  private final Provider<ProfileSettingsCache> preferenceSettingsFacadeProvider;

  private final Provider<AdvancedFiltersRepository> advancedFiltersRepositoryProvider;

  private final Provider<EntitlementFilterMapper> mapperProvider;

  private InitializeAdvancedFiltersUseCaseFactory(AdvancedFiltersModule module,
      Provider<ProfileSettingsCache> preferenceSettingsFacadeProvider,
      Provider<AdvancedFiltersRepository> advancedFiltersRepositoryProvider,
      Provider<EntitlementFilterMapper> mapperProvider) {
    this.module = module;
    this.preferenceSettingsFacadeProvider = preferenceSettingsFacadeProvider;
    this.advancedFiltersRepositoryProvider = advancedFiltersRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InitializeAdvancedFiltersFromPreferencesUseCase get() {
    return provideInitializeFromPreferencesUseCase(module, preferenceSettingsFacadeProvider.get(), advancedFiltersRepositoryProvider.get(), mapperProvider.get());
  }

  public static InitializeAdvancedFiltersFromPreferencesUseCase provideInitializeFromPreferencesUseCase(
      AdvancedFiltersModule instance, ProfileSettingsCache preferenceSettingsFacade,
      AdvancedFiltersRepository advancedFiltersRepository, EntitlementFilterMapper mapper) {
    // The null check runs here, so a module method that returns null fails at the moment get() or
    // this method is called, not later when the use case is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeFromPreferencesUseCase(preferenceSettingsFacade, advancedFiltersRepository, mapper));
  }
}
