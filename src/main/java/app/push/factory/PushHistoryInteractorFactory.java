/*
 * Builds a PushMessageHandler from a PushItemRepository and a SessionStore, which it gets from two
 * stored providers. get() resolves both providers and passes them to newInstance. newInstance
 * calls PushModule.Companion.providePushHistoryInteractor and checks the result for null, so it
 * can also be called directly with arguments that already exist.
 */
package app.push.factory;

import com.elvodex.network.id.SessionStore;
import com.aa.swipe.push.domain.PushMessageHandler;
import app.push2.PushItemRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushHistoryInteractorFactory implements Factory<PushMessageHandler> {
  private final Provider<PushItemRepository> pushHistoryRepoProvider;

  private final Provider<SessionStore> userIdProvider;

  private PushHistoryInteractorFactory(Provider<PushItemRepository> pushHistoryRepoProvider,
      Provider<SessionStore> userIdProvider) {
    this.pushHistoryRepoProvider = pushHistoryRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public PushMessageHandler get() {
    // Both providers are resolved again on every call, the repository first and then the session
    // store, because Java evaluates arguments left to right. Nothing is cached here.
    return newInstance(pushHistoryRepoProvider.get(), userIdProvider.get());
  }

  public static PushMessageHandler newInstance(PushItemRepository pushHistoryRepo,
      SessionStore userId) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller gets either a handler or an exception.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushHistoryInteractor(pushHistoryRepo, userId));
  }
}
