package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;
import java.util.Map;

/**
 * Third mapped variant. Its parameters match the other mapped factories, so only the companion
 * method called sets it apart.
 */
public final class MappedScreenTypesThirdPushHandlerFactory implements vt.c_2<PushNotificationHandler> {
  private final vt.g_2<Map<String, NavMenuItem>> screenTypesProvider;

  private final vt.g_2<NotificationClient> notifyClientProvider;

  private final vt.g_2<CountsProvider> countsProvider;

  private final vt.g_2<ProfileRepository> profileServiceProvider;

  private final vt.g_2<PushHandler> broadcastHandlerProvider;

  private MappedScreenTypesThirdPushHandlerFactory(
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
   * Pairs with provideMappedScreenTypesThirdPushHandler. Changing the name to a sibling method
   * would still type-check.
   */
  public static PushNotificationHandler createMappedScreenTypesThirdPushHandler(
      Map<String, NavMenuItem> screenTypes, NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    return vt.f_2.d(PushHandlerFactory.Companion.provideMappedScreenTypesThirdPushHandler(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Fetches all five fields on each call. The String-keyed map goes through as returned by its
    // field.
    return createMappedScreenTypesThirdPushHandler(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
