/*
 * Drives the transition screen: a caller picks the screen type, which sets the matching state and,
 * for the More About You type, starts an asynchronous load of the FAQ URL into that state. UI
 * actions arrive through handleAction and become analytics events whose key depends on the current
 * state subtype, and a CTA tap also dispatches a command. setTransitionScreenType updates the type
 * flow and the state together, and the loader checks both so that results arriving after the type
 * changed are dropped.
 */
package com.aa.swipe.onboarding.transitionscreen.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.transitionscreen.model.TransitionScreenAction
import com.aa.swipe.onboarding.transitionscreen.model.TransitionScreenCommand
import com.aa.swipe.onboarding.transitionscreen.model.TransitionScreenState
import com.aa.swipe.onboarding.usecase.DiscoveryConsentUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TransitionScreenViewModel(
    private val eventTrackingManager: EventTrackingManager,
    private val getMetasearchFaqUrl: DiscoveryConsentUseCase,
) : MviViewModel<TransitionScreenState>(initialState = TransitionScreenState.EmptyState) {
    /**
     * Holds the last type passed to setTransitionScreenType; loadFaqUrl compares it with the type
     * it was started for to drop stale results.
     */
    private val transitionScreenType = MutableStateFlow(TransitionScreenType.MoreAboutYou)

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is TransitionScreenAction.PageViewed -> trackViewed()
            is TransitionScreenAction.CtaTapped -> onCtaTapped()
            is TransitionScreenAction.OnboardingAbandoned -> trackAbandoned()
        }
    }

    fun loadFaqUrl(type: TransitionScreenType) {
        viewModelScope.launch {
            // A null URL ends the load and leaves the state untouched, so the disclosure stays
            // hidden.
            val faqUrl = getMetasearchFaqUrl.getConsentText() ?: return@launch
            // Ignore the result if the screen type changed while loading
            if (transitionScreenType.value != type) return@launch
            // Even when the type matches, the URL is applied only if the state is still a
            // MoreAboutYouState; copy keeps its other fields.
            val currentState = state.value as? TransitionScreenState.MoreAboutYouState ?: return@launch
            updateState(
                currentState.copy(
                    learnMoreUrl = faqUrl,
                ),
            )
        }
    }

    /**
     * The event key is picked from the current state. For any other state no event is sent, but
     * the CtaTapped command is still dispatched.
     */
    suspend fun onCtaTapped() {
        val eventTrackingKey =
            when (state.value) {
                is TransitionScreenState.MoreAboutYouState -> "MORE_ABOUT_YOU_TRANSITION_SCREEN_CTA_TAPPED"
                is TransitionScreenState.PhotosAndPromptsState -> "PHOTOS_AND_PROMPTS_TRANSITION_SCREEN_CTA_TAPPED"
                else -> null
            }
        eventTrackingKey?.let { eventTrackingManager.trackEvent(it) }
        dispatchCommand(TransitionScreenCommand.CtaTapped)
    }

    fun trackAbandoned() {
        val eventTrackingKey =
            when (state.value) {
                is TransitionScreenState.MoreAboutYouState -> "MORE_ABOUT_YOU_TRANSITION_SCREEN_ABANDONED"
                is TransitionScreenState.PhotosAndPromptsState -> "PHOTOS_AND_PROMPTS_TRANSITION_SCREEN_ABANDONED"
                else -> null
            }
        eventTrackingKey?.let { eventTrackingManager.trackEvent(it) }
    }

    fun trackViewed() {
        val eventTrackingKey =
            when (state.value) {
                is TransitionScreenState.MoreAboutYouState -> "MORE_ABOUT_YOU_TRANSITION_SCREEN_VIEWED"
                is TransitionScreenState.PhotosAndPromptsState -> "PHOTOS_AND_PROMPTS_TRANSITION_SCREEN_VIEWED"
                else -> null
            }
        eventTrackingKey?.let { eventTrackingManager.trackEvent(it) }
    }

    /**
     * The type is stored before the state is replaced and the load starts, so the stale check in
     * loadFaqUrl sees the new value. For example, switching to MoreAboutYou and then to
     * PicsAndPrompts makes the pending load return without writing.
     */
    fun setTransitionScreenType(type: TransitionScreenType) {
        this.transitionScreenType.value = type
        updateState(
            when (type) {
                TransitionScreenType.MoreAboutYou -> TransitionScreenState.MoreAboutYouState()
                TransitionScreenType.PicsAndPrompts -> TransitionScreenState.PhotosAndPromptsState
            },
        )
        if (type == TransitionScreenType.MoreAboutYou) loadFaqUrl(type)
    }
}
