/*
 * Factory that produces a SearchResultInvalidateUseCase by calling provideSwiper on a stored
 * SwiperModule instance. On each get it fetches an AdvancedFiltersAccessUseCase and an
 * AdvancedFiltersRepository from their providers and passes them on. A null result makes
 * checkNotNullFromProvides throw.
 */
package app.swiper.di;

import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;
import com.aa.swipe.swiper.SearchResultInvalidateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SwiperFactory implements Factory<SearchResultInvalidateUseCase> {
  /**
   * Kept as a plain reference because the module's provideSwiper is an instance method.
   */
  private final SwiperModule module;

  private final Provider<AdvancedFiltersAccessUseCase> advancedFiltersAvailableUseCaseProvider;

  private final Provider<AdvancedFiltersRepository> advancedFiltersRepositoryProvider;

  /**
   * Private, so instances can only be created inside this class.
   */
  private SwiperFactory(SwiperModule module,
      Provider<AdvancedFiltersAccessUseCase> advancedFiltersAvailableUseCaseProvider,
      Provider<AdvancedFiltersRepository> advancedFiltersRepositoryProvider) {
    this.module = module;
    this.advancedFiltersAvailableUseCaseProvider = advancedFiltersAvailableUseCaseProvider;
    this.advancedFiltersRepositoryProvider = advancedFiltersRepositoryProvider;
  }

  @Override
  public SearchResultInvalidateUseCase get() {
    // Both providers are read on every call, use case first and then repository, by Java's
    // left-to-right argument order.
    return provideSwiper(module, advancedFiltersAvailableUseCaseProvider.get(), advancedFiltersRepositoryProvider.get());
  }

  /**
   * Static and reads no fields, so its result depends only on the module and the two values passed
   * in.
   */
  public static SearchResultInvalidateUseCase provideSwiper(SwiperModule instance,
      AdvancedFiltersAccessUseCase advancedFiltersAvailableUseCase,
      AdvancedFiltersRepository advancedFiltersRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSwiper(advancedFiltersAvailableUseCase, advancedFiltersRepository));
  }
}
