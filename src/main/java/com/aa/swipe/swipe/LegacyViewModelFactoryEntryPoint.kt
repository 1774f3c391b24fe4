package com.aa.swipe.swipe

import com.aa.swipe.datacollection.TrackingComplianceManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Hilt entry point that lets code created outside injection fetch the TrackingComplianceManager
 * from the singleton component. Callers must opt in to the experimental coroutine and Flow preview
 * APIs.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LegacyViewModelFactoryEntryPoint {

  @ExperimentalCoroutinesApi
  @FlowPreview
  fun trackingComplianceManager(): TrackingComplianceManager
}
