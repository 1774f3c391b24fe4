/*
 * Broadcast receiver that passes live-stream notification broadcasts on to
 * LiveNotificationReceiver only when the live provider from the Hilt entry point is ready.
 */
package com.aa.swipe.tmg.ui

import android.content.Context
import android.content.Intent

import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.tmg.di.LiveStreamNotificationReceiverEntryPoint

import dagger.hilt.android.EntryPointAccessors

import io.wondrous.sns.LiveNotificationReceiver

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class LiveStreamNotificationReceiver : LiveNotificationReceiver() {

    val entryPoint: LiveStreamNotificationReceiverEntryPoint by lazy {
        EntryPointAccessors.fromApplication(
            SwipeApplication.getInstance(),
            LiveStreamNotificationReceiverEntryPoint::class.java
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // When the provider is not ready, the broadcast is dropped silently and nothing is queued
        // for later.
        if(entryPoint.lazySnsLiveProvider().get().isReady()) {
            super.onReceive(context, intent)
        }
    }

}
