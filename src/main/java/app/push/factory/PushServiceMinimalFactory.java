package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler2;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The only push-service factory here without a broadcast handler; it passes just the notification
 * client, counts and profile repository to providePushServiceMinimal.
 */
public final class PushServiceMinimalFactory implements c_2<PushHandler2> {
  private final g_2<NotificationClient> notifyClientProvider;

  private final g_2<CountsProvider> countsProvider;

  private final g_2<ProfileRepository> profileServiceProvider;

  private PushServiceMinimalFactory(g_2<NotificationClient> notifyClientProvider,
      g_2<CountsProvider> countsProvider,
      g_2<ProfileRepository> profileServiceProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public PushHandler2 get() {
    // Three providers, queried in field order on every call; nothing is cached between calls.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService) {
    return f_2.d(PushModule.Companion.providePushServiceMinimal(notifyClient, counts, profileService));
  }
}
