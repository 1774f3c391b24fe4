package app.ratecard.di;

import android.content.Context;

import com.aa.swipe.ratecard.domain.RateCardWorkScheduler;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Draws on RateCardDataModule and needs only a Context. The RateCardWorkScheduler comes from
 * createRateCardSettingsStore.
 */
public final class LocalStoreUseCaseFactory implements c_2<RateCardWorkScheduler> {
  private final RateCardDataModule module;

  private final g_2<Context> contextProvider;

  private LocalStoreUseCaseFactory(RateCardDataModule module, g_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RateCardWorkScheduler get() {
    // The Context is taken fresh from its provider on each call.
    return provideLocalStoreUseCase(module, contextProvider.get());
  }

  public static RateCardWorkScheduler provideLocalStoreUseCase(RateCardDataModule instance,
      Context context) {
    return f_2.d(instance.createRateCardSettingsStore(context));
  }
}
