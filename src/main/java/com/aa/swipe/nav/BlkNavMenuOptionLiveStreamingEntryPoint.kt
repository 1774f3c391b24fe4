/*
 * Hilt entry point that lets code without injection fetch the singleton SnsConfigRepository and
 * CoroutineScopeManager from the application.
 */
package com.aa.swipe.nav

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.repos.SnsConfigRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface BlkNavMenuOptionLiveStreamingEntryPoint {
    fun configRepository(): SnsConfigRepository
    fun scope(): CoroutineScopeManager
}
