package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;

/**
 * Alt broadcast handler. Its inputs match BroadcastPushHandlerFactory and only the companion
 * method differs.
 */
public final class BroadcastPushHandlerAltFactory implements vt.c_2<PushNotificationHandler> {
  private final vt.g_2<NotificationClient> notifyClientProvider;

  private final vt.g_2<CountsProvider> countsProvider;

  private final vt.g_2<ProfileRepository> profileServiceProvider;

  private final vt.g_2<PushHandler> broadcastHandlerProvider;

  private BroadcastPushHandlerAltFactory(vt.g_2<NotificationClient> notifyClientProvider,
      vt.g_2<CountsProvider> countsProvider,
      vt.g_2<ProfileRepository> profileServiceProvider,
      vt.g_2<PushHandler> broadcastHandlerProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  /**
   * Must stay on provideBroadcastPushHandlerAlt. The non-alt method takes the same argument types.
   */
  public static PushNotificationHandler createBroadcastPushHandlerAlt(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    return vt.f_2.d(PushHandlerFactory.Companion.provideBroadcastPushHandlerAlt(notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Re-reads every field on each call, so this instance stores no handler.
    return createBroadcastPushHandlerAlt(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
