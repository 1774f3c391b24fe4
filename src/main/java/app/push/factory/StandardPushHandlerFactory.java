package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;

/**
 * Supplies the standard push handler from four dependencies: no map, no deep link.
 */
public final class StandardPushHandlerFactory implements vt.c_2<PushNotificationHandler> {
  private final vt.g_2<NotificationClient> notifyClientProvider;

  private final vt.g_2<CountsProvider> countsProvider;

  private final vt.g_2<ProfileRepository> profileServiceProvider;

  private final vt.g_2<PushHandler> broadcastHandlerProvider;

  private StandardPushHandlerFactory(
      vt.g_2<NotificationClient> notifyClientProvider,
      vt.g_2<CountsProvider> countsProvider,
      vt.g_2<ProfileRepository> profileServiceProvider,
      vt.g_2<PushHandler> broadcastHandlerProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  /**
   * Its signature matches both broadcast factories, so only the companion method name picks the
   * standard handler.
   */
  public static PushNotificationHandler createPushHandler(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    return vt.f_2.d(PushHandlerFactory.Companion.provideStandardPushHandler(notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Re-reads the four fields on every call, and nothing is kept between calls.
    return createPushHandler(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
