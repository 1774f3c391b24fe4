/*
 * Dagger factory that takes an EvveTraRouterImpl from its provider on every get() and returns the
 * StateChangeListener that DiModule produces for it.
 */
package di3;

import app.gate.StateChangeListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes a EvveTraRouterImpl as a StateChangeListener through
 * DiModule.provideEvveTraNavigator.
 */
public final class PlaybookNavigatorFactory implements Factory<StateChangeListener> {
  private final Provider<EvveTraRouterImpl> evveTraRouterProvider;

  private PlaybookNavigatorFactory(Provider<EvveTraRouterImpl> evveTraRouterProvider) {
    this.evveTraRouterProvider = evveTraRouterProvider;
  }

  @Override
  public StateChangeListener get() {
    return providePlaybookNavigator(evveTraRouterProvider.get());
  }

  public static StateChangeListener providePlaybookNavigator(EvveTraRouterImpl router) {
    // checkNotNullFromProvides rejects a null listener; PlaybookRouterFactory takes the same
    // router type for the Navigator binding.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideEvveTraNavigator(router));
  }
}
