/*
 * Declares the event tracker and coroutine scope provider that AnalyticsTracker fetches through
 * Hilt.
 */
package com.elvodex.util

import com.aa.swipe.analytics.domain.EventTrackingManager
import app.coroutine.scope.CoroutineScopeProvider

interface AnalyticsDependencies {

    val tracker: EventTrackingManager

    val scope: CoroutineScopeProvider
}
