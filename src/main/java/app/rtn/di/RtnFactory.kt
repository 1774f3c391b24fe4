/*
 * Builds the notification stage as a two-link chain: a view-based layout chain whose child is a
 * Compose-based one, which ends the chain with a null child; both links share one feature
 * provider.
 */
package app.rtn.di

import com.aa.swipe.realtime.ComposeRtnToastLayoutChain
import com.aa.swipe.realtime.NotificationStage
import com.aa.swipe.realtime.ViewRtnToastLayoutChain
import app.featureflags.PhoenixFeatureProvider

class RtnFactory {
    fun createRtn(
        featureProvider: PhoenixFeatureProvider
    ): NotificationStage = ViewRtnToastLayoutChain(
        phoenixFeatureProvider = featureProvider,
        child = ComposeRtnToastLayoutChain(
            phoenixFeatureProvider = featureProvider,
            child = null
        )
    )
}
