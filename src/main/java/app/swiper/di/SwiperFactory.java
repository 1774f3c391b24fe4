package app.swiper.di;

import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase;
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository;
import com.aa.swipe.swiper.SearchResultInvalidateUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class SwiperFactory implements c_2<SearchResultInvalidateUseCase> {
  /**
   * Held directly rather than through a provider, so every get() uses this same module instance.
   */
  private final SwiperModule module;

  private final g_2<AdvancedFiltersAccessUseCase> advancedFiltersAvailableUseCaseProvider;

  private final g_2<AdvancedFiltersRepository> advancedFiltersRepositoryProvider;

  private SwiperFactory(SwiperModule module,
      g_2<AdvancedFiltersAccessUseCase> advancedFiltersAvailableUseCaseProvider,
      g_2<AdvancedFiltersRepository> advancedFiltersRepositoryProvider) {
    this.module = module;
    this.advancedFiltersAvailableUseCaseProvider = advancedFiltersAvailableUseCaseProvider;
    this.advancedFiltersRepositoryProvider = advancedFiltersRepositoryProvider;
  }

  @Override
  public SearchResultInvalidateUseCase get() {
    // Both providers are read on each get(); this factory caches nothing between calls.
    return provideSwiper(module, advancedFiltersAvailableUseCaseProvider.get(), advancedFiltersRepositoryProvider.get());
  }

  /**
   * Every parameter type differs, so swapping two arguments fails to compile instead of miswiring.
   */
  public static SearchResultInvalidateUseCase provideSwiper(SwiperModule instance,
      AdvancedFiltersAccessUseCase advancedFiltersAvailableUseCase,
      AdvancedFiltersRepository advancedFiltersRepository) {
    return f_2.d(instance.provideSwiper(advancedFiltersAvailableUseCase, advancedFiltersRepository));
  }
}
