package com.aa.swipe.analytics.database

import analytics.data.AnalyticsEventDao
import androidx.room.RoomDatabase

/** The events the trackers have stored until they are sent, with their additional info and extra data. */
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun eventDao(): AnalyticsEventDao
}
