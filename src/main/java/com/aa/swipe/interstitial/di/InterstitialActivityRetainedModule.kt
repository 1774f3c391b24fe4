/*
 * Registers one SurveyTemplateBinding per SurveyTemplate into a Dagger map keyed by that template,
 * and also provides the RetrieveSurveyInterstitials use case. Each provider is scoped to the
 * activity-retained component, so one instance survives configuration changes and is shared by
 * everything injected within that component.
 */
package com.aa.swipe.interstitial.di

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.interstitial.domain.RetrieveSurveyInterstitials
import com.aa.swipe.interstitial.repository.SurveyInterstitialRepository
import com.aa.swipe.interstitial.templates.DefaultSurveyTemplateBinding
import com.aa.swipe.interstitial.templates.FullSurveyTemplateBinding
import com.aa.swipe.interstitial.templates.MediumSurveyTemplateBinding
import com.aa.swipe.interstitial.templates.SurveyTemplateBinding
import com.aa.swipe.model.SurveyTemplate
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import dagger.multibindings.IntoMap

@Module
@InstallIn(ActivityRetainedComponent::class)
class InterstitialActivityRetainedModule {

    /**
     * Contributes the SurveyTemplate.Default entry. Reusing a key in another provider would make
     * Dagger reject the graph at compile time.
     */
    @Provides
    @ActivityRetainedScoped
    @SurveyTemplateKey(SurveyTemplate.Default)
    @IntoMap
    fun provideDefaultSurveyTemplateBinding(
        surveyImageLoader: PicassoImageLoader,
    ): SurveyTemplateBinding = DefaultSurveyTemplateBinding(surveyImageLoader)

    @Provides
    @ActivityRetainedScoped
    @SurveyTemplateKey(SurveyTemplate.Full)
    @IntoMap
    fun provideFullSurveyTemplateBinding(
        surveyImageLoader: PicassoImageLoader,
    ): SurveyTemplateBinding = FullSurveyTemplateBinding(surveyImageLoader)

    @Provides
    @ActivityRetainedScoped
    @SurveyTemplateKey(SurveyTemplate.Medium)
    @IntoMap
    fun provideMediumSurveyTemplateBinding(
        surveyImageLoader: PicassoImageLoader,
    ): SurveyTemplateBinding = MediumSurveyTemplateBinding(surveyImageLoader)

    /**
     * A single instance per retained component means every consumer observes the same surveyFlow.
     * Because that flow has no replay, only collectors already subscribed receive an emission from
     * fetch.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideRetrieveSurveyInterstitials(
        surveyInterstitialRepository: SurveyInterstitialRepository,
        scope: CoroutineScopeManager,
    ): RetrieveSurveyInterstitials = RetrieveSurveyInterstitials(surveyInterstitialRepository, scope)
}
