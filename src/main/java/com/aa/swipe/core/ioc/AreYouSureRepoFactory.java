package com.aa.swipe.core.ioc;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class AreYouSureRepoFactory implements c_2<OffensivePhrasesManager> {
  private final g_2<CoroutineScopeProvider> scopeManagerProvider;

  private final g_2<InteractionsRepository> interactionsRepoProvider;

  private AreYouSureRepoFactory(g_2<CoroutineScopeProvider> scopeManagerProvider,
      g_2<InteractionsRepository> interactionsRepoProvider) {
    this.scopeManagerProvider = scopeManagerProvider;
    this.interactionsRepoProvider = interactionsRepoProvider;
  }

  @Override
  public OffensivePhrasesManager get() {
    // Both dependencies are fetched on each call. The static method is named for a repository but
    // returns an OffensivePhrasesManager.
    return provideAreYouSureRepository(scopeManagerProvider.get(), interactionsRepoProvider.get());
  }

  /**
   * Being public and static, this can be called without a factory instance. The arguments must
   * follow the order AppModule declares.
   */
  public static OffensivePhrasesManager provideAreYouSureRepository(
      CoroutineScopeProvider scopeManager, InteractionsRepository interactionsRepo) {
    return f_2.d(AppModule.INSTANCE.provideAreYouSureRepository(scopeManager, interactionsRepo));
  }
}
