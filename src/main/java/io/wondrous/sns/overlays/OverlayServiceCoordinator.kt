package io.wondrous.sns.overlays

import android.app.Application

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesOverlayService
import io.wondrous.sns.overlays.videocall.VideoCallOverlayService
import io.wondrous.sns.overlays.viewer.ViewerLevelUpOverlayService

/**
 * Holds the application; the initializer puts one instance into the service locator.
 */
class OverlayServiceCoordinator(private val application: Application) {

    /**
     * Puts the module's overlay services, each with the host's config, on the application's
     * activities from now on (SnsLive calls this when the module is built).
     */
    fun registerServices(appSpecifics: SnsAppSpecifics) {
        listOf(
                ViewerLevelUpOverlayService(appSpecifics.viewerOverlayConfig),
                VideoCallOverlayService(appSpecifics.videoCallAnswerOverlayConfig),
                ChallengesOverlayService(appSpecifics.challengesOverlayConfig)
        ).forEach { service ->
            application.registerActivityLifecycleCallbacks(OverlayServiceActivityCallbacks(service))
        }
    }
}
