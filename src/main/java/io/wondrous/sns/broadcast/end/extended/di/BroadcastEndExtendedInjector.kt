/*
 * Does by hand what a generated members injector would do for BroadcastEndExtendedFragment. It
 * writes each of the fragment's fields from BroadcastEndViewerModule's provide methods and the
 * given dependencies. Both view models get their factories together with the fragment they belong
 * to. The image loader and the broadcast navigator are assigned as given.
 */
package io.wondrous.sns.broadcast.end.extended.di

import androidx.fragment.app.Fragment
import com.selvetor.di.viewmodel.ViewModelFactory
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.end.SuggestedViewModel
import io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedFragment
import io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import io.wondrous.sns.util.navigation.NavigationController

/**
 * Members injection of BroadcastEndExtendedFragment through BroadcastEndViewerModule's internal provides
 * (as Dagger's generated code calls them from the module's own compilation unit).
 */
object BroadcastEndExtendedInjector {

    @JvmStatic
    fun inject(
        target: BroadcastEndExtendedFragment,
        fragment: Fragment,
        metadataRepository: MetadataRepository,
        videoRepository: VideoRepository,
        configRepository: ConfigRepository,
        profileRepository: SnsProfileRepository,
        followRepository: FollowRepository,
        liveFiltersSource: LiveFiltersSource,
        imageLoader: SnsImageLoader,
        navigationFactory: NavigationController.Factory,
        liveBroadcastNavigator: LiveBroadcastNavigator
    ) {
        // The module is a Kotlin object, so every provide call below goes to that one instance.
        val module = BroadcastEndExtended.BroadcastEndViewerModule
        // The lambda builds the view model from the id the module reads off the fragment and from
        // four of the repositories; the module's provide method takes it together with the
        // fragment.
        target.viewModel = module.provideBroadcastEndViewerViewModel(fragment, ViewModelFactory {
            BroadcastEndExtendedViewModel(module.provideBroadcastEndUserId(fragment), metadataRepository, videoRepository, configRepository, profileRepository)
        })
        // The suggested view model takes its follow and broadcast sources from the module, plus a
        // data source factory made from the video repository and the live filters.
        target.suggestedViewModel = module.provideSuggestedViewModel(fragment, ViewModelFactory {
            SuggestedViewModel(followRepository, module.provideSuggestedFollowSource(), module.provideSuggestedBroadcastSource(),
                module.provideSuggestedDataSourceFactory(videoRepository, liveFiltersSource))
        })
        target.snsImageLoader = imageLoader
        // The navigation controller is made by the module from the factory and the fragment, not
        // injected directly.
        target.navigationController = module.provideNavigationController(fragment, navigationFactory)
        target.liveBroadcastNavigator = liveBroadcastNavigator
    }
}
