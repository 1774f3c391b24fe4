/*
 * Dagger factory for ApplyAdvancedFilterFacade, created by
 * AdvancedFiltersModule.provideApplyFilterUseCase from a CoroutineScopeProvider, the
 * AdvancedFiltersRepository and the EntitlementFilterMapper. Unlike the observer, toggle and fetch
 * factories, it takes no AdvancedFiltersAccessUseCase; its inputs are the scope plus the
 * repository and the mapper.
 */
package advancedfilters.di;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade;
import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplyAdvancedFilterUseCaseFactory implements Factory<ApplyAdvancedFilterFacade> {
  private final AdvancedFiltersModule module;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<AdvancedFiltersRepository> filtersRepositoryProvider;

  private final Provider<EntitlementFilterMapper> advancedFiltersModelMapperProvider;

  private ApplyAdvancedFilterUseCaseFactory(AdvancedFiltersModule module,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<AdvancedFiltersRepository> filtersRepositoryProvider,
      Provider<EntitlementFilterMapper> advancedFiltersModelMapperProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.advancedFiltersModelMapperProvider = advancedFiltersModelMapperProvider;
  }

  @Override
  public ApplyAdvancedFilterFacade get() {
    // get() resolves the scope, then the repository, then the mapper, and throws if the module
    // returns null.
    return provideApplyFilterUseCase(module, scopeProvider.get(), filtersRepositoryProvider.get(), advancedFiltersModelMapperProvider.get());
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the three objects.
   */
  public static ApplyAdvancedFilterFacade provideApplyFilterUseCase(AdvancedFiltersModule instance,
      CoroutineScopeProvider scopeProvider, AdvancedFiltersRepository filtersRepository,
      EntitlementFilterMapper advancedFiltersModelMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplyFilterUseCase(scopeProvider, filtersRepository, advancedFiltersModelMapper));
  }
}
