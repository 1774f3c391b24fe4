/*
 * Dagger factory that assembles an AdvancedFilterObserverUseCase from three dependencies: the
 * AdvancedFiltersRepository, the EntitlementFilterMapper and the AdvancedFiltersAccessUseCase.
 * get() pulls each from its provider in that order and passes them positionally to
 * AdvancedFiltersModule.provideObserveFiltersUseCase, whose result must be non-null. The static
 * method does the same work for callers that already hold the three objects.
 */
package advancedfilters.di;

import com.aa.swipe.advancedfilters.domain.AdvancedFilterObserverUseCase;
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase;
import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvancedFilterObserverUseCaseFactory implements Factory<AdvancedFilterObserverUseCase> {
  private final AdvancedFiltersModule module;

  private final Provider<AdvancedFiltersRepository> filtersRepositoryProvider;

  private final Provider<EntitlementFilterMapper> advancedFiltersModelMapperProvider;

  private final Provider<AdvancedFiltersAccessUseCase> availableUseCaseProvider;

  private AdvancedFilterObserverUseCaseFactory(AdvancedFiltersModule module,
      Provider<AdvancedFiltersRepository> filtersRepositoryProvider,
      Provider<EntitlementFilterMapper> advancedFiltersModelMapperProvider,
      Provider<AdvancedFiltersAccessUseCase> availableUseCaseProvider) {
    this.module = module;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.advancedFiltersModelMapperProvider = advancedFiltersModelMapperProvider;
    this.availableUseCaseProvider = availableUseCaseProvider;
  }

  @Override
  public AdvancedFilterObserverUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked first, then the
    // mapper provider, then the access use case provider; any side effects of those providers
    // happen in that order.
    return provideObserveFiltersUseCase(module, filtersRepositoryProvider.get(), advancedFiltersModelMapperProvider.get(), availableUseCaseProvider.get());
  }

  public static AdvancedFilterObserverUseCase provideObserveFiltersUseCase(
      AdvancedFiltersModule instance, AdvancedFiltersRepository filtersRepository,
      EntitlementFilterMapper advancedFiltersModelMapper,
      AdvancedFiltersAccessUseCase availableUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveFiltersUseCase(filtersRepository, advancedFiltersModelMapper, availableUseCase));
  }
}
