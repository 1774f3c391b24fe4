/*
 * Dagger factory for an OffensivePhrasesManager: each get() resolves a CoroutineScopeProvider and
 * an InteractionsRepository and hands both to AppModule.provideAreYouSureRepository. The static
 * method does the work so it can also be called without a factory instance, and it rejects a null
 * result from AppModule.
 */
package com.aa.swipe.core.ioc;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AreYouSureRepoFactory implements Factory<OffensivePhrasesManager> {
  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<InteractionsRepository> interactionsRepoProvider;

  private AreYouSureRepoFactory(Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<InteractionsRepository> interactionsRepoProvider) {
    this.scopeManagerProvider = scopeManagerProvider;
    this.interactionsRepoProvider = interactionsRepoProvider;
  }

  /**
   * Nothing is stored here, so every call asks AppModule for a result again.
   */
  @Override
  public OffensivePhrasesManager get() {
    return provideAreYouSureRepository(scopeManagerProvider.get(), interactionsRepoProvider.get());
  }

  public static OffensivePhrasesManager provideAreYouSureRepository(
      CoroutineScopeProvider scopeManager, InteractionsRepository interactionsRepo) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAreYouSureRepository(scopeManager, interactionsRepo));
  }
}
