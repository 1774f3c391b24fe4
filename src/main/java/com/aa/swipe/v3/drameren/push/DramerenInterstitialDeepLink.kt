package com.aa.swipe.v3.drameren.push

import android.app.PendingIntent
import android.content.Context
import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.PushType
import com.aa.swipe.push.deepLinks.DeepLinkHandler
import com.aa.swipe.push.deepLinks.MainDeepLinkHandler
import com.aa.swipe.v3.drameren.data.DramerenModeRepository

/**
 * Deep link handler that:
 * 1. Opts out and resets the suppression timestamp in the repository
 * 2. Delegates to MainDeepLinkHandler to launch the app
 * 3. Adds the CRM push interstitial extra to the launch intent
 */
class DramerenInterstitialDeepLink(
    private val repository: DramerenModeRepository
) : DeepLinkHandler {

    private val mainDeepLinkProvider = MainDeepLinkHandler()

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent? {
        // These writes run when the notification is built, not when it is tapped, and they repeat
        // on every call.
        repository.setOptedIn(false)
        repository.setSuppressionTimestamp(0L)

        val intent = mainDeepLinkProvider.buildIntent(context, messageMetadata)
        intent.putExtra("extraDramerenCrmPushInterstitial", true)

        // The clock-based request code keeps this PendingIntent apart from earlier ones, so
        // FLAG_UPDATE_CURRENT leaves their extras intact.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
