package di3;

import app.gate.Navigator;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Exposes a EvveTraRouterImpl as a Navigator through DiModule.provideEvveTraRouter.
 */
public final class PlaybookRouterFactory implements c_2<Navigator> {
  private final g_2<EvveTraRouterImpl> evveTraRouterProvider;

  private PlaybookRouterFactory(g_2<EvveTraRouterImpl> evveTraRouterProvider) {
    this.evveTraRouterProvider = evveTraRouterProvider;
  }

  @Override
  public Navigator get() {
    return providePlaybookRouter(evveTraRouterProvider.get());
  }

  public static Navigator providePlaybookRouter(EvveTraRouterImpl router) {
    return f_2.d(DiModule.INSTANCE.provideEvveTraRouter(router));
  }
}
