/*
 * Lets code outside Hilt injection fetch LiveStreamReminder from the singleton component, without
 * deferring its creation.
 */
package com.aa.swipe.tmg.di

import com.aa.swipe.tmg.domain.reminder.LiveStreamReminder
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LiveStreamReminderWorkerEntryPoint {
    fun liveStreamReminder(): LiveStreamReminder
}
