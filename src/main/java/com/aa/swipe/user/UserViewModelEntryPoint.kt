/*
 * Hilt entry point on the singleton component that lets code outside injection fetch the live-user
 * indicator, which may be null, and the coroutine scope manager.
 */
package com.aa.swipe.user

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.swipe.FollowLiveUserIndicator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@EntryPoint
interface UserViewModelEntryPoint {
    fun followLiveUserIndicator(): FollowLiveUserIndicator?
    fun scope(): CoroutineScopeManager
}
