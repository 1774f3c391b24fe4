/*
 * Hilt entry point that gives composables access to activity-component dependencies, which they
 * cannot get through constructor injection. rememberRouteEntryPoint fetches it from the hosting
 * activity. The navigation effects use routeNavigator and navigationEvents to close render traces,
 * and ScreenViewedEffect reads identityRepo to get the user ID for analytics.
 */
package com.aa.swipe.v3.navigation

import notification.banner.BannerActions
import app.chat.messaging.MessageInputLimits
import app.chat.messaging.MessagingDateTimeFormatter
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.MemberBalanceManager
import com.elvodex.network.id.SessionStore
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.v3.common.util.ActivityResultRouter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import app.featureflags.PhoenixFeatureProvider
import app.chat.filter.ThreadActionResolver
import app.welveto.AppLaunchTracker
import app.welveto.ScreenRenderTracker
import app.messaging.MessagingConfiguration

/**
 * Because it is installed in ActivityComponent, it can only be obtained from a Hilt activity, not
 * from an application context.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface RouteEntryPoint {
    /**
     * RenderTraceSuspendAction calls endRender on this after the next frame, then reports through
     * navigationEvents.
     */
    val routeNavigator: ScreenRenderTracker
    val messagingDateTimeFormatter: MessagingDateTimeFormatter
    val messageInputLimits: MessageInputLimits
    val navigationEvents: AppLaunchTracker
    val threadActionResolver: ThreadActionResolver
    val appSettings: MemberBalanceManager
    val locationProvider: LocationClient
    val notificationManager: NotificationClient
    val realTimeNotificationManager: BannerActions
    val profileWrapperFeature: PhoenixFeatureProvider
    val identityRepo: SessionStore
    val messagingConfiguration: MessagingConfiguration
    val activityResultRouter: ActivityResultRouter
}
