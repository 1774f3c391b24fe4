/*
 * Dagger factory for ToggleFilterUseCase, produced by
 * AdvancedFiltersModule.provideUpdateFiltersUseCase from the AdvancedFiltersRepository, the
 * EntitlementFilterMapper and the AdvancedFiltersAccessUseCase. It takes the same three inputs, in
 * the same order, as the AdvancedFilterObserverUseCase factory. A change to that shared dependency
 * list therefore touches both factories.
 */
package advancedfilters.di;

import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase;
import com.aa.swipe.advancedfilters.domain.ToggleFilterUseCase;
import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvancedFiltersCountUseCaseFactory implements Factory<ToggleFilterUseCase> {
  private final AdvancedFiltersModule module;

  private final Provider<AdvancedFiltersRepository> filtersRepositoryProvider;

  private final Provider<EntitlementFilterMapper> advancedFiltersModelMapperProvider;

  private final Provider<AdvancedFiltersAccessUseCase> availableUseCaseProvider;

  private AdvancedFiltersCountUseCaseFactory(AdvancedFiltersModule module,
      Provider<AdvancedFiltersRepository> filtersRepositoryProvider,
      Provider<EntitlementFilterMapper> advancedFiltersModelMapperProvider,
      Provider<AdvancedFiltersAccessUseCase> availableUseCaseProvider) {
    this.module = module;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.advancedFiltersModelMapperProvider = advancedFiltersModelMapperProvider;
    this.availableUseCaseProvider = availableUseCaseProvider;
  }

  @Override
  public ToggleFilterUseCase get() {
    // Each call resolves all three providers anew and calls the module; this class holds no cached
    // ToggleFilterUseCase.
    return provideUpdateFiltersUseCase(module, filtersRepositoryProvider.get(), advancedFiltersModelMapperProvider.get(), availableUseCaseProvider.get());
  }

  public static ToggleFilterUseCase provideUpdateFiltersUseCase(AdvancedFiltersModule instance,
      AdvancedFiltersRepository filtersRepository,
      EntitlementFilterMapper advancedFiltersModelMapper,
      AdvancedFiltersAccessUseCase availableUseCase) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateFiltersUseCase(filtersRepository, advancedFiltersModelMapper, availableUseCase));
  }
}
