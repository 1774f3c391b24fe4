/*
 * Exposes singleton-component objects to code that Hilt does not inject, fetched through Hilt's
 * entry point accessors.
 */
package com.aa.swipe.interstitial.di

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.interstitial.frequencies.SurveyFrequency
import com.aa.swipe.model.SurveyFrequencyType
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SurveyManagerEntryPoint {
    fun scope(): CoroutineScopeManager
    /**
     * Suppressing wildcards keeps this signature matching the bound map type.
     */
    fun surveyFrequencies(): Map<SurveyFrequencyType, @JvmSuppressWildcards SurveyFrequency>
}
