/*
 * Produces a RateCardWorkScheduler for Dagger. Each get() reads the Context provider and passes
 * the Context to RateCardDataModule.createRateCardSettingsStore. The result is returned unchanged
 * unless it is null; in that case Preconditions.checkNotNullFromProvides throws a
 * NullPointerException.
 */
package app.ratecard.di;

import android.content.Context;

import com.aa.swipe.ratecard.domain.RateCardWorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalStoreUseCaseFactory implements Factory<RateCardWorkScheduler> {
  private final RateCardDataModule module;

  private final Provider<Context> contextProvider;

  private LocalStoreUseCaseFactory(RateCardDataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RateCardWorkScheduler get() {
    return provideLocalStoreUseCase(module, contextProvider.get());
  }

  public static RateCardWorkScheduler provideLocalStoreUseCase(RateCardDataModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createRateCardSettingsStore(context));
  }
}
