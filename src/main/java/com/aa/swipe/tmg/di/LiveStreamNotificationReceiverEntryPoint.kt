/*
 * Hands a Lazy SnsLiveProvider from the singleton component to code fetching it through Hilt's
 * EntryPoints. The provider is created on the first get(), and callers need the same coroutine
 * opt-ins.
 */
package com.aa.swipe.tmg.di

import com.aa.swipe.tmg.domain.SnsLiveProvider
import dagger.Lazy
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@EntryPoint
@InstallIn(SingletonComponent::class)
@ExperimentalCoroutinesApi
@FlowPreview
interface LiveStreamNotificationReceiverEntryPoint {
    fun lazySnsLiveProvider(): Lazy<SnsLiveProvider>
}
