/*
 * Snapshot of the activity screen: four visibility flags plus the mapped updates; a new instance
 * shows only loading.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.usecases

import app.activityfeed.ActivityFeedUpdate

data class FetchActivityFeedUpdatesState(
    val loadingVisible: Boolean = true,
    val errorVisible: Boolean = false,
    val emptyVisible: Boolean = false,
    val contentVisible: Boolean = false,
    val updates: List<ActivityFeedUpdate> = emptyList(),
)
