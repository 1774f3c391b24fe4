/*
 * Dagger factory that resolves an EvveTraRouterImpl on each get() and returns the Navigator that
 * DiModule.provideEvveTraRouter makes from it.
 */
package di3;

import app.gate.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes a EvveTraRouterImpl as a Navigator through DiModule.provideEvveTraRouter.
 */
public final class PlaybookRouterFactory implements Factory<Navigator> {
  private final Provider<EvveTraRouterImpl> evveTraRouterProvider;

  private PlaybookRouterFactory(Provider<EvveTraRouterImpl> evveTraRouterProvider) {
    this.evveTraRouterProvider = evveTraRouterProvider;
  }

  @Override
  public Navigator get() {
    return providePlaybookRouter(evveTraRouterProvider.get());
  }

  public static Navigator providePlaybookRouter(EvveTraRouterImpl router) {
    // A null from the module throws here rather than being injected as a Navigator.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideEvveTraRouter(router));
  }
}
