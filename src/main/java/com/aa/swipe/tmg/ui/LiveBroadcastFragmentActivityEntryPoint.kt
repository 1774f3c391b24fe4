/*
 * Exposes a Dagger Lazy SnsLiveProvider, so the provider is only built when get() is first called.
 */
package com.aa.swipe.tmg.ui

import com.aa.swipe.tmg.domain.SnsLiveProvider

import dagger.Lazy

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
interface LiveBroadcastFragmentActivityEntryPoint {
    fun lazySnsLiveProvider(): Lazy<SnsLiveProvider>
}
