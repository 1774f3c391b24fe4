/*
 * Gives code outside constructor injection the SNS config repository, a coroutine scope manager
 * and the live stream reminder from Hilt's singleton component.
 */
package com.aa.swipe.nav

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.domain.reminder.LiveStreamReminder
import com.aa.swipe.tmg.repos.SnsConfigRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Being installed in SingletonComponent, it is fetched from the application context, for instance
 * with EntryPointAccessors.fromApplication.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SnsLiveNavMenuOptionLiveStreamingEntryPoint {
    fun configRepository(): SnsConfigRepository
    fun scope(): CoroutineScopeManager
    fun liveStreamReminder(): LiveStreamReminder
}
