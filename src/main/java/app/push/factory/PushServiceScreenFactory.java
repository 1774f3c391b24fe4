package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushHandler2;
import java.util.Map;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds a PushHandler2 through PushModule.Companion.providePushServiceScreen, resolving its five
 * dependencies from the held provider fields each time get() is called.
 */
public final class PushServiceScreenFactory implements c_2<PushHandler2> {
  private final g_2<Map<String, NavMenuItem>> screenTypesProvider;

  private final g_2<NotificationClient> notifyClientProvider;

  private final g_2<CountsProvider> countsProvider;

  private final g_2<ProfileRepository> profileServiceProvider;

  private final g_2<PushHandler> broadcastHandlerProvider;

  private PushServiceScreenFactory(g_2<Map<String, NavMenuItem>> screenTypesProvider,
      g_2<NotificationClient> notifyClientProvider,
      g_2<CountsProvider> countsProvider,
      g_2<ProfileRepository> profileServiceProvider,
      g_2<PushHandler> broadcastHandlerProvider) {
    this.screenTypesProvider = screenTypesProvider;
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  @Override
  public PushHandler2 get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order;
    // if one throws, the later ones are not queried and nothing is built.
    return newInstance(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(Map<String, NavMenuItem> screenTypes,
      NotificationClient notifyClient, CountsProvider counts,
      ProfileRepository profileService, PushHandler broadcastHandler) {
    return f_2.d(PushModule.Companion.providePushServiceScreen(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }
}
