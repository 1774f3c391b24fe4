package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushNotificationHandler;

/**
 * The only handler factory here without a PushHandler input. It needs just the notify, counts and
 * profile dependencies.
 */
public final class BasicPushHandlerFactory implements vt.c_2<PushNotificationHandler> {
  private final vt.g_2<NotificationClient> notifyClientProvider;

  private final vt.g_2<CountsProvider> countsProvider;

  private final vt.g_2<ProfileRepository> profileServiceProvider;

  private BasicPushHandlerFactory(vt.g_2<NotificationClient> notifyClientProvider,
      vt.g_2<CountsProvider> countsProvider,
      vt.g_2<ProfileRepository> profileServiceProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Taking three arguments means a four-argument companion method cannot be swapped in without a
   * compile error.
   */
  public static PushNotificationHandler createBasicPushHandler(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService) {
    return vt.f_2.d(PushHandlerFactory.Companion.provideBasicPushHandler(notifyClient, counts, profileService));
  }

  @Override
  public PushNotificationHandler get() {
    // Reads each field again on every call and caches nothing.
    return createBasicPushHandler(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get());
  }
}
