package app.push.factory;

import com.elvodex.network.id.SessionStore;
import com.aa.swipe.push.domain.PushMessageHandler;
import app.push2.PushItemRepository;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the PushMessageHandler from the push item repository and the session store via
 * providePushHistoryInteractor.
 */
public final class PushHistoryInteractorFactory implements c_2<PushMessageHandler> {
  private final g_2<PushItemRepository> pushHistoryRepoProvider;

  private final g_2<SessionStore> userIdProvider;

  private PushHistoryInteractorFactory(g_2<PushItemRepository> pushHistoryRepoProvider,
      g_2<SessionStore> userIdProvider) {
    this.pushHistoryRepoProvider = pushHistoryRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public PushMessageHandler get() {
    // The repository provider is queried before the session store provider; a failure in the first
    // skips the second.
    return newInstance(pushHistoryRepoProvider.get(), userIdProvider.get());
  }

  public static PushMessageHandler newInstance(PushItemRepository pushHistoryRepo,
      SessionStore userId) {
    return f_2.d(PushModule.Companion.providePushHistoryInteractor(pushHistoryRepo, userId));
  }
}
