/*
 * Supplies a PushNotificationHandler by passing a NotificationClient, a CountsProvider, a
 * ProfileRepository and a PushHandler to PushHandlerFactory.Companion.provideStandardPushHandler.
 * The constructor only stores the four providers. get() resolves them and delegates to
 * createPushHandler, whose null check guards the returned handler.
 */
package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;

public final class StandardPushHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  /**
   * Supplies the PushHandler passed last to the companion. It is read only when get() runs.
   */
  private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

  private StandardPushHandlerFactory(
      dagger.internal.Provider<NotificationClient> notifyClientProvider,
      dagger.internal.Provider<CountsProvider> countsProvider,
      dagger.internal.Provider<ProfileRepository> profileServiceProvider,
      dagger.internal.Provider<PushHandler> broadcastHandlerProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  public static PushNotificationHandler createPushHandler(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // The static method name createPushHandler does not match the companion method
    // provideStandardPushHandler, so search by the companion name when tracing this binding. A
    // null result throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideStandardPushHandler(notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Each call fetches all four values again in parameter order and caches nothing, so reuse
    // depends only on how the bindings are scoped.
    return createPushHandler(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
