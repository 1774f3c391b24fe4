/*
 * Declares the dependencies the push code needs: the profile service, the notification client, the
 * counts provider, push handlers keyed by PushType, and navigation items looked up by string key.
 */
package app.push.factory

import com.app.swipe.nav.option.NavMenuItem
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.PushHandler2
import com.aa.swipe.push.PushType

interface AppDependencies {
    public val affinityProfileService: AffinityProfileService
    public val notificationManager: NotificationClient
    public val countsProvider: AffinityCountsProvider
    public val pushHandlers: Map<PushType, PushHandler2>
    val navOptionsByKey: Map<String, NavMenuItem>
}
