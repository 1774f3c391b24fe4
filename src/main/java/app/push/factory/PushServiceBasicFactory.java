package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushHandler2;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Same shape as the screen-based factories but without the screen-type map; resolves four
 * dependencies per get() call and passes them to providePushServiceBasic.
 */
public final class PushServiceBasicFactory implements c_2<PushHandler2> {
  private final g_2<NotificationClient> notifyClientProvider;

  private final g_2<CountsProvider> countsProvider;

  private final g_2<ProfileRepository> profileServiceProvider;

  private final g_2<PushHandler> broadcastHandlerProvider;

  private PushServiceBasicFactory(g_2<NotificationClient> notifyClientProvider,
      g_2<CountsProvider> countsProvider,
      g_2<ProfileRepository> profileServiceProvider,
      g_2<PushHandler> broadcastHandlerProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  @Override
  public PushHandler2 get() {
    // Providers are queried left to right on every call; an exception from one stops the rest.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    return f_2.d(PushModule.Companion.providePushServiceBasic(notifyClient, counts, profileService, broadcastHandler));
  }
}
