/*
 * Runs the event detail screen. Every UI action arrives through handleAction, which sends it to a
 * private handler; the handler reads the current state, calls the event, guest, like or
 * selfie-gate use cases, writes a new state copy with setState, and emits one-shot commands with
 * sendCommand. Initialize must run first. It stores the eventId that later guest reloads, joins
 * and leaves reuse, and it loads the event that most handlers and trackEvent need. The selfie
 * verification status collected in init is copied into state, while the live isVerified value
 * gates joining the guest list and opening profiles. The busy flags isLiking, isJoiningGuestList
 * and isLeavingGuestList stop their operations from starting again while one is already running.
 */
package com.elvodex.events.ui

import analytics.events.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import com.aa.swipe.events.domain.CurrentUserNameAgeProvider
import com.aa.swipe.events.domain.CurrentUserThumbnailProvider
import com.aa.swipe.events.domain.EventDetailsUseCase
import com.aa.swipe.events.domain.EventPageUseCase
import com.aa.swipe.events.domain.EventTracker
import com.aa.swipe.events.domain.EventsFacade
import com.aa.swipe.events.domain.GetEventUseCase
import com.aa.swipe.events.domain.LikePostUseCase
import com.aa.swipe.selfie.gate.domain.SelfieGateUseCase
import com.aa.swipe.evvetra.domain.SelfieVerificationFacade
import com.aa.swipe.evvetra.home.domain.HomeEligibility
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import app.featureflags.PhoenixFeatureProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import event.mapper.ChatMapper
import event.mapper.EventOptionsBuilder
import event.mapper.EventTimeFormatter
import event.mapper.GuestMapper
import app.event.EventGuestsPage
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import com.aa.swipe.rate_card.SourceOrigin
import app.events6.trackViewedProfile
import tracking.TrackingRepository
import app.events2.CopromoHelper
import app.events2.EventDetailModel
import app.events2.GuestMatchStatus
import app.verification2.EventGuestSummaryModel
import app.verification2.SelfieGateStatus
import java.util.Locale

class EventDetailViewModel(
    private val getEventDetailUseCase: EventDetailsUseCase,
    private val getEventPostUseCase: GetEventUseCase,
    private val getEventGuestsUseCase: EventPageUseCase,
    private val getCurrentUserPhotoUseCase: CurrentUserThumbnailProvider,
    private val getCurrentUserNameAgeUseCase: CurrentUserNameAgeProvider,
    private val eventsFacade: EventsFacade,
    private val mapEventDetailToUiModelUseCase: EventTimeFormatter,
    private val buildEventTipsUseCase: EventOptionsBuilder,
    private val mapEventPostToUiModelUseCase: ChatMapper,
    private val mapEventGuestToUiModelUseCase: GuestMapper,
    private val setEventPostLikeUseCase: LikePostUseCase,
    private val sendIrlEventAnalyticUseCase: EventTracker,
    private val getEvveTraUserBannedUseCase: HomeEligibility,
    private val evveTraOnBoardingStepsFacade: OnboardingStore,
    private val selfieWritingAvailabilityFacade: SelfieVerificationFacade,
    private val getSelfieVerificationGateUseCase: SelfieGateUseCase,
    private val trackingRepository: TrackingRepository,
    private val phoenixFeatureProvider: PhoenixFeatureProvider
) : BaseViewModel<EventDetailState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    EventDetailState()
) {

    /**
     * Holds the id from the last Initialize action; loadGuests, refreshGuests, joinGuestList,
     * leaveGuestList and Retry all reuse it.
     */
    private var eventId: String = ""

    init {
        // Runs as long as viewModelScope does, copying each emitted verification value into
        // isSelfieVerified; the handlers themselves read isVerified.value directly, not this state
        // field.
        viewModelScope.launch {
            selfieWritingAvailabilityFacade.isVerified.collect {
                setState(state.value.run { copy(isSelfieVerified = it) })
            }
        }
    }

    /**
     * coroutineScope makes this suspend until all three async children finish or are cancelled, so
     * the guest, photo and name fetches cannot outlive this call.
     */
    private suspend fun loadEventDetails(action: EventScreenAction.Initialize) = coroutineScope {
        eventId = action.id
        // isLiking is raised here and cleared only once the guest result is handled or the detail
        // load fails. Until then, toggleLike and showEvveTraOnboarding ignore like taps.
        setState(state.value.run {
            copy(
                isLoading = true,
                isLiking = true,
                error = null
            )
        })
        // The guest page, current-user photo and name/age requests start alongside the detail
        // request below, and their results are awaited only on the success path.
        val guests = async { getEventGuestsUseCase(action.id) }
        val photoUrl = async { getCurrentUserPhotoUseCase() }
        val nameAge = async { getCurrentUserNameAgeUseCase() }

        // On success, the linked post is fetched only when the details carry a postId and
        // isEligible() returns false. A failed post fetch becomes null through getOrNull, so the
        // event still shows, just without eventChat.
        getEventDetailUseCase(action.id).fold(
            onSuccess = { details ->
                val postId = details.postId
                val eventPostResult =
                    if (postId == null || getEvveTraUserBannedUseCase.isEligible()) null
                    else getEventPostUseCase.fetchEvent(postId).getOrNull()

                val eventPost = eventPostResult
                    ?.let(mapEventPostToUiModelUseCase::toChat)

                val eventUi = mapEventDetailToUiModelUseCase
                    .toEvent(details)
                    .copy(eventChat = eventPost)
                    .withTips()

                setState(state.value.run {
                    // Photo and name/age are awaited inside this update, so loading ends only once
                    // they arrive. Guests are awaited afterwards and applied by onGuestsResult in
                    // a second update, so details can render before the guest list.
                    copy(
                        isLoading = false,
                        event = eventUi,
                        currentUserPhotoUrl = photoUrl.await(),
                        currentUserName = nameAge.await().name,
                        currentUserAge = nameAge.await().age
                    )
                })

                onGuestsResult(guests.await())
            },
            onFailure = { exception ->
                guests.cancel()
                photoUrl.cancel()
                nameAge.cancel()

                sendIrlEventAnalyticUseCase.trackError(
                    AnalyticsEvent.IRL_EVENTS_ERROR_DISPLAYED,
                    exception.message.orEmpty()
                )

                setState(state.value.run {
                    // The three pending fetches have been cancelled and the error reported with an
                    // empty string when the message is null. Both busy flags are cleared here, and
                    // Retry later re-dispatches Initialize with the same eventId.
                    copy(
                        isLoading = false,
                        isLiking = false,
                        error = exception.message
                    )
                })

            }
        )
    }

    /**
     * Splits a guest-page Result. Success replaces the guest list through updateGuestPage; failure
     * only clears isGuestListLoading and isLiking, leaving any previously loaded guests and count
     * in place.
     */
    private suspend fun onGuestsResult(
        result: Result<EventGuestsPage>
    ) {
        if (result.isSuccess) {
            val page = result.getOrThrow()
            updateGuestPage(page)
            return
        }
        // For a Kotlin Result, isFailure is the complement of isSuccess, so this branch runs for
        // every result the first check rejected.
        if (result.isFailure) {
            setState(state.value.run { copy(isGuestListLoading = false, isLiking = false) })
            return
        }
    }

    /** Builds a guest preview list from the current state, used for selfie gate display. */
    private fun buildGuestPreview(): EventGuestSummaryModel? {
        // Only guests with a non-blank photoUrl give avatars, but the threshold uses guestCount
        // from state, not the list size. For example, guestCount 7 with two photo URLs yields a
        // preview of those two avatars; guestCount 4, or a count whose guests all lack photos,
        // yields null.
        val currentState = state.value
        val guestPhotos = currentState.guests
            .map { it.photoUrl }
            .filter { it.isNotBlank() }
        return if (currentState.guestCount >= 5 && guestPhotos.isNotEmpty()) {
            EventGuestSummaryModel(
                guestCount = currentState.guestCount,
                avatarUrls = guestPhotos.toImmutableList()
            )
        } else null
    }

    /**
     * Toggles the like (+1) attached to the event's EvveTra event chat.
     */
    private suspend fun toggleLike() {
        // Ignores taps while a like request, the initial load or the guest load is still in
        // flight, so optimistic updates never overlap.
        if (state.value.isLiking) return

        val event = state.value.event ?: return
        val chat = event.eventChat ?: return

        // Optimistic flip: a liked chat with likeCount 3 becomes unliked with 2, and an unliked
        // chat with 0 becomes liked with 1. coerceAtLeast(0) keeps an unlike from going below zero
        // when the count is already 0.
        val isLiked = !chat.isLiked
        val newLikeCount = (chat.likeCount + if (isLiked) 1 else -1).coerceAtLeast(0)

        setState(state.value.run {
            copy(
                event = event.copy(
                    eventChat = chat.copy(isLiked = isLiked, likeCount = newLikeCount)
                ),
                isLiking = true
            )
        })

        trackEvent(AnalyticsEvent.IRL_EVENTS_LIKE_CLICKED, mapOf("is_like_added" to isLiked.toString()))

        // On failure, the event is restored to the snapshot captured before the optimistic update.
        // On success, the optimistic values stay as they are and nothing is read back.
        setEventPostLikeUseCase(chat.postId, isLiked).onFailure {
            setState(state.value.run { copy(event = event) })
        }

        // Runs after either outcome, releasing the guard set above.
        setState(state.value.run { copy(isLiking = false) })
    }

    /**
     * Replaces rather than appends the guest list, mapping each user through toGuest and taking
     * guestCount from interestedCount. It also marks the list visible and clears isLiking, ending
     * the guard started by loadEventDetails.
     */
    private suspend fun updateGuestPage(page: EventGuestsPage) {
        setState(state.value.run {
            copy(
                isGuestListVisible = true,
                isLiking = false,
                guests = page.users.map(mapEventGuestToUiModelUseCase::toGuest)
                    .toImmutableList(),
                guestCount = page.interestedCount
            )
        })
    }

    /**
     * True only when the id is in the loaded guest list with a MATCH badge; users absent from the
     * list count as not matched.
     */
    private fun isUserMatched(userId: String): Boolean {
        return state.value.guests.any { it.id == userId && it.interactionBadge == GuestMatchStatus.MATCH }
    }

    /**
     * Resolves the gate status, attaches a guest preview (null below five guests or without
     * photos), and stores the gate so the modal shows. It then logs which modal variant was
     * displayed.
     */
    private suspend fun checkSelfieGate() {
        var gateResult = getSelfieVerificationGateUseCase.resolveStatus()
        // Enrich gate with current event guests for the verification modal preview
        gateResult = gateResult.copy(eventGuests = buildGuestPreview())
        setState(state.value.run { copy(selfieVerificationGate = gateResult) })
        // A when used as an expression must be exhaustive, so a new SelfieGateStatus value would
        // need a matching analytics event here.
        val analyticsEvent = when (gateResult.modalState) {
            SelfieGateStatus.NeedsVerification -> AnalyticsEvent.IRL_EVENTS_SELFIE_VERIFICATION_MODAL_DISPLAYED
            SelfieGateStatus.Pending -> AnalyticsEvent.IRL_EVENTS_SELFIE_VERIFICATION_PENDING_MODAL_DISPLAYED
        }
        trackEvent(analyticsEvent)
    }

    private suspend fun dismissSelfieVerification() {
        // Does nothing when no gate is showing. The dismissal is tracked only for
        // NeedsVerification, not for Pending.
        val gate = state.value.selfieVerificationGate ?: return
        setState(state.value.run { copy(selfieVerificationGate = null) })

        if (gate.modalState == SelfieGateStatus.NeedsVerification) {
            trackEvent(AnalyticsEvent.IRL_EVENTS_SELFIE_VERIFICATION_MODAL_DISMISSED)
        }
    }

    /**
     * Unlike refreshGuests, this reloads without any precondition and routes failures through
     * onGuestsResult; it runs after a successful join or leave.
     */
    private suspend fun loadGuests() {
        val guestsResult = getEventGuestsUseCase(eventId)
        onGuestsResult(guestsResult)
    }

    /**
     * Called on every screen resume. It skips while no event is loaded or while a load, join or
     * leave is running, so a resume cannot overwrite the guest list mid-operation. A failed
     * refresh is ignored.
     */
    private suspend fun refreshGuests() {
        val currentState = state.value
        val loading = currentState.isLoading ||
            currentState.isJoiningGuestList ||
            currentState.isLeavingGuestList
        if (currentState.event == null || loading) return

        getEventGuestsUseCase(eventId).onSuccess {
            updateGuestPage(it)
        }
    }

    private suspend fun joinGuestList(entrypoint: String) {
        // Past events cannot be joined. A null event passes this check but stops at the elvis
        // return before any state change.
        if (state.value.isJoiningGuestList) return
        if (state.value.event?.isPast == true) return

        // The click is tracked with the verification status before the gate check, so unverified
        // users are still counted as having tried to join.
        val statusString = selfieWritingAvailabilityFacade.status.value.name.lowercase(Locale.ROOT)
        trackEvent(
            AnalyticsEvent.IRL_EVENTS_GUEST_LIST_JOIN_CLICKED,
            mapOf(
                "entrypoint" to entrypoint,
                "selfie_verification_status" to statusString
            )
        )
        // Unverified users get the selfie modal instead, and isJoiningGuestList is never set, so
        // they can tap again after verifying.
        if (!selfieWritingAvailabilityFacade.isVerified.value) {
            checkSelfieGate()
            return
        }

        trackRsvpConfirmation(state.value.event ?: return)
        setState(state.value.run {
            copy(isJoiningGuestList = true)
        })

        // The request runs with isJoiningGuestList set, which blocks re-entry. Failure clears the
        // flag and emits an error command; success opens the going-to-event sheet, refreshes the
        // facade's interested data and reloads guests.
        eventsFacade.markEventInterested(eventId)
            .onFailure {
                setState(state.value.run {
                    copy(isJoiningGuestList = false)
                })
                sendCommand(EventAction.ShowJoinGuestListError)
            }
            .onSuccess {
                setState(state.value.run {
                    // Inside run, event refers to the state's current event property, so the RSVP
                    // flag and rebuilt tips apply to whatever event is loaded when the request
                    // completes.
                    copy(
                        event = event?.withRsvp(true),
                        isGoingToEventSheetVisible = true,
                        isGoingToEventConfirmationVisible = false,
                        isJoiningGuestList = false
                    )
                })
                eventsFacade.refreshInterested()
                loadGuests()
            }
    }

    private suspend fun leaveGuestList() {
        if (state.value.isLeavingGuestList) return

        // The confirmation sheet is hidden at once, and isLeavingGuestList blocks repeat taps and
        // refreshGuests until the request finishes.
        trackEvent(AnalyticsEvent.IRL_EVENTS_GUEST_LIST_LEAVE_CONFIRMATION_CLICKED)
        setState(state.value.run {
            copy(
                isLeavingGuestList = true,
                isLeaveGuestListConfirmationVisible = false
            )
        })

        // Mirrors the join path. Failure clears the busy flag and shows an error; success clears
        // the RSVP, rebuilds tips, shows a success message and reloads guests.
        eventsFacade.markEventNotInterested(eventId)
            .onFailure {
                setState(state.value.run {
                    copy(isLeavingGuestList = false)
                })
                sendCommand(EventAction.ShowLeaveGuestListError)
            }
            .onSuccess {
                setState(state.value.run {
                    copy(
                        event = event?.withRsvp(false),
                        isLeavingGuestList = false
                    )
                })
                sendCommand(EventAction.ShowLeaveGuestListSuccess)
                loadGuests()
            }
    }

    private suspend fun addToCalendar() {
        // A calendar entry needs both timestamps. If the event or either epoch value is missing,
        // the tap does nothing beyond the analytics the caller already sent.
        val event = state.value.event ?: return
        val start = event.startEpochMilli ?: return
        val end = event.endEpochMilli ?: return

        sendCommand(
            EventAction.AddToCalendar(
                title = event.title,
                beginTime = start,
                endTime = end,
                location = event.location,
                description = event.description
            )
        )
    }

    private suspend fun showEvveTraOnboarding() {
        // While a like or load is pending, the tap is dropped before any onboarding check.
        if (state.value.isLiking) {
            return
        }

        // When getCacheLocked returns null or a dismissed state, the like is applied straight
        // away. Otherwise only the onboarding command is sent and no like is applied here.
        val onBoardingState = evveTraOnBoardingStepsFacade.getCacheLocked()
        if (onBoardingState == null || onBoardingState.isDismissed) {
            // Without pending onboarding the like is applied directly.
            toggleLike()
        } else {
            sendCommand(EventAction.ShowEvveTraOnboarding)
        }
    }

    /**
     * Reports the guest count, the preview size, whether the list is still growing, and the RSVP
     * state, with a missing event counted as not joined. trackEvent itself drops the call when no
     * event is loaded.
     */
    private fun trackGuestListDisplay() {
        val currentState = state.value
        val event = currentState.event
        trackEvent(
            AnalyticsEvent.IRL_EVENTS_GUEST_LIST_DISPLAY,
            mapOf(
                "guest_list_count" to currentState.guestCount.toString(),
                "preview_list_count" to currentState.visibleGuests.size.toString(),
                "guest_list_growing" to currentState.isGuestListNotFull.toString(),
                "join_status" to (event?.isRsvpd == true).toString()
            )
        )
    }

    /**
     * Drops the call when no event is loaded. The copromo flag is added last, so in the map sum it
     * replaces any is_copromo_event key a caller passes; a missing start time is sent as 0.
     */
    private fun trackEvent(eventType: AnalyticsEvent, extraDataPairs: Map<String, String> = emptyMap()) {
        val event = state.value.event ?: return
        sendIrlEventAnalyticUseCase.trackEvent(
            eventType = eventType,
            eventName = event.title,
            eventId = event.id,
            eventDateUnix = event.startEpochMilli ?: 0L,
            eventAddress = event.address,
            extraDataPairs = extraDataPairs + mapOf("is_copromo_event" to CopromoHelper.isCopromo(event.badges).toString())
        )
    }

    /**
     * Takes the event as a parameter instead of reading state, so it reports exactly the event
     * joinGuestList checked, with only the copromo flag as extra data.
     */
    private fun trackRsvpConfirmation(event: EventDetailModel) {
        sendIrlEventAnalyticUseCase.trackEvent(
            eventType = AnalyticsEvent.IRL_EVENTS_RSVP_CONFIRMATION_CLICKED,
            eventName = event.title,
            eventId = event.id,
            eventDateUnix = event.startEpochMilli ?: 0L,
            eventAddress = event.address,
            extraDataPairs = mapOf("is_copromo_event" to CopromoHelper.isCopromo(event.badges).toString())
        )
    }

    /**
     * Rebuilds tips after changing the RSVP flag, since buildOptions receives the whole updated
     * model.
     */
    private fun EventDetailModel.withRsvp(isRsvpd: Boolean): EventDetailModel =
        copy(isRsvpd = isRsvpd).withTips()

    /**
     * Tips are recomputed from the receiver on each call; loadEventDetails and withRsvp both apply
     * this after the fields they change.
     */
    private fun EventDetailModel.withTips(): EventDetailModel =
        copy(tips = buildEventTipsUseCase.buildOptions(this))

    private suspend fun handleTipClick(tipId: String) {
        // Sends tip ids down the same paths as the matching buttons, with entrypoint "tips";
        // unknown ids are ignored.
        when (tipId) {
            "get_ticket" -> handleAction(EventScreenAction.TicketsClicked(entrypoint = "tips"))
            "invite_friends" -> handleAction(EventScreenAction.InviteFriendsClicked(entrypoint = "tips"))
            "guest_list" -> joinGuestList(entrypoint = "tips")
        }
    }

    /**
     * Single entry point for screen actions. Actions not listed fall into else and are ignored,
     * and several branches return early when no event is loaded.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is EventScreenAction.Initialize -> {
                loadEventDetails(action)
            }

            EventScreenAction.CloseClicked -> {
                sendCommand(EventAction.Close)
            }

            EventScreenAction.ScreenResumed -> {
                refreshGuests()
            }

            is EventScreenAction.ShareClicked -> {
                // Share prefers shareUrl and falls back to rsvpUrl; with neither, only the
                // analytics event is sent.
                trackEvent(
                    AnalyticsEvent.IRL_EVENTS_SHARE_CLICKED,
                    mapOf("entrypoint" to "event_details")
                )
                (state.value.event?.shareUrl ?: state.value.event?.rsvpUrl)?.let { sendCommand(EventAction.ShareEvent(it)) }
            }

            EventScreenAction.AddToCalendarClicked -> {
                trackEvent(AnalyticsEvent.IRL_EVENTS_ADD_TO_CALENDAR_CLICKED)
                addToCalendar()
            }

            is EventScreenAction.TicketsClicked -> {
                trackEvent(
                    AnalyticsEvent.IRL_EVENTS_EVENT_LINK_OPENED,
                    mapOf("entrypoint" to action.entrypoint)
                )
                // Tickets open only when rsvpUrl is present, though the click is always tracked.
                state.value.event?.rsvpUrl?.let { sendCommand(EventAction.OpenTickets(it)) }
            }

            EventScreenAction.Retry -> {
                // Re-runs the full initial load with the stored id, which sets loading again and
                // clears the error.
                handleAction(EventScreenAction.Initialize(eventId))
            }

            EventScreenAction.LocationClicked -> {
                val event = state.value.event ?: return
                // A null or empty address falls back to the location text for the map.
                sendCommand(EventAction.OpenMap(event.address?.takeIf { it.isNotEmpty() } ?: event.location))
            }

            EventScreenAction.GuestListInfoClicked -> {
                setState(state.value.run { copy(isGuestListInfoSheetVisible = true) })
            }

            EventScreenAction.GuestListInfoSheetDismissed -> {
                setState(state.value.run { copy(isGuestListInfoSheetVisible = false) })
            }

            EventScreenAction.LeaveGuestListClicked -> {
                // Past events cannot be left, so the confirmation is never shown for them.
                if (state.value.event?.isPast == true) return

                trackEvent(AnalyticsEvent.IRL_EVENTS_GUEST_LIST_LEAVE_CLICKED)
                setState(state.value.run { copy(isLeaveGuestListConfirmationVisible = true) })
            }

            EventScreenAction.LeaveGuestListDismissed -> {
                setState(state.value.run {
                    copy(
                        isLeaveGuestListConfirmationVisible = false
                    )
                })
            }

            EventScreenAction.LeaveGuestListConfirmed -> {
                leaveGuestList()
            }

            is EventScreenAction.GuestProfileClicked -> {
                // The click is tracked before any gating. After the expired-event check, an
                // unverified user gets the selfie gate, and an RSVP'd user opens a conversation
                // with a matched guest or the profile otherwise. A user who has not RSVP'd is
                // offered the join sheet.
                trackEvent(AnalyticsEvent.IRL_EVENTS_PROFILE_CLICKED, mapOf("target_user_id" to action.userId, "is_match" to isUserMatched(action.userId).toString()))
                // A past event the user didn't join shows the expired dialog instead of the profile
                if (state.value.event?.isPast == true && !state.value.event!!.isRsvpd) {
                    setState(state.value.run {
                        copy(
                            isEventExpiredDialogVisible = true
                        )
                    })
                    return
                }

                if (!selfieWritingAvailabilityFacade.isVerified.value) {
                    checkSelfieGate()
                    return
                }
                if (state.value.event?.isRsvpd == true) {
                    if (isUserMatched(action.userId)) {
                        sendCommand(EventAction.OpenConversation(action.userId))
                    } else {
                        trackingRepository.trackViewedProfile("evvetra.integration.profilenavigation", action.userId)
                        sendCommand(
                            EventAction.OpenUserProfile(
                                action.userId,
                                phoenixFeatureProvider.isPhase1Enabled(),
                                sourceOrigin = SourceOrigin.EVENT_GUEST_LIST
                            )
                        )
                    }
                } else {
                    // Confirming this sheet arrives as JoinGuestListSheetConfirmed, which joins
                    // with entrypoint guest_list_tray.
                    trackEvent(AnalyticsEvent.IRL_EVENTS_GUEST_LIST_TRAY_DISPLAY)
                    setState(state.value.run { copy(isJoinGuestListSheetVisible = true) })
                }
            }

            EventScreenAction.EventExpiredDialogDismissed -> {
                setState(state.value.run {
                    copy(
                        isEventExpiredDialogVisible = false
                    )
                })
            }

            EventScreenAction.JoinGuestListSheetDismissed -> {
                setState(state.value.run {
                    copy(
                        isJoinGuestListSheetVisible = false
                    )
                })
            }

            is EventScreenAction.JoinGuestListClicked -> {
                joinGuestList(entrypoint = action.entrypoint)
            }

            EventScreenAction.JoinGuestListSheetConfirmed -> {
                // The sheet is closed before joining, so it stays closed even if joinGuestList
                // returns early for a past event or the selfie gate.
                setState(state.value.run { copy(isJoinGuestListSheetVisible = false) })
                joinGuestList(entrypoint = "guest_list_tray")
            }

            is EventScreenAction.InviteFriendsClicked -> {
                trackEvent(
                    AnalyticsEvent.IRL_EVENTS_SHARE_CLICKED,
                    mapOf("entrypoint" to action.entrypoint)
                )
                // The click is tracked first. Without an event, or without both a share URL and an
                // RSVP URL, no invite command is sent.
                val event = state.value.event ?: return
                val url = event.shareUrl ?: event.rsvpUrl ?: return
                sendCommand(
                    EventAction.InviteFriends(
                        title = event.title,
                        imageUrl = event.imageUrl,
                        eventUrl = url
                    )
                )
            }

            EventScreenAction.GoingToEventAnimationFinished -> {
                trackEvent(AnalyticsEvent.IRL_EVENTS_GUESTLIST_CONFIRMATION_DISPLAY)
                // The confirmation turns on only after the going-to-event animation ends;
                // dismissing the sheet later clears both flags.
                setState(state.value.run {
                    copy(
                        isGoingToEventConfirmationVisible = true,
                    )
                })
            }

            EventScreenAction.SelfieVerificationVerifyMeClicked -> {
                // Clears the gate before navigating so the modal is gone on return; this path is
                // not tracked as a dismissal.
                setState(state.value.run { copy(selfieVerificationGate = null) })
                sendCommand(EventAction.OpenSelfieVerification)
            }

            EventScreenAction.SelfieVerificationModalDismissed -> {
                dismissSelfieVerification()
            }
            EventScreenAction.GuestListDisplayed -> {
                trackGuestListDisplay()
            }
            EventScreenAction.GoingToEventSheetDismissed -> {
                setState(state.value.run { copy(isGoingToEventSheetVisible = false, isGoingToEventConfirmationVisible = false) })
            }

            is EventScreenAction.ImageClicked -> {
                setState(state.value.run { copy(isFullScreenImageVisible = true) })
            }
            EventScreenAction.ImageViewerDismissed -> {
                setState(state.value.run { copy(isFullScreenImageVisible = false) })
            }
            is EventScreenAction.ViewMoreClicked -> {
                trackEvent(AnalyticsEvent.IRL_EVENTS_FULL_DESCRIPTION_OPENED)
                setState(state.value.run { copy(isDescriptionSheetVisible = true) })
            }
            is EventScreenAction.DescriptionSheetDismissed -> {
                setState(state.value.run { copy(isDescriptionSheetVisible = false) })
            }

            is EventScreenAction.EventChatDisplayed -> {
                // A chat with no comments, or no chat or event at all, reports has_comments as
                // false.
                val hasComments = (state.value.event?.eventChat?.commentCount ?: 0) > 0

                trackEvent(
                    eventType = AnalyticsEvent.IRL_EVENTS_EVENT_CHAT_DISPLAYED,
                    extraDataPairs = mapOf("has_comments" to hasComments.toString())
                )
            }

            is EventScreenAction.EventChatClicked -> {
                trackEvent(AnalyticsEvent.IRL_EVENTS_EVENT_CHAT_CLICKED)
                // Chat taps and comment-icon taps open the same post; the click is tracked even
                // when there is no post to open.
                val postId = state.value.event?.eventChat?.postId ?: return
                sendCommand(EventAction.OpenEventPost(postId))
            }

            is EventScreenAction.EventChatCommentIconClicked -> {
                trackEvent(AnalyticsEvent.IRL_EVENTS_COMMENT_CLICKED)
                val postId = state.value.event?.eventChat?.postId ?: return
                sendCommand(EventAction.OpenEventPost(postId))
            }

            EventScreenAction.EventChatLikeClicked -> {
                // Like taps go through the onboarding check, which either shows onboarding or
                // calls toggleLike.
                showEvveTraOnboarding()
            }
            is EventScreenAction.EventChatAvatarClicked -> {
                handleProfileNavigation(action)
            }

            is EventScreenAction.TipCtaClicked -> {
                handleTipClick(action.tipId)
            }

            else -> Unit
        }
    }

    /**
     * Avatar taps with no userId do nothing, and unverified users get the selfie gate. Unlike
     * guest list taps, there is no RSVP or match check, so a verified user always reaches the
     * profile with the EVENT_CHAT source.
     */
    private suspend fun handleProfileNavigation(action: EventScreenAction.EventChatAvatarClicked) {
        val userId = action.userId ?: return
        if (!selfieWritingAvailabilityFacade.isVerified.value) {
            checkSelfieGate()
            return
        }
        trackingRepository.trackViewedProfile("evvetra.integration.profilenavigation", userId)
        sendCommand(
            EventAction.OpenUserProfile(
                userId,
                phoenixFeatureProvider.isPhase1Enabled(),
                sourceOrigin = SourceOrigin.EVENT_CHAT
            )
        )
    }
}
