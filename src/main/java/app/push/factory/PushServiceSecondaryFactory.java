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
 * Resolves notification client, counts, profile repository and broadcast handler on each get() and
 * hands them to providePushServiceSecondary; differs from the Basic, Tertiary, Septenary and
 * Octonary factories only in that call.
 */
public final class PushServiceSecondaryFactory implements c_2<PushHandler2> {
  private final g_2<NotificationClient> notifyClientProvider;

  private final g_2<CountsProvider> countsProvider;

  private final g_2<ProfileRepository> profileServiceProvider;

  private final g_2<PushHandler> broadcastHandlerProvider;

  private PushServiceSecondaryFactory(g_2<NotificationClient> notifyClientProvider,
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
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // Every parameter has a distinct type, so swapping two arguments here fails to compile rather
    // than miswiring.
    return f_2.d(PushModule.Companion.providePushServiceSecondary(notifyClient, counts, profileService, broadcastHandler));
  }
}
