/*
 * Hilt entry point into the singleton component that lets code outside constructor injection fetch
 * the app-wide TrackingComplianceManager and AuthTokenManager.
 */
package com.aa.swipe.swipe

import com.aa.swipe.core.auth.AuthTokenManager
import com.aa.swipe.datacollection.TrackingComplianceManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UsersManagerEntryPoint {
    @ExperimentalCoroutinesApi
    @FlowPreview
    fun trackingComplianceManager(): TrackingComplianceManager
    fun authTokenManager(): AuthTokenManager
}
