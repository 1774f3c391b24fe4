package app.di.providers;

import android.content.Context;

import com.aa.swipe.image.CoilImageLoader;
import com.aa.swipe.network.domains.profile.service.AffinityProfileService;
import com.aa.swipe.reactions.repository.ReactionsRepository;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class ReactionsRepositoryFactory implements c_2<ReactionsRepository> {
  private final g_2<Context> contextProvider;

  private final g_2<CoilImageLoader> imageLoaderProvider;

  private final g_2<AffinityProfileService> affinityProfileServiceProvider;

  private ReactionsRepositoryFactory(g_2<Context> contextProvider,
      g_2<CoilImageLoader> imageLoaderProvider,
      g_2<AffinityProfileService> affinityProfileServiceProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.affinityProfileServiceProvider = affinityProfileServiceProvider;
  }

  @Override
  public ReactionsRepository get() {
    // Context, image loader and profile service are resolved in that order on every call.
    return newInstance(contextProvider.get(), imageLoaderProvider.get(), affinityProfileServiceProvider.get());
  }

  /**
   * Static so a caller holding all three dependencies can build the repository without an instance
   * of this factory. AppDataModule receives the arguments in the same order.
   */
  public static ReactionsRepository newInstance(Context context, CoilImageLoader imageLoader,
      AffinityProfileService affinityProfileService) {
    return f_2.d(AppDataModule.INSTANCE.provideReactionsRepository(context, imageLoader, affinityProfileService));
  }
}
