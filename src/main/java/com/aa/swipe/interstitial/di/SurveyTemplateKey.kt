/*
 * Map key annotation that files SurveyTemplateBinding providers under a SurveyTemplate.
 */
package com.aa.swipe.interstitial.di

import com.aa.swipe.model.SurveyTemplate
import dagger.MapKey

@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class SurveyTemplateKey(val value: SurveyTemplate)
