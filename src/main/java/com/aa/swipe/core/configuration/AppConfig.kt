package com.aa.swipe.core.configuration

import com.aa.swipe.main.viewmodel.NewActivityManager
import com.aa.swipe.nav.option.SwipeNavMenuResolver
import com.aa.swipe.nav.option.NavMenuResolver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import com.aa.swipe.core.configuration.AppBehavior
import com.aa.swipe.core.configuration.ConfigurationHolder

/**
 * Provides access to app wide configuration held by the [ConfigurationHolder].
 */
@ExperimentalCoroutinesApi
@FlowPreview
object AppConfig {
    /**
     * Id that refers to the current user.
     */
    val selfId: String = "me"

    /**
     * Provides access to the resolver for the app navigation menu.
     */
    val navMenuResolver: NavMenuResolver
        // The holder keeps the newer BaseNavMenuOptions; this is the core app's menu resolver.
        get() = SwipeNavMenuResolver()

    /**
     * Provides access to the app behavior configuration.
     */
    val appBehavior: AppBehavior
        get() = ConfigurationHolder.getInstance().config.featureFlags

    /**
     * Provides access to a manager for activity objects.
     */
    fun getActivityManager(): NewActivityManager = ConfigurationHolder.getInstance().activityManager
}
