package com.aa.swipe.v3.onboarding.presentation

import analytics.events.AnalyticsEvent
import app.base.viewmodel.BaseViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.model.User
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import kotlinx.coroutines.channels.Channel
import ratecard.RateCardType
import app.ratecard.SourceEvent
import app.ratecard.SourceOrigin
import app.profile.onboarding.OnboardingState

class OnboardingViewModel(initialState: OnboardingState? = null): BaseViewModel<OnboardingState, GlobalExternalStateChangeRouter>(
    initialState = initialState ?: OnboardingState()) {

    sealed class OnboardingEvent: MviCommand() {
        data object LaunchFutureBoardingPhotoPicker : OnboardingEvent()
        data object LaunchFaceCheck : OnboardingEvent()
        data class LaunchSentenceBuilder(
            val sentenceBuilderId: Int,
            val interstitialEventTrackingKey: String? = null,
        ) : OnboardingEvent()
        data object FinishActivity : OnboardingEvent()
        data object GoToMain : OnboardingEvent()
        data object GoToCMP : OnboardingEvent()
        data class RequestPhotosRemoval(
            private val photoId: Int,
        ) : OnboardingEvent()

        data class OpenPhotosPicker(
            val photoId: Int,
        ) : OnboardingEvent()

        data object OpenPhotosLearnMore : OnboardingEvent()

        data object OpenPhotosContactCare : OnboardingEvent()

        data object OpenSensitiveDisclosure : OnboardingEvent()

        data object ShowPhotosDeleteFailedDialog : OnboardingEvent()

        data object ShowPhotosUploadFailedDialog : OnboardingEvent()

        data class ShowReplacePhotoDialog(
            val photoSlotId: Int,
            val serverPhotoId: String,
            val requiredPhotos: Int,
        ) : OnboardingEvent()

        data class ShowReplaceTextPromptDialog(
            val promptId: Int,
        ) : OnboardingEvent()

        data object DisplayNotificationPermission : OnboardingEvent()

        data object DisplayTransitionNotificationPrompt : OnboardingEvent()

        data object ShowMercuryBriravik : OnboardingEvent()

        data class ShowRateCardPaywall(
            val rateCardType: RateCardType,
            val sourceOrigin: SourceOrigin,
            val sourceEvent: SourceEvent,
            val selfUserProfile: User
        ) : OnboardingEvent()
    }

    // Sends the event with only the values that are set; without any, it is sent with no data.
    fun trackFilteredEvent(
        eventType: AnalyticsEvent,
        categoryId: String? = null,
        interestId: String? = null,
        searchText: String? = null,
    ) {
        // Only null is dropped. An empty string is still sent as a value.
        val data = mapOf(
            "category_id" to categoryId,
            "interest_id" to interestId,
            "search_text" to searchText,
        ).filterValues { it != null }

        if (data.isNotEmpty()) {
            // After filtering, no value is null, so toString only narrows String? to String. For
            // example, categoryId "5" with the others null sends {"category_id": "5"}.
            val mapData = data.map { it.key to it.value.toString() }.toMap()
            trackEvent(eventType, mapData)
        } else {
            trackEvent(eventType)
        }
    }

    override fun getStateChangeChannel(): Channel<GlobalExternalStateChangeRouter> {
        // Each call returns a new rendezvous channel. A sender suspends until a receiver takes the
        // item, and callers never share one channel.
        return Channel()
    }

    suspend fun sendLearnMoreEvent () {
        handleCommand(command = OnboardingEvent.OpenPhotosLearnMore)
    }

    companion object
}
