/*
 * Models each screen condition of the swiper as a subclass of one sealed state. The base
 * constructor holds every visibility, enablement, boost, notes and filter field with a default, so
 * each subclass passes only what differs. Fields ending in Visibility, plus swiperTutorialVisible,
 * hold android.view.View constants (VISIBLE, GONE, INVISIBLE), except buttonVisibility,
 * superLikeTooltipVisibility, selfAddPromptBannerVisibility and regularGamePadVisibility, which
 * are booleans. Any field can be read off the base type whatever the subclass, while matching on
 * the subclass reaches its extra data such as datingDetails or searchMode. A field a subclass does
 * not pass falls back to its default; it is never carried over from an earlier state.
 */
package com.aa.swipe.swiper.model

import android.view.View
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails

/**
 * By default loading is visible and everything else is hidden, false, zero or null. Rewind and
 * boost default to INVISIBLE rather than GONE, which in Android keeps their layout space.
 * sendNoteButtonVisibility defaults to VISIBLE, so states that omit it leave that button shown.
 * Five fields are var and can be changed after the state is built.
 */
sealed class SwiperState(
    val loadingVisibility: Int = View.VISIBLE,
    val singleUserVisibility: Int = View.GONE,
    val noUsersVisibility: Int = View.GONE,
    var swiperTutorialVisible: Int = View.GONE,
    val buttonVisibility: Boolean = false,
    val pausedProfileVisibility: Int = View.GONE,
    val profileQualityVisibility: Int = View.GONE,
    val rewindEnabled: Boolean = false,
    val rewindVisibility: Int = View.INVISIBLE,
    val superLikeVisibility: Int = View.GONE,
    val superLikeTooltipVisibility: Boolean = false,
    val boostActive: Boolean = false,
    val boostDuration: Long = 0,
    val remainingBoostTime: Long = 0,
    val boostVisibility: Int = View.INVISIBLE,
    val buttonsEnabled: Boolean = false,
    val singleUser: User? = null,
    val isSpotlight: Boolean = false,
    val selfAddPromptBannerVisibility: Boolean = false,
    val notesEnabled: Boolean = false,
    val contextualNotesLayoutVisible: Boolean = false,
    var contextualNotesButtonEnabled: Boolean = false,
    var sendNoteButtonVisibility: Int = View.VISIBLE,
    var userHasNotes: Boolean = false,
    var regularGamePadVisibility: Boolean = false,
    val showAdvancedFilters: Boolean = false,
    val isAdvancedFiltersLocked: Boolean = false,
    val showEmptyStateAdvancedFiltersText: Boolean = false,
    val reactionsEnabled: Boolean = false,
    val yesMode: SearchMode? = null,
) : MviState() {
    /**
     * Only showAdvancedFilters is passed, and loadingVisibility repeats the default. Buttons
     * therefore stay disabled and advanced filters stay unlocked.
     */
    class Loading(showAdvancedFilters: Boolean) : SwiperState(
        loadingVisibility = View.VISIBLE,
        showAdvancedFilters = showAdvancedFilters
    )

    /**
     * Hides loading, locks advanced filters and carries datingDetails for the caller. The boost
     * fields keep their defaults: inactive, zero time and INVISIBLE.
     */
    class RateLimitReached(val datingDetails: DatingDetails, showAdvancedFilters: Boolean) : SwiperState(loadingVisibility = View.GONE, isAdvancedFiltersLocked = true, showAdvancedFilters = showAdvancedFilters)
    /**
     * Shows the paused-profile view, hides the send-note button and locks advanced filters.
     * regularGamePadVisibility = false repeats the default.
     */
    class PausedUser(showAdvancedFilters: Boolean) : SwiperState(
        loadingVisibility = View.GONE,
        pausedProfileVisibility = View.VISIBLE,
        sendNoteButtonVisibility = View.GONE,
        regularGamePadVisibility = false, isAdvancedFiltersLocked = true, showAdvancedFilters = showAdvancedFilters
    )

    /**
     * Carries searchMode and passes all four boost values through, so boost status can still be
     * shown while filters are locked. buttonsEnabled stays false because it is not passed.
     */
    class LockedToggleType(
        val searchMode: SearchMode,
        boostVisibility: Int,
        boostActive: Boolean,
        boostDuration: Long,
        remainingBoostTime: Long,
        showAdvancedFilters: Boolean
    ) : SwiperState(
        loadingVisibility = View.GONE,
        boostActive = boostActive,
        boostDuration = boostDuration,
        remainingBoostTime = remainingBoostTime,
        boostVisibility = boostVisibility,
        isAdvancedFiltersLocked = true,
        showAdvancedFilters = showAdvancedFilters
    )

    /**
     * Shows the no-users view and passes the boost values through. Notes are disabled and the
     * send-note button is hidden. Unlike the paused and rate-limit states, advanced filters are
     * not locked. showEmptyStateAdvancedFiltersText is the only state-specific flag here.
     */
    class EmptyUsers(
        boostVisibility: Int,
        boostActive: Boolean,
        boostDuration: Long,
        remainingBoostTime: Long,
        showAdvancedFilters: Boolean,
        showEmptyStateAdvancedFiltersText: Boolean
    ) : SwiperState(
        loadingVisibility = View.GONE,
        noUsersVisibility = View.VISIBLE,
        boostVisibility = boostVisibility,
        boostActive = boostActive,
        boostDuration = boostDuration,
        remainingBoostTime = remainingBoostTime,
        notesEnabled = false,
        sendNoteButtonVisibility = View.GONE,
        regularGamePadVisibility = false,
        showAdvancedFilters = showAdvancedFilters,
        showEmptyStateAdvancedFiltersText = showEmptyStateAdvancedFiltersText,
    )

    /**
     * Takes no parameters, so showAdvancedFilters is false and every field other than the two set
     * here keeps its default.
     */
    class ProfileQuality : SwiperState(
        loadingVisibility = View.GONE,
        profileQualityVisibility = View.VISIBLE,
    )

    /**
     * buttonsEnabled is always true here. The parameter contextualNotesButtonState feeds
     * contextualNotesButtonEnabled. singleUser is left null, singleUserVisibility is GONE and
     * isAdvancedFiltersLocked is false, which sets this multi-card state apart from
     * SingleUserLoaded.
     */
    class SwiperItemsLoaded(
        superLikeVisibility: Int,
        superLikeTooltipVisibility: Boolean,
        swiperTutorialVisible: Int,
        rewindEnabled: Boolean,
        rewindVisibility: Int,
        boostActive: Boolean,
        boostVisibility: Int,
        buttonVisibility: Boolean,
        boostDuration: Long,
        remainingBoostTime: Long,
        selfAddPromptBannerVisibility: Boolean,
        sendNoteButtonVisibility: Int,
        notesEnabled: Boolean,
        contextualNotesLayoutVisible: Boolean,
        contextualNotesButtonState: Boolean,
        regularGamePadVisibility: Boolean,
        showAdvancedFilters: Boolean,
        userHasNotes: Boolean,
        reactionsEnabled: Boolean,
        yesMode: SearchMode?,
    ) : SwiperState(
        loadingVisibility = View.GONE,
        buttonVisibility = buttonVisibility,
        rewindEnabled = rewindEnabled,
        superLikeVisibility = superLikeVisibility,
        rewindVisibility = rewindVisibility,
        swiperTutorialVisible = swiperTutorialVisible,
        superLikeTooltipVisibility = superLikeTooltipVisibility,
        boostActive = boostActive,
        boostDuration = boostDuration,
        remainingBoostTime = remainingBoostTime,
        boostVisibility = boostVisibility,
        selfAddPromptBannerVisibility = selfAddPromptBannerVisibility,
        buttonsEnabled = true,
        sendNoteButtonVisibility = sendNoteButtonVisibility,
        notesEnabled = notesEnabled,
        regularGamePadVisibility = regularGamePadVisibility,
        showAdvancedFilters = showAdvancedFilters,
        contextualNotesButtonEnabled = contextualNotesButtonState,
        contextualNotesLayoutVisible = contextualNotesLayoutVisible,
        userHasNotes = userHasNotes,
        reactionsEnabled = reactionsEnabled,
        yesMode = yesMode,
    )

    /**
     * Shows the single-user view with the given user, which may be null, and always locks advanced
     * filters. Because showAdvancedFilters, rewindEnabled, the boost fields and
     * sendNoteButtonVisibility are not passed, they take their defaults: false, false,
     * inactive/INVISIBLE and VISIBLE. For example, rewindVisibility can be VISIBLE while rewind
     * stays disabled. The parameter regularGamePagVisibility feeds regularGamePadVisibility.
     */
    class SingleUserLoaded(
        singleUser: User?,
        buttonVisibility: Boolean,
        superLikeVisibility: Int,
        isSpotlight: Boolean,
        selfAddPromptBannerVisibility: Boolean,
        notesEnabled: Boolean,
        rewindVisibility: Int,
        contextualNotesLayoutVisible: Boolean,
        contextualNotesButtonState: Boolean,
        regularGamePagVisibility: Boolean,
        userHasNotes: Boolean,
        reactionsEnabled: Boolean,
        yesMode: SearchMode?,
    ) : SwiperState(
        loadingVisibility = View.GONE,
        singleUserVisibility = View.VISIBLE,
        buttonVisibility = buttonVisibility,
        rewindVisibility = rewindVisibility,
        superLikeVisibility = superLikeVisibility,
        buttonsEnabled = true,
        singleUser = singleUser,
        isSpotlight = isSpotlight,
        selfAddPromptBannerVisibility = selfAddPromptBannerVisibility,
        notesEnabled = notesEnabled,
        isAdvancedFiltersLocked = true,
        contextualNotesLayoutVisible = contextualNotesLayoutVisible,
        contextualNotesButtonEnabled = contextualNotesButtonState,
        userHasNotes = userHasNotes,
        regularGamePadVisibility = regularGamePagVisibility,
        reactionsEnabled = reactionsEnabled,
        yesMode = yesMode,
    )

    /**
     * Takes the same values as SwiperItemsLoaded except contextualNotesLayoutVisible, which
     * therefore resets to false in this state. It names contextualNotesButtonEnabled directly
     * instead of mapping it from contextualNotesButtonState. Buttons are enabled and filters are
     * unlocked, as in SwiperItemsLoaded.
     */
    class UpdateRewindBoostState(
        rewindVisibility: Int,
        rewindEnabled: Boolean,
        swiperTutorialVisible: Int,
        superLikeVisibility: Int,
        superLikeTooltipVisibility: Boolean,
        boostActive: Boolean,
        boostVisibility: Int,
        buttonVisibility: Boolean,
        boostDuration: Long,
        remainingBoostTime: Long,
        selfAddPromptBannerVisibility: Boolean,
        sendNoteButtonVisibility: Int,
        notesEnabled: Boolean,
        contextualNotesButtonEnabled: Boolean,
        regularGamePadVisibility: Boolean,
        showAdvancedFilters: Boolean,
        userHasNotes: Boolean,
        reactionsEnabled: Boolean,
        yesMode: SearchMode?,
    ) : SwiperState(
        loadingVisibility = View.GONE,
        buttonVisibility = buttonVisibility,
        rewindEnabled = rewindEnabled,
        superLikeVisibility = superLikeVisibility,
        rewindVisibility = rewindVisibility,
        swiperTutorialVisible = swiperTutorialVisible,
        superLikeTooltipVisibility = superLikeTooltipVisibility,
        boostActive = boostActive,
        boostDuration = boostDuration,
        remainingBoostTime = remainingBoostTime,
        boostVisibility = boostVisibility,
        selfAddPromptBannerVisibility = selfAddPromptBannerVisibility,
        buttonsEnabled = true,
        sendNoteButtonVisibility = sendNoteButtonVisibility,
        notesEnabled = notesEnabled,
        contextualNotesButtonEnabled = contextualNotesButtonEnabled,
        regularGamePadVisibility = regularGamePadVisibility,
        showAdvancedFilters = showAdvancedFilters,
        userHasNotes = userHasNotes,
        reactionsEnabled = reactionsEnabled,
        yesMode = yesMode,
    )
}
