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
 * Four-dependency variant that routes to providePushServiceTertiary; the argument list matches the
 * Basic factory exactly.
 */
public final class PushServiceTertiaryFactory implements c_2<PushHandler2> {
  private final g_2<NotificationClient> notifyClientProvider;

  private final g_2<CountsProvider> countsProvider;

  private final g_2<ProfileRepository> profileServiceProvider;

  private final g_2<PushHandler> broadcastHandlerProvider;

  private PushServiceTertiaryFactory(g_2<NotificationClient> notifyClientProvider,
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
    // Nothing is cached here: each call queries all four providers again, in order, before
    // building.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  /**
   * Static so a caller already holding the four dependencies can build a handler without this
   * factory's providers.
   */
  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    return f_2.d(PushModule.Companion.providePushServiceTertiary(notifyClient, counts, profileService, broadcastHandler));
  }
}
