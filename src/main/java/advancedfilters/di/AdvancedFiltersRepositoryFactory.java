/*
 * Dagger factory that builds the AdvancedFiltersRepository, a type that eight sibling factories
 * take as an input. AdvancedFiltersModule.provideAdvancedFiltersRepository receives a
 * CoroutineScopeProvider, a ProfileRepo, a SearchFiltersMapper and a FilterTranslator. The mapper
 * and translator are the types made by AdvancedFilterMapperFactory and
 * TranslateFilterOptionsUseCaseFactory. Since get() keeps no cache, sharing one repository across
 * the use cases relies on how this binding is scoped.
 */
package advancedfilters.di;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.advancedfilters.domain.FilterTranslator;
import com.aa.swipe.advancedfilters.mapper.SearchFiltersMapper;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;
import com.aa.swipe.network.domains.profile.repo.ProfileRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvancedFiltersRepositoryFactory implements Factory<AdvancedFiltersRepository> {
  private final AdvancedFiltersModule module;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<ProfileRepo> affinityProfileRepoProvider;

  private final Provider<SearchFiltersMapper> advancedFilterMapperProvider;

  private final Provider<FilterTranslator> translateDenominationFilterOptionsUseCaseProvider;

  private AdvancedFiltersRepositoryFactory(AdvancedFiltersModule module,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<ProfileRepo> affinityProfileRepoProvider,
      Provider<SearchFiltersMapper> advancedFilterMapperProvider,
      Provider<FilterTranslator> translateDenominationFilterOptionsUseCaseProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.affinityProfileRepoProvider = affinityProfileRepoProvider;
    this.advancedFilterMapperProvider = advancedFilterMapperProvider;
    this.translateDenominationFilterOptionsUseCaseProvider = translateDenominationFilterOptionsUseCaseProvider;
  }

  @Override
  public AdvancedFiltersRepository get() {
    // Providers are resolved in order (scope, profile repo, filter mapper, translator) before the
    // module method runs, and each call repeats all four lookups.
    return provideAdvancedFiltersRepository(module, scopeProvider.get(), affinityProfileRepoProvider.get(), advancedFilterMapperProvider.get(), translateDenominationFilterOptionsUseCaseProvider.get());
  }

  public static AdvancedFiltersRepository provideAdvancedFiltersRepository(
      AdvancedFiltersModule instance, CoroutineScopeProvider scopeProvider,
      ProfileRepo affinityProfileRepo, SearchFiltersMapper advancedFilterMapper,
      FilterTranslator translateDenominationFilterOptionsUseCase) {
    // A null repository from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvancedFiltersRepository(scopeProvider, affinityProfileRepo, advancedFilterMapper, translateDenominationFilterOptionsUseCase));
  }
}
