package app.di4;

import android.content.Context;

import com.app.swipe.boost.repo.ProfileThumbnailCache;
import com.aa.swipe.image.CoilImageLoader;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;

import app.coroutine.scope.CoroutineScopeProvider;

public final class BoostRepositoryFactory implements vt.c_2<ProfileThumbnailCache> {
  private final BoostProvidersModule module;

  private final vt.g_2<Context> contextProvider;

  private final vt.g_2<AffinityProfileRepo> profileRepoProvider;

  private final vt.g_2<CoilImageLoader> imageLoaderProvider;

  private final vt.g_2<CoroutineScopeProvider> scopeProvider;

  private BoostRepositoryFactory(BoostProvidersModule module,
      vt.g_2<Context> contextProvider,
      vt.g_2<AffinityProfileRepo> profileRepoProvider,
      vt.g_2<CoilImageLoader> imageLoaderProvider,
      vt.g_2<CoroutineScopeProvider> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ProfileThumbnailCache get() {
    // All four providers are resolved on every call, left to right, before the module method runs.
    return newInstance(module, contextProvider.get(), profileRepoProvider.get(), imageLoaderProvider.get(), scopeProvider.get());
  }

  /**
   * Arguments go straight through; their order must match provideBoostThumbnailRepository's
   * parameters.
   */
  public static ProfileThumbnailCache newInstance(BoostProvidersModule module, Context context,
      AffinityProfileRepo profileRepo, CoilImageLoader imageLoader, CoroutineScopeProvider scope) {
    return vt.f_2.d(module.provideBoostThumbnailRepository(context, profileRepo, imageLoader, scope));
  }
}
