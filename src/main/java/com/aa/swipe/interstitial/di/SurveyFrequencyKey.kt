/*
 * Map key annotation that files SurveyFrequency providers under a SurveyFrequencyType.
 */
package com.aa.swipe.interstitial.di

import com.aa.swipe.model.SurveyFrequencyType
import dagger.MapKey

@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class SurveyFrequencyKey(val value: SurveyFrequencyType)
