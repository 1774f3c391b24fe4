/*
 * Dagger factory that builds a BoostActiveAssetLoader by passing a ProfileThumbnailCache, resolved
 * from its provider, to the held module's provideBoostActiveViewModel method.
 */
package app.di4;

import com.app.swipe.boost.repo.ProfileThumbnailCache;
import com.aa.swipe.boost.ui.active.BoostActiveAssetLoader;

public final class ActiveBoostViewModelFactory implements dagger.internal.Factory<BoostActiveAssetLoader> {
  private final BoostProvidersModule module;

  private final dagger.internal.Provider<ProfileThumbnailCache> thumbnailRepoProvider;

  private ActiveBoostViewModelFactory(BoostProvidersModule module,
      dagger.internal.Provider<ProfileThumbnailCache> thumbnailRepoProvider) {
    this.module = module;
    this.thumbnailRepoProvider = thumbnailRepoProvider;
  }

  @Override
  public BoostActiveAssetLoader get() {
    // The thumbnail cache is fetched from its provider on every call, and newInstance throws
    // NullPointerException if the module method returns null.
    return newInstance(module, thumbnailRepoProvider.get());
  }

  public static BoostActiveAssetLoader newInstance(BoostProvidersModule module,
      ProfileThumbnailCache thumbnailRepo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBoostActiveViewModel(thumbnailRepo));
  }
}
