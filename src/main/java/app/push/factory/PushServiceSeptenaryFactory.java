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
 * Four-dependency variant routing to providePushServiceSeptenary; it needs no screen-type map.
 */
public final class PushServiceSeptenaryFactory implements c_2<PushHandler2> {
  private final g_2<NotificationClient> notifyClientProvider;

  private final g_2<CountsProvider> countsProvider;

  private final g_2<ProfileRepository> profileServiceProvider;

  private final g_2<PushHandler> broadcastHandlerProvider;

  private PushServiceSeptenaryFactory(g_2<NotificationClient> notifyClientProvider,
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
    // Providers are asked again on every call, in declaration order; nothing is kept between
    // calls.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  /**
   * All four parameter types differ, so a swapped argument is a compile error.
   */
  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    return f_2.d(PushModule.Companion.providePushServiceSeptenary(notifyClient, counts, profileService, broadcastHandler));
  }
}
