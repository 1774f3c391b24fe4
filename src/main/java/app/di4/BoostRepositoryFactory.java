/*
 * Dagger factory producing a ProfileThumbnailCache from the held module's
 * provideBoostThumbnailRepository, which is given an Android Context, an AffinityProfileRepo, a
 * CoilImageLoader and a CoroutineScopeProvider. The module is fixed when the factory is
 * constructed, and the other four dependencies come from providers that are resolved every time
 * get() runs. ActiveBoostViewModelFactory consumes a provider of this same ProfileThumbnailCache
 * type.
 */
package app.di4;

import android.content.Context;

import com.app.swipe.boost.repo.ProfileThumbnailCache;
import com.aa.swipe.image.CoilImageLoader;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostRepositoryFactory implements dagger.internal.Factory<ProfileThumbnailCache> {
  private final BoostProvidersModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<AffinityProfileRepo> profileRepoProvider;

  private final dagger.internal.Provider<CoilImageLoader> imageLoaderProvider;

  private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;

  private BoostRepositoryFactory(BoostProvidersModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<AffinityProfileRepo> profileRepoProvider,
      dagger.internal.Provider<CoilImageLoader> imageLoaderProvider,
      dagger.internal.Provider<CoroutineScopeProvider> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ProfileThumbnailCache get() {
    // Providers are resolved left to right: context, profile repository, image loader, then scope.
    return newInstance(module, contextProvider.get(), profileRepoProvider.get(), imageLoaderProvider.get(), scopeProvider.get());
  }

  public static ProfileThumbnailCache newInstance(BoostProvidersModule module, Context context,
      AffinityProfileRepo profileRepo, CoilImageLoader imageLoader, CoroutineScopeProvider scope) {
    // A null from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBoostThumbnailRepository(context, profileRepo, imageLoader, scope));
  }
}
