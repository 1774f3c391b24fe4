package di3;

import app.gate.StateChangeListener;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Exposes a EvveTraRouterImpl as a StateChangeListener through
 * DiModule.provideEvveTraNavigator.
 */
public final class PlaybookNavigatorFactory implements c_2<StateChangeListener> {
  private final g_2<EvveTraRouterImpl> evveTraRouterProvider;

  private PlaybookNavigatorFactory(g_2<EvveTraRouterImpl> evveTraRouterProvider) {
    this.evveTraRouterProvider = evveTraRouterProvider;
  }

  @Override
  public StateChangeListener get() {
    return providePlaybookNavigator(evveTraRouterProvider.get());
  }

  public static StateChangeListener providePlaybookNavigator(EvveTraRouterImpl router) {
    return f_2.d(DiModule.INSTANCE.provideEvveTraNavigator(router));
  }
}
