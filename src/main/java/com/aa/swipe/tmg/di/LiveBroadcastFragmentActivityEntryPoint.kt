/*
 * Exposes the singleton-scoped SnsLiveProvider to code that Hilt does not inject, wrapped in Lazy
 * so it is built only on the first get(). Callers must opt in to the coroutine APIs marked here.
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
interface LiveBroadcastFragmentActivityEntryPoint {
    fun lazySnsLiveProvider(): Lazy<SnsLiveProvider>
}
