/*
 * Runs a send-note screen. loadUser must be called first: it stores the recipient and message
 * origin, then publishes a loaded state. The UI writes typed text into message, and a CTA action
 * sends it through the interactions repository. Each send ends with one exit command that depends
 * on the result. user, featureOrigin and message are shared by these steps.
 */
package com.aa.swipe.spotlight.sendnote.viewmodel

import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.spotlight.sendnote.model.SendNoteAction
import com.aa.swipe.spotlight.sendnote.model.SendNoteCommand
import com.aa.swipe.spotlight.sendnote.model.SendNoteState
import com.elvodex.util.ClickDebouncer
import app.featureflags.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import app.spotlight.SpotlightBadgeManager
import java.util.Date

class SendNoteViewModel(
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    private val interactionsRepo: InteractionsRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val configManager: ConfigurationHolder,
) : MviViewModel<SendNoteState>(SendNoteState.Default) {
    /**
     * Set only by loadUser, so a CTA action before loadUser throws
     * UninitializedPropertyAccessException when sendNote reads user.
     */
    private lateinit var user: User
    private var featureOrigin: MessageOriginType = MessageOriginType.Swiper
    val message: MutableStateFlow<String> = MutableStateFlow("")

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            SendNoteAction.ExitClicked -> dispatchCommand(SendNoteCommand.Exit)
            SendNoteAction.CTAClicked -> sendNote()
        }
    }

    fun loadUser(
        user: User,
        featureOrigin: MessageOriginType,
    ) {
        this.user = user
        this.featureOrigin = featureOrigin
        // The viewed event is tracked only when notes are unavailable.
        if (!notesSpotlightConfigRepository.isNotesAvailable()) {
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setName("SPOTLIGHT_SEND_GEM_VIEWED")
                    .build(),
            )
        }
        updateState(
            SendNoteState.UserLoaded(
                didUserSeeNotesEducation = !FeatureFlags.NotesEnabled.isEnabled(),
                photoUrl = user.photos.firstOrNull()?.url ?: "",
                name = user.name ?: "",
            ),
        )
    }

    private suspend fun sendNote() {
        // A repeated click within the debounce window is ignored, and so is a message of only
        // whitespace such as "   ".
        if (ClickDebouncer.isClickAllowed("SEND_NOTE") &&
            message.value.trim().isNotBlank()
        ) {
            // The animation starts before the request, so it plays whatever the outcome.
            dispatchCommand(SendNoteCommand.StartSuccessAnimation)
            val result =
                interactionsRepo.sendNote(
                    publicUserId = user.id,
                    trackingId = user.trackingId ?: "",
                    message = message.value.trim(),
                    dateTime = Date(),
                    featureOrigin = featureOrigin,
                )
            // A null result is handled the same as an unsuccessful one.
            if (result?.isSuccessful == true) {
                dispatchCommand(SendNoteCommand.ExitOnSuccess)
            } else {
                dispatchCommand(SendNoteCommand.ExitOnError)
            }
        }
    }
}
