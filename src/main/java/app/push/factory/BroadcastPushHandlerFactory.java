/*
 * Supplies a PushNotificationHandler from
 * PushHandlerFactory.Companion.provideBroadcastPushHandler, feeding it a NotificationClient, a
 * CountsProvider, a ProfileRepository and a PushHandler. The constructor only stores the four
 * providers, and get() reads them and delegates to the static create method.
 */
package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;

public final class BroadcastPushHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  /**
   * Supplies the PushHandler that goes last in the companion call. Its provider is read only when
   * get() runs, not at construction.
   */
  private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

  private BroadcastPushHandlerFactory(dagger.internal.Provider<NotificationClient> notifyClientProvider,
      dagger.internal.Provider<CountsProvider> countsProvider,
      dagger.internal.Provider<ProfileRepository> profileServiceProvider,
      dagger.internal.Provider<PushHandler> broadcastHandlerProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  public static PushNotificationHandler createBroadcastPushHandler(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // This static path can be called directly with ready instances, bypassing the providers. The
    // null check throws a NullPointerException if the companion yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideBroadcastPushHandler(notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Every call reads all four providers afresh and keeps no handler between calls. The arguments
    // go in the same order as the parameters of createBroadcastPushHandler.
    return createBroadcastPushHandler(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
