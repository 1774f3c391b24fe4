package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;
import java.util.Map;

/**
 * Inter variant of the mapped handler, with the same five inputs as the other mapped factories.
 */
public final class MappedScreenTypesInterPushHandlerFactory implements vt.c_2<PushNotificationHandler> {
  private final vt.g_2<Map<String, NavMenuItem>> screenTypesProvider;

  private final vt.g_2<NotificationClient> notifyClientProvider;

  private final vt.g_2<CountsProvider> countsProvider;

  private final vt.g_2<ProfileRepository> profileServiceProvider;

  private final vt.g_2<PushHandler> broadcastHandlerProvider;

  private MappedScreenTypesInterPushHandlerFactory(
      vt.g_2<Map<String, NavMenuItem>> screenTypesProvider,
      vt.g_2<NotificationClient> notifyClientProvider,
      vt.g_2<CountsProvider> countsProvider,
      vt.g_2<ProfileRepository> profileServiceProvider,
      vt.g_2<PushHandler> broadcastHandlerProvider) {
    this.screenTypesProvider = screenTypesProvider;
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  /**
   * Only the companion method name separates this from the other mapped variants, because their
   * arguments have the same types.
   */
  public static PushNotificationHandler createMappedScreenTypesInterPushHandler(
      Map<String, NavMenuItem> screenTypes, NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    return vt.f_2.d(PushHandlerFactory.Companion.provideMappedScreenTypesInterPushHandler(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Every call fetches the map and the other dependencies anew, and this class keeps no handler.
    return createMappedScreenTypesInterPushHandler(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
