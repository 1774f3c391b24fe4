/*
 * Dagger factory for AvailableFiltersResetter: get() resolves an AdvancedFiltersAccessUseCase and
 * then the AdvancedFiltersRepository, and passes them to
 * AdvancedFiltersModule.provideResetFiltersUseCase. The static method does the same for callers
 * holding both objects. Like get(), it throws a NullPointerException if the module returns null.
 */
package advancedfilters.di;

import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase;
import com.aa.swipe.advancedfilters.domain.AvailableFiltersResetter;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FilterAvailabilityUseCaseFactory implements Factory<AvailableFiltersResetter> {
  private final AdvancedFiltersModule module;

  private final Provider<AdvancedFiltersAccessUseCase> availableUseCaseProvider;

  private final Provider<AdvancedFiltersRepository> advancedFiltersRepoProvider;

  private FilterAvailabilityUseCaseFactory(AdvancedFiltersModule module,
      Provider<AdvancedFiltersAccessUseCase> availableUseCaseProvider,
      Provider<AdvancedFiltersRepository> advancedFiltersRepoProvider) {
    this.module = module;
    this.availableUseCaseProvider = availableUseCaseProvider;
    this.advancedFiltersRepoProvider = advancedFiltersRepoProvider;
  }

  @Override
  public AvailableFiltersResetter get() {
    return provideResetFiltersUseCase(module, availableUseCaseProvider.get(), advancedFiltersRepoProvider.get());
  }

  /**
   * Dagger matches this binding by its return type, AvailableFiltersResetter, not by the factory
   * or method names.
   */
  public static AvailableFiltersResetter provideResetFiltersUseCase(AdvancedFiltersModule instance,
      AdvancedFiltersAccessUseCase availableUseCase,
      AdvancedFiltersRepository advancedFiltersRepo) {
    return Preconditions.checkNotNullFromProvides(instance.provideResetFiltersUseCase(availableUseCase, advancedFiltersRepo));
  }
}
