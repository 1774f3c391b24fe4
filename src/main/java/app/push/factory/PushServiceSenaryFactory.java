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
 * Five-dependency variant that hands the screen-type map and the four shared dependencies to
 * providePushServiceSenary.
 */
public final class PushServiceSenaryFactory implements c_2<PushHandler2> {
  private final g_2<Map<String, NavMenuItem>> screenTypesProvider;

  private final g_2<NotificationClient> notifyClientProvider;

  private final g_2<CountsProvider> countsProvider;

  private final g_2<ProfileRepository> profileServiceProvider;

  private final g_2<PushHandler> broadcastHandlerProvider;

  private PushServiceSenaryFactory(g_2<Map<String, NavMenuItem>> screenTypesProvider,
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
    // Each get() re-queries every provider left to right and builds from those results; an
    // exception from one means no handler is built.
    return newInstance(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  /**
   * Static, so it can be called with dependencies obtained elsewhere.
   */
  public static PushHandler2 newInstance(Map<String, NavMenuItem> screenTypes,
      NotificationClient notifyClient, CountsProvider counts,
      ProfileRepository profileService, PushHandler broadcastHandler) {
    return f_2.d(PushModule.Companion.providePushServiceSenary(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }
}
