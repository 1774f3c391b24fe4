/*
 * Dagger factory for AdvancedFiltersUseCase, built by
 * AdvancedFiltersModule.provideInitializeAdvancedFiltersUseCase from a FetchSearchFiltersUseCase,
 * an InitializeAdvancedFiltersFromPreferencesUseCase and the AdvancedFiltersRepository. The
 * factories for those two use-case types also take an AdvancedFiltersRepository provider. Whether
 * all three end up holding one repository instance is therefore decided by how the providers are
 * scoped, not by this class, which caches nothing.
 */
package advancedfilters.di;

import com.aa.swipe.advancedfilters.domain.AdvancedFiltersUseCase;
import com.aa.swipe.advancedfilters.domain.FetchSearchFiltersUseCase;
import com.aa.swipe.advancedfilters.domain.InitializeAdvancedFiltersFromPreferencesUseCase;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvancedFiltersCoordinatorFactory implements Factory<AdvancedFiltersUseCase> {
  private final AdvancedFiltersModule module;

  private final Provider<FetchSearchFiltersUseCase> getAdvancedFiltersModelUseCaseProvider;

  private final Provider<InitializeAdvancedFiltersFromPreferencesUseCase> initializeAdvancedFiltersFromPreferencesUseCaseProvider;

  private final Provider<AdvancedFiltersRepository> advancedFiltersRepositoryProvider;

  private AdvancedFiltersCoordinatorFactory(AdvancedFiltersModule module,
      Provider<FetchSearchFiltersUseCase> getAdvancedFiltersModelUseCaseProvider,
      Provider<InitializeAdvancedFiltersFromPreferencesUseCase> initializeAdvancedFiltersFromPreferencesUseCaseProvider,
      Provider<AdvancedFiltersRepository> advancedFiltersRepositoryProvider) {
    this.module = module;
    this.getAdvancedFiltersModelUseCaseProvider = getAdvancedFiltersModelUseCaseProvider;
    this.initializeAdvancedFiltersFromPreferencesUseCaseProvider = initializeAdvancedFiltersFromPreferencesUseCaseProvider;
    this.advancedFiltersRepositoryProvider = advancedFiltersRepositoryProvider;
  }

  @Override
  public AdvancedFiltersUseCase get() {
    // The three providers are resolved in argument order: the fetch use case, then the preferences
    // initializer, then the repository.
    return provideInitializeAdvancedFiltersUseCase(module, getAdvancedFiltersModelUseCaseProvider.get(), initializeAdvancedFiltersFromPreferencesUseCaseProvider.get(), advancedFiltersRepositoryProvider.get());
  }

  public static AdvancedFiltersUseCase provideInitializeAdvancedFiltersUseCase(
      AdvancedFiltersModule instance, FetchSearchFiltersUseCase getAdvancedFiltersModelUseCase,
      InitializeAdvancedFiltersFromPreferencesUseCase initializeAdvancedFiltersFromPreferencesUseCase,
      AdvancedFiltersRepository advancedFiltersRepository) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeAdvancedFiltersUseCase(getAdvancedFiltersModelUseCase, initializeAdvancedFiltersFromPreferencesUseCase, advancedFiltersRepository));
  }
}
