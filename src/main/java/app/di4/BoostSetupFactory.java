/*
 * Dagger factory building a PeriodicBoostScheduler from an Android Context through
 * BoostDomainModule.INSTANCE.provideSetupBoostUseCase; BoostStateFactory takes a provider of this
 * scheduler type.
 */
package app.di4;

import android.content.Context;

import com.app.swipe.boost.domain.PeriodicBoostScheduler;

public final class BoostSetupFactory implements dagger.internal.Factory<PeriodicBoostScheduler> {
  private final dagger.internal.Provider<Context> contextProvider;

  private BoostSetupFactory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PeriodicBoostScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static PeriodicBoostScheduler newInstance(Context context) {
    // A null module result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BoostDomainModule.INSTANCE.provideSetupBoostUseCase(context));
  }
}
