/*
 * Builds the display state for a mutual-match screen and sends a first message to the matched
 * user. Either initialize or loadUserProfile sets the user and then calls loadAndApplyMatch. That
 * method loads reactions in a coroutine and fills the mutable fields below through
 * applyMatchStyles, the optional applyStyledNote and updateDramerenSubhead, then publishes
 * MatchState.Loaded from those fields. MessageUpdated actions later rebuild MatchState.Updated
 * from the same fields plus the typed text. A send either asks the view for moderation consent
 * through a command or sends the message. On success the send tracks analytics, marks the thread
 * read and closes the screen.
 */
package com.aa.swipe.match.viewmodel

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.match.domain.DramerenOutcome
import com.aa.swipe.match.domain.DramerenSubheadResolver
import com.aa.swipe.match.model.MatchAction
import com.aa.swipe.match.model.MatchCommand
import com.aa.swipe.match.model.MatchState
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.model.MessageType
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.reactions.repository.ReactionsRepository
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.elvodex.util.AnalyticsTracker
import app.notes.NoteManager
import app.reaction.Reaction
import app.ui.action.UiAction
import app.featureflags.FeatureFlags
import app.featureflags.MatchScreenFeatureProvider
import funnel.AnalyticsEventType
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Date

class MatchViewModel(
    private val interactionsRepo: InteractionsRepository,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val resources: Resources,
    private val eventTrackingManager: EventTrackingManager,
    private val appConfiguration: AppPreferences,
    private val notesHelper: NoteManager,
    private val reactionsRepository: ReactionsRepository,
    private val shouldShowDramerenMatchSubhead: DramerenSubheadResolver,
    private val matchScreenFeatureProvider: MatchScreenFeatureProvider,
) : MviViewModel<MatchState>(initialState = MatchState.Loading) {
    /**
     * Set by initialize or by a successful fetch in loadUserProfile. Any earlier read, such as the
     * name lookups in applyMatchStyles or the id in sendPendingMessage, throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var user: User
    private var isDramerenSubhead = false
    private var noteVisibility = View.GONE
    private var hasNote = false
    /**
     * These text, mode-label and icon fields are the working copy that the load steps overwrite in
     * turn. loadAndApplyMatch and publishUpdatedState both copy them into the published state.
     */
    private var myMatchedText: String? = null
    private var myMatchedDatingType: String? = null
    private var myMatchedIcon: UiAction? = null
    private var theyMatchedText: String? = null
    private var theyMatchedDatingType: String? = null
    private var theyMatchedIcon: UiAction? = null
    /**
     * Only updateDramerenSubhead assigns this, so it stays null unless a drameren Apply outcome
     * shows the subhead.
     */
    private var vibesText: String? = null
    private var vibesVisibility: Int = View.GONE
    /**
     * -1 means no resource has been chosen yet. applyMatchStyles assigns all six of these resource
     * fields in every branch before loadAndApplyMatch publishes Loaded.
     */
    private var backgroundMatched: Int = -1
    private var matchedTextImageRes: Int = -1
    private var textColor: Int = -1
    private var profileImageBorderRes: Int = -1
    private var buttonBackground: Int = -1
    private var buttonTextColor: Int = -1
    /**
     * True after match styling and false when a received note takes over the styling.
     */
    private var isLightSystemBars = false
    private var noteMessageName: String? = null
    private var noteMessage: String? = null
    private var profileImageUrl: String? = null
    /**
     * Filled from reactionsRepository at the start of each loadAndApplyMatch run. getReactionIcon
     * searches it by reactionTypeId.
     */
    private var reactions = listOf<Reaction>()

    /**
     * The squiggle shows only on the new match screen. With the new screen on,
     * resolveFallbackVisibility makes the multi-icon row INVISIBLE, which keeps its layout space,
     * rather than GONE.
     */
    fun resolveVisibility(): Int = if (matchScreenFeatureProvider.isNewMatchScreenEnabled()) View.VISIBLE else View.GONE

    fun resolveFallbackVisibility(): Int = if (matchScreenFeatureProvider.isNewMatchScreenEnabled()) View.INVISIBLE else View.VISIBLE

    /**
     * A reactionTypeId of 0 means no reaction, so a bundled drawable is chosen by search mode. A
     * nonzero id becomes a URL action for that reaction's image. If no loaded reaction has that
     * id, the result is an empty URL rather than the drawable. Example: id 0 with Social gives the
     * yellow social drawable, and id 4 with a loaded type-4 reaction gives its imageUrl.
     */
    fun getReactionIcon(reactionTypeId: Int, searchMode: SearchMode): UiAction {
        return if (reactionTypeId != 0) {
            val reaction = reactions.firstOrNull { it.reactionTypeId == reactionTypeId }
            UiAction.OpenUrlAction(reaction?.imageUrl ?: "")
        } else {
            val idRes =
                if (searchMode == SearchMode.Dating) {
                    R.drawable.matches_glance_match_dating_selected_pink
                } else {
                    R.drawable.matches_glance_match_social_selected_yellow
                }
            UiAction.ShowResourceAction(idRes)
        }
    }

    /**
     * Entry point when the caller already holds the user and photo URL. The user is stored first
     * because the later steps read its name, gender and id.
     */
    fun initialize(
        user: User,
        profileImageUrl: String,
        mySearchMode: SearchMode,
        theirSearchMode: SearchMode,
        receivedReactionTypeId: Int,
        sentReactionTypeId: Int,
    ) {
        this.user = user
        loadAndApplyMatch(profileImageUrl, mySearchMode, theirSearchMode, receivedReactionTypeId, sentReactionTypeId)
    }

    /**
     * Unlike applyStyledNote, this changes only the note fields and leaves colors and backgrounds
     * alone. Without a received note only hasNote changes, to false, and the other note fields
     * keep their earlier values.
     */
    fun applyNoteFromUser(user: User) {
        hasNote = notesHelper.hasUserNoteReceived(user)
        if (hasNote) {
            noteVisibility = View.VISIBLE
            noteMessageName = user.name
            noteMessage = notesHelper.getUserNoteText(user)
        }
    }

    /**
     * When a note was received, this replaces the colors and drawables that applyMatchStyles chose
     * with note styling and turns the system bars dark again. It has to run after
     * applyMatchStyles, or the match styling would overwrite it.
     */
    fun applyStyledNote(user: User) {
        hasNote = notesHelper.hasUserNoteReceived(user)
        if (hasNote) {
            noteVisibility = View.VISIBLE
            noteMessageName = user.name
            noteMessage = notesHelper.getUserNoteText(user)
            textColor = R.color.note_text_color
            profileImageBorderRes = R.drawable.matches_glance_profile_image_background
            // Social art wins whenever Social is supported at all. Example: supported modes
            // {Dating, Social} give the social note drawable, and {Dating} alone gives the dating
            // one.
            matchedTextImageRes =
                if (appConfiguration.supportedSearchModes.value.contains(SearchMode.Social)) {
                    R.drawable.matches_glance_match_note_social
                } else {
                    R.drawable.matches_glance_match_note_dating
                }
            backgroundMatched = R.drawable.matches_glance_note_background
            buttonBackground = R.drawable.primary_button_note_background_matches_glance
            buttonTextColor = R.color.note_button_text_color
            isLightSystemBars = false
        }
    }

    /**
     * Picks styling from two facts: whether both users matched in the same search mode, and
     * whether each side sent a reaction (any nonzero id). Example: my Dating, their Social, sent
     * 0, received 5. That is not a general match, so vibes show on the general background. My side
     * gets match_message_you with the pink dating drawable, and their side gets
     * match_reaction_message_them with reaction 5's image URL.
     */
    fun applyMatchStyles(
        profileImageUrl: String,
        mySearchMode: SearchMode,
        theirSearchMode: SearchMode,
        receivedReactionTypeId: Int,
        sentReactionTypeId: Int,
    ) {
        this.profileImageUrl = profileImageUrl
        textColor = R.color.match_text_color
        profileImageBorderRes = R.drawable.matches_glance_profile_image_border
        matchedTextImageRes = R.drawable.matches_glance_matched_text
        buttonBackground = R.drawable.primary_button_background_matches_glance
        buttonTextColor = R.color.matched_button_text_color

        val isGeneralMatch = mySearchMode == theirSearchMode
        val meExpressed = sentReactionTypeId != 0
        val theyExpressed = receivedReactionTypeId != 0

        isLightSystemBars = true

        // Same mode and no reactions on either side: only my side is filled in
        if (isGeneralMatch && !meExpressed && !theyExpressed) {
            vibesVisibility = View.GONE

            // theyMatchedText and theyMatchedIcon are not assigned on this path, so they keep what
            // an earlier call left, which is null on a first load.
            myMatchedText = resources.getString(R.string.match_both_interested)

            if (mySearchMode == SearchMode.Dating) {
                backgroundMatched = R.drawable.matches_glance_match_dating
                myMatchedIcon = UiAction.ShowResourceAction(R.drawable.spark_ic_badge_goodbetter)
                myMatchedDatingType = resources.getString(SearchMode.Dating.friendlyNameRes)
            } else {
                backgroundMatched = R.drawable.matches_glance_match_social
                myMatchedIcon = UiAction.ShowResourceAction(R.drawable.matches_glance_match_social_selected_yellow)
                myMatchedDatingType = resources.getString(SearchMode.Social.friendlyNameRes)
            }
        } else {
            // Vibes visibility logic:
            // - Different modes (dating vs social): show vibes
            // - Same mode: hide vibes
            vibesVisibility = if (isGeneralMatch) View.GONE else View.VISIBLE

            // Background:
            // - Different modes: general background
            // - Same mode: that mode's background
            backgroundMatched =
                if (!isGeneralMatch) {
                    R.drawable.matches_glance_match_general
                } else if (mySearchMode == SearchMode.Dating) {
                    R.drawable.matches_glance_match_dating
                } else {
                    R.drawable.matches_glance_match_social
                }

            // Both texts are formatted with the matched user's name, so user must already be set
            // when this branch runs.
            myMatchedText =
                resources.getString(
                    if (meExpressed) R.string.match_reaction_message_you else R.string.match_message_you,
                    user.name,
                )
            theyMatchedText =
                resources.getString(
                    if (theyExpressed) R.string.match_reaction_message_them else R.string.match_message_them,
                    user.name,
                )
            myMatchedDatingType = resources.getString(mySearchMode.friendlyNameRes)
            myMatchedIcon = getReactionIcon(sentReactionTypeId, mySearchMode)
            theyMatchedDatingType = resources.getString(theirSearchMode.friendlyNameRes)
            theyMatchedIcon = getReactionIcon(receivedReactionTypeId, theirSearchMode)
        }
    }

    /**
     * Fetches the partner by id in their search mode, replaces user with the result and loads the
     * match using the first photo's face URL. An unsuccessful result or null data does nothing, so
     * the state stays where it was, which is Loading on a first call.
     */
    fun loadUserProfile(
        userId: String,
        mySearchMode: SearchMode,
        theirSearchMode: SearchMode,
        receivedReactionTypeId: Int,
        sentReactionTypeId: Int,
    ) {
        viewModelScope.launch {
            affinityProfileRepo
                .fetchUser(
                    userId = userId,
                    searchMode = theirSearchMode,
                ).also { result ->
                    val fetchedUser = result.data
                    if (result.isSuccessful && fetchedUser != null) {
                        user = fetchedUser
                        loadAndApplyMatch(
                            user.photos[0].facePhotoUrl,
                            mySearchMode,
                            theirSearchMode,
                            receivedReactionTypeId,
                            sentReactionTypeId,
                        )
                    }
                }
        }
    }

    fun loadAndApplyMatch(
        profileImageUrl: String,
        mySearchMode: SearchMode,
        theirSearchMode: SearchMode,
        receivedReactionTypeId: Int,
        sentReactionTypeId: Int,
    ) {
        // Order matters: reactions must load before the styles are applied, because
        // getReactionIcon looks them up. The note styling then overwrites the match colors and
        // backgrounds, and the drameren step then overwrites the icon, text and vibes. Moving a
        // step lets an earlier one win.
        viewModelScope.launch {
            // This call suspends until the reactions arrive. The styling below only runs
            // afterwards inside the same coroutine.
            reactions = reactionsRepository.getReactions()
            applyMatchStyles(profileImageUrl, mySearchMode, theirSearchMode, receivedReactionTypeId, sentReactionTypeId)
            // Note styling needs both the app-wide notesEnabled behavior and the user-level
            // isNotesEnabled preference.
            if (AppBehaviorAccessor.appBehavior.notesEnabled &&
                appConfiguration.isNotesEnabled.value
            ) {
                applyStyledNote(user)
            }
            updateDramerenSubhead()
            // The two visibility values come from the feature switch at publish time, not from
            // stored fields.
            updateState(
                MatchState.Loaded(
                    backgroundRes = backgroundMatched,
                    profileImageBorderRes = profileImageBorderRes,
                    profileImageUrl = profileImageUrl,
                    matchedTextImageRes = matchedTextImageRes,
                    textColor = textColor,
                    myMatchedText = myMatchedText,
                    theyMatchedText = theyMatchedText,
                    myMatchedWaveRes = myMatchedIcon,
                    theyMatchedWaveRes = theyMatchedIcon,
                    myMatchedDatingType = myMatchedDatingType,
                    theyMatchedDatingType = theyMatchedDatingType,
                    vibesVisibility = vibesVisibility,
                    sendButtonBackground = buttonBackground,
                    sendButtonTextColor = buttonTextColor,
                    hasNote = hasNote,
                    noteMessageVisibility = noteVisibility,
                    noteMessageName = noteMessageName,
                    noteMessage = noteMessage,
                    isLightSystemBars = isLightSystemBars,
                    vibesText = vibesText,
                    isDramerenSubhead = isDramerenSubhead,
                    multiIconsVisibility = resolveFallbackVisibility(),
                    squiggleVisibility = resolveVisibility(),
                ),
            )
            // The engagement funnel step is sent only after the Loaded state has been published.
            AnalyticsTracker.sendFunnelStep(AnalyticsEventType.EngagementMatch)
        }
    }

    /**
     * Runs after applyMatchStyles so its values replace the reaction-based icon and text. A null
     * isDramerenModeActive counts as false. On any outcome other than Apply, the earlier vibes and
     * text stay as they are.
     */
    suspend fun updateDramerenSubhead() {
        // The resolver gets the partner's gender and a plain boolean, so a missing drameren flag
        // is passed as false.
        val outcome =
            shouldShowDramerenMatchSubhead.resolveSubhead(
                partnerGender = user.gender,
                partnerInDramerenMode = user.isDramerenModeActive == true,
            )
        if (outcome !is DramerenOutcome.Apply) return

        // Drameren outcomes override regardless of reaction state.
        myMatchedIcon = UiAction.ShowResourceAction(R.drawable.spark_ic_badge_goodbetter)
        myMatchedText = resources.getString(R.string.match_cheval_seeker_title, user.name)
        // Cleared so the drameren title shows without a mode label.
        myMatchedDatingType = null

        // The subhead flag and text are set together so the view never gets a visible subhead with
        // no text.
        if (outcome.showSubhead) {
            vibesVisibility = View.VISIBLE
            vibesText = resources.getString(R.string.match_subhead_cheval_enabled)
            isDramerenSubhead = true
        } else {
            vibesVisibility = View.GONE
            vibesText = null
            isDramerenSubhead = false
        }
    }

    /**
     * Records a profile view for the matched user stamped with the current time. The outcome is
     * only logged, so a failure does not stop the caller.
     */
    suspend fun markThreadAsRead() {
        interactionsRepo
            .markProfileViewed(user.id, Date())
            .also {
                Logger.error("SwipeApplication", "Thread marked as read: ${it?.isSuccessful}")
            }
    }

    /**
     * Consent is checked only when both the feature flag and the stored preference require it. In
     * that case the view is asked through CheckModerationConsents and nothing is sent here. The
     * ProceedToSendMessage action calls sendPendingMessage directly without this check.
     */
    suspend fun onSendClicked() {
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled() &&
            appConfiguration.isModerationConsentRequired.value
        ) {
            dispatchCommand(MatchCommand.CheckModerationConsents)
        } else {
            sendPendingMessage()
        }
    }

    /**
     * Maps each view action to one effect: close the screen, track a dismissal, rebuild state with
     * new text, start a send, or send without the consent check.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is MatchAction.KeepLookingClicked -> {
                dispatchCommand(MatchCommand.CloseMutualMatch)
            }

            is MatchAction.MutualMatchDismissed -> {
                trackMutualMatchDismissed()
            }

            is MatchAction.MessageUpdated -> {
                publishUpdatedState(action.message)
            }

            is MatchAction.SendClicked -> {
                onSendClicked()
            }

            is MatchAction.ProceedToSendMessage -> {
                sendPendingMessage()
            }
        }
    }

    /**
     * Sends the message held in the current state. A null message sends nothing and dispatches no
     * command. Blank text is not rejected here; publishUpdatedState disables the send button for
     * it instead.
     */
    fun sendPendingMessage() {
        val message = state.value.message
        if (message != null) {
            viewModelScope.launch {
                interactionsRepo
                    .sendMessage(
                        SendMessageDto(
                            recipientUserId = user.id,
                            content = message,
                            featureOrigin = MessageOriginType.MutualMatch,
                            messageType = MessageType.Message,
                            deleteReceivedLike = false,
                            useFreeMessage = false,
                            contextTrackingId = "",
                        ),
                    ).also { response ->
                        if (response?.isSuccessful == true) {
                            // On success the steps run in this order: the sent event, the
                            // conversation funnel step, marking the thread read, then closing the
                            // screen. A null or unsuccessful response shows the error toast, and
                            // the screen stays open.
                            val eventProperties =
                                hashMapOf(
                                    "sourceOrigin" to "MatchActivity",
                                    "PublicUserId" to user.id,
                                )
                            eventTrackingManager.trackEvent(
                                AnalyticsEventBuilder()
                                    .setName("MUTUAL_MATCH_MESSAGE_SENT")
                                    .setParams(eventProperties)
                                    .build(),
                            )
                            AnalyticsTracker.sendFunnelStep(AnalyticsEventType.EngagementConversation)
                            markThreadAsRead()
                            dispatchCommand(MatchCommand.CloseMutualMatch)
                        } else {
                            dispatchCommand(MatchCommand.ShowErrorSendingMessageToast)
                        }
                    }
            }
        }
    }

    /**
     * Unlike the sent event, the dismissal event carries no parameters.
     */
    fun trackMutualMatchDismissed() {
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName("MUTUAL_MATCH_DISMISSED")
                .build(),
        )
    }

    /**
     * Rebuilds the whole screen state from the stored fields on every edit, adding the typed text.
     * The send button is enabled only for non-blank text. Example: "hi" enables it, while "   "
     * disables it.
     */
    fun publishUpdatedState(message: String) {
        updateState(
            MatchState.Updated(
                backgroundRes = backgroundMatched,
                profileImageBorderRes = profileImageBorderRes,
                profileImageUrl = profileImageUrl,
                matchedTextImageRes = matchedTextImageRes,
                textColor = textColor,
                myMatchedText = myMatchedText,
                theyMatchedText = theyMatchedText,
                myMatchedIcon = myMatchedIcon,
                theyMatchedIcon = theyMatchedIcon,
                myMatchedDatingType = myMatchedDatingType,
                theyMatchedDatingType = theyMatchedDatingType,
                vibesVisibility = vibesVisibility,
                sendButtonBackground = buttonBackground,
                sendButtonTextColor = buttonTextColor,
                message = message,
                sendButtonEnabled = message.isNotBlank(),
                hasNote = hasNote,
                noteMessageVisibility = noteVisibility,
                noteMessageName = noteMessageName,
                noteMessage = noteMessage,
                isLightSystemBars = isLightSystemBars,
                vibesText = vibesText,
                isDramerenSubhead = isDramerenSubhead,
                multiIconsVisibility = resolveFallbackVisibility(),
                squiggleVisibility = resolveVisibility(),
            ),
        )
    }
}
