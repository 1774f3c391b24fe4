/*
 * Hilt module that supplies one navigation manager and one menu resolver for each
 * activity-retained scope. Hilt resolves the manager's resolver parameter through the resolver
 * provider, so the manager is built with that resolver's default order. The manager also gets the
 * Swiper option and the config repository.
 */
package com.aa.swipe.nav

import com.aa.swipe.nav.manager.NavManager
import com.aa.swipe.nav.option.BlkNavManager
import com.aa.swipe.nav.option.BlkNavMenuResolver
import com.aa.swipe.nav.option.NavMenuResolver
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.tmg.repos.SnsConfigRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@InstallIn(ActivityRetainedComponent::class)
@Module
@ExperimentalCoroutinesApi
@FlowPreview
object BlkNavModule {

    /**
     * Activity-retained scope keeps the same manager across configuration changes of the activity.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideNavManager(
        snsConfigRepository: SnsConfigRepository,
        navMenuResolver: NavMenuResolver
    ): NavManager {
        return BlkNavManager(
            SwipeNavMenuOption.Swiper,
            snsConfigRepository,
            navMenuResolver.defaultOrder
        )
    }

    @ActivityRetainedScoped
    @Provides
    fun provideNavMenuResolver(): NavMenuResolver {
        return BlkNavMenuResolver()
    }
}
