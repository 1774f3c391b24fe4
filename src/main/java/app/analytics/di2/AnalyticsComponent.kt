/*
 * Declares accessors through which a dependency component supplies the analytics tracking manager
 * and config repository.
 */
package app.analytics.di2

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo

interface AnalyticsComponent {
    fun getTracker(): EventTrackingManager

    fun getConfigRepo(): AnalyticsConfigRepo
}
