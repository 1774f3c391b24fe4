/*
 * Supplies a ReactionsRepository assembled by AppDataModule from an Android Context, a
 * CoilImageLoader and an AffinityProfileService. get() resolves the three providers in that order
 * and newInstance delegates and null-checks, so the factory holds no state beyond its providers.
 */
package app.di.providers;

import android.content.Context;

import com.aa.swipe.image.CoilImageLoader;
import com.aa.swipe.network.domains.profile.service.AffinityProfileService;
import com.aa.swipe.reactions.repository.ReactionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReactionsRepositoryFactory implements Factory<ReactionsRepository> {
  /**
   * Which Context this yields, application or other, is decided by the binding behind the
   * provider, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoilImageLoader> imageLoaderProvider;

  private final Provider<AffinityProfileService> affinityProfileServiceProvider;

  private ReactionsRepositoryFactory(Provider<Context> contextProvider,
      Provider<CoilImageLoader> imageLoaderProvider,
      Provider<AffinityProfileService> affinityProfileServiceProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.affinityProfileServiceProvider = affinityProfileServiceProvider;
  }

  @Override
  public ReactionsRepository get() {
    return newInstance(contextProvider.get(), imageLoaderProvider.get(), affinityProfileServiceProvider.get());
  }

  public static ReactionsRepository newInstance(Context context, CoilImageLoader imageLoader,
      AffinityProfileService affinityProfileService) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppDataModule.INSTANCE.provideReactionsRepository(context, imageLoader, affinityProfileService));
  }
}
