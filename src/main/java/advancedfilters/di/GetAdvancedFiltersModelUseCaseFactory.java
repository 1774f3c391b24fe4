/*
 * Dagger factory for FetchSearchFiltersUseCase, the fetch input consumed by
 * AdvancedFiltersCoordinatorFactory. AdvancedFiltersModule.provideGetAdvancedFiltersModelUseCase
 * receives a CoroutineScopeProvider, the AdvancedFiltersRepository, the EntitlementFilterMapper
 * and an AdvancedFiltersAccessUseCase. get() resolves all four providers in that order on every
 * call, passes them positionally to the module and rejects a null result.
 */
package advancedfilters.di;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase;
import com.aa.swipe.advancedfilters.domain.FetchSearchFiltersUseCase;
import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetAdvancedFiltersModelUseCaseFactory implements Factory<FetchSearchFiltersUseCase> {
  private final AdvancedFiltersModule module;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<AdvancedFiltersRepository> filtersRepositoryProvider;

  private final Provider<EntitlementFilterMapper> advancedFiltersModelMapperProvider;

  private final Provider<AdvancedFiltersAccessUseCase> availableUseCaseProvider;

  private GetAdvancedFiltersModelUseCaseFactory(AdvancedFiltersModule module,
      Provider<CoroutineScopeProvider> scopeProvider,
      Provider<AdvancedFiltersRepository> filtersRepositoryProvider,
      Provider<EntitlementFilterMapper> advancedFiltersModelMapperProvider,
      Provider<AdvancedFiltersAccessUseCase> availableUseCaseProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.advancedFiltersModelMapperProvider = advancedFiltersModelMapperProvider;
    this.availableUseCaseProvider = availableUseCaseProvider;
  }

  @Override
  public FetchSearchFiltersUseCase get() {
    // Argument order here must match the static method: scope, repository, mapper, access use
    // case.
    return provideGetAdvancedFiltersModelUseCase(module, scopeProvider.get(), filtersRepositoryProvider.get(), advancedFiltersModelMapperProvider.get(), availableUseCaseProvider.get());
  }

  /**
   * Static form usable without a factory instance when the four dependencies are already resolved.
   */
  public static FetchSearchFiltersUseCase provideGetAdvancedFiltersModelUseCase(
      AdvancedFiltersModule instance, CoroutineScopeProvider scopeProvider,
      AdvancedFiltersRepository filtersRepository,
      EntitlementFilterMapper advancedFiltersModelMapper,
      AdvancedFiltersAccessUseCase availableUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAdvancedFiltersModelUseCase(scopeProvider, filtersRepository, advancedFiltersModelMapper, availableUseCase));
  }
}
