/*
 * Registers app-wide singleton SurveyFrequency implementations into a Dagger map keyed by
 * SurveyFrequencyType; neither needs dependencies.
 */
package com.aa.swipe.interstitial.di

import com.aa.swipe.interstitial.frequencies.EveryOtherDaySurveyFrequency
import com.aa.swipe.interstitial.frequencies.OnceADaySurveyFrequency
import com.aa.swipe.interstitial.frequencies.SurveyFrequency
import com.aa.swipe.model.SurveyFrequencyType
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class InterstitialSingletonModule {

    /**
     * Entries exist only for the keys provided here, so looking up any other SurveyFrequencyType
     * in the injected map returns null.
     */
    @Provides
    @Singleton
    @SurveyFrequencyKey(SurveyFrequencyType.EveryOtherDay)
    @IntoMap
    fun provideEveryOtherDaySurveyFrequency(): SurveyFrequency = EveryOtherDaySurveyFrequency()

    @Provides
    @Singleton
    @SurveyFrequencyKey(SurveyFrequencyType.OnceADay)
    @IntoMap
    fun provideOnceADaySurveyFrequency(): SurveyFrequency = OnceADaySurveyFrequency()
}
