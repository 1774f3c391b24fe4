/*
 * Dagger factory for SearchFiltersUseCase, made by
 * AdvancedFiltersModule.provideFilterAvailabilityUseCase from an AdvancedFiltersAccessUseCase, the
 * AdvancedFiltersRepository and a CoroutineScopeProvider. get() asks the three providers in that
 * order on every call and keeps nothing. The result is checked for null before it is returned.
 */
package advancedfilters.di;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase;
import com.aa.swipe.advancedfilters.domain.SearchFiltersUseCase;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FilterStateUseCaseFactory implements Factory<SearchFiltersUseCase> {
  private final AdvancedFiltersModule module;

  private final Provider<AdvancedFiltersAccessUseCase> availableUseCaseProvider;

  /**
   * Provider of the same AdvancedFiltersRepository type used by the other filter factories
   * alongside this one.
   */
  private final Provider<AdvancedFiltersRepository> repoProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private FilterStateUseCaseFactory(AdvancedFiltersModule module,
      Provider<AdvancedFiltersAccessUseCase> availableUseCaseProvider,
      Provider<AdvancedFiltersRepository> repoProvider,
      Provider<CoroutineScopeProvider> scopeProvider) {
    this.module = module;
    this.availableUseCaseProvider = availableUseCaseProvider;
    this.repoProvider = repoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SearchFiltersUseCase get() {
    return provideFilterAvailabilityUseCase(module, availableUseCaseProvider.get(), repoProvider.get(), scopeProvider.get());
  }

  /**
   * The binding is keyed by the return type SearchFiltersUseCase; the method name is only the
   * module's own name for it.
   */
  public static SearchFiltersUseCase provideFilterAvailabilityUseCase(
      AdvancedFiltersModule instance, AdvancedFiltersAccessUseCase availableUseCase,
      AdvancedFiltersRepository repo, CoroutineScopeProvider scopeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterAvailabilityUseCase(availableUseCase, repo, scopeProvider));
  }
}
