/*
 * Builds the boost state, sync, thumbnail and coordination objects from their dependencies,
 * creating a new object on each call. Unlike the domain module, this is a class, so an instance
 * must exist before any builder can run. The thumbnail cache built here is the only input of the
 * active-boost asset loader, and the sync manager receives both a PeriodicBoostScheduler and a
 * BoostRepository.
 */
package app.di4

import android.content.Context
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.boost.ui.active.BoostActiveAssetLoader
import com.aa.swipe.image.CoilImageLoader
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.app.swipe.boost.domain.BoostStateProvider
import com.app.swipe.boost.domain.BoostSyncManager
import com.app.swipe.boost.domain.BoostUseCase
import com.app.swipe.boost.domain.PeriodicBoostScheduler
import com.app.swipe.boost.repo.BoostRepository
import com.app.swipe.boost.repo.ProfileThumbnailCache
import com.app.swipe.main.MemberBalanceManager

internal class BoostProvidersModule {


    fun provideBoostInitUseCase(
        context: Context,
        scope: CoroutineScopeProvider,
        memberManager: MemberBalanceManager
    ): BoostStateProvider = BoostStateProvider(
        context = context,
        scope = scope,
        memberManager = memberManager
    )

    fun provideBoostStateUseCase(
        scope: CoroutineScopeProvider,
        setupBoost: PeriodicBoostScheduler,
        boostRepository: BoostRepository,
    ) = BoostSyncManager(
        scope = scope,
        setUpBoost = setupBoost,
        boostRepository = boostRepository
    )

    /**
     * The context, profile repository, image loader and scope are passed by name, so their order
     * here need not match the constructor.
     */
    fun provideBoostThumbnailRepository(
        context: Context,
        profileRepo: AffinityProfileRepo,
        imageLoader: CoilImageLoader,
        scope: CoroutineScopeProvider
    ) = ProfileThumbnailCache(
        context = context,
        affinityProfileRepo = profileRepo,
        scope = scope,
        imageLoader = imageLoader
    )

    /**
     * Its only dependency is a ProfileThumbnailCache, the type built by
     * provideBoostThumbnailRepository above.
     */
    fun provideBoostActiveViewModel(
        thumbnailRepo: ProfileThumbnailCache
    ) = BoostActiveAssetLoader(thumbnailRepo)

    fun provideBoostCoordinatorUseCase(
        scope: CoroutineScopeProvider,
        memberManager: MemberBalanceManager,
        boostRepository: BoostRepository
    ) = BoostUseCase(
        scope = scope,
        memberManager = memberManager,
        boostRepository = boostRepository
    )
}
