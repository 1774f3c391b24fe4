/*
 * Picks which game pad composable to show for the current swiper state and passes it flags read
 * from that state. It first reduces the reaction drawer state to a single opened flag and resolves
 * the like button icon from a search mode. Loaded-items and rewind-boost states get the contextual
 * pad when either contextual flag is set, and the reaction pad otherwise. A loaded single user
 * gets the single-user pad, and any other state draws nothing.
 */
package com.aa.swipe.components.gamepad

import android.view.View
import androidx.compose.runtime.Composable
import com.aa.swipe.reactions.component.model.ReactionDrawerState
import com.aa.swipe.swiper.compose.ContextualGamePad
import com.aa.swipe.swiper.compose.ReactionGamePad
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.view.single.compose.SingleUserGamePad
import searchmode.state.SearchModeState

@Composable
fun AffinityGamePad(
    reactionDrawerState: ReactionDrawerState,
    swiperState: SwiperState,
    searchModeState: SearchModeState?,
    contextualMenuEnabled: Boolean,
    contextualNotesLayoutEnabled: Boolean,
    layoutId: Int,
    rewindClicked: () -> Unit,
    superLikeClicked: () -> Unit,
    yesClicked: () -> Unit,
    noClicked: () -> Unit,
    notesClicked: () -> Unit,
) {
    // The drawer counts as open only when reactions are loaded and some drawer id is set; every
    // other drawer state reads as closed.
    val isReactionDrawerOpened =
        (reactionDrawerState as? ReactionDrawerState.ReactionsLoaded)?.openedDrawerId != null

    val buttonVisibility = swiperState.buttonVisibility
    val rewindEnabled = swiperState.rewindEnabled
    val notesEnabled = swiperState.notesEnabled
    // Both visibility fields are compared with View.VISIBLE, so INVISIBLE and GONE both become
    // false.
    val sendNoteButtonVisibility = swiperState.sendNoteButtonVisibility == View.VISIBLE
    val superLikeVisible = swiperState.superLikeVisibility == View.VISIBLE

    val isSpotlight = swiperState.isSpotlight

    // Prefer the mode matching the intent the single user sent, then the selected mode, then the default.
    val computedSearchMode =
        SearchMode.entries.firstOrNull { it.value == swiperState.singleUser?.interactionHistory?.receivedIntent?.value }
    // If the user has no received intent, or its value matches no SearchMode entry, firstOrNull
    // yields null and the selected mode is used; a null searchModeState then falls back to the
    // default.
    val currentSearchMode = computedSearchMode ?: searchModeState?.type ?: SearchMode.getDefault()
    val likeFabDrawable = currentSearchMode.likeFabRes

    when (swiperState) {
        is SwiperState.SwiperItemsLoaded,
        is SwiperState.UpdateRewindBoostState,
        -> {
            if (contextualMenuEnabled || contextualNotesLayoutEnabled) {
                // The contextual pad gets no like icon, note-send visibility, super-like or yes
                // callback.
                ContextualGamePad(
                    isReactionDrawerOpened,
                    buttonVisibility,
                    rewindEnabled,
                    notesEnabled,
                    rewindClicked,
                    notesClicked,
                )
            } else {
                ReactionGamePad(
                    layoutId,
                    isReactionDrawerOpened,
                    buttonVisibility,
                    rewindEnabled,
                    likeFabDrawable,
                    sendNoteButtonVisibility,
                    rewindClicked,
                    superLikeClicked,
                    yesClicked,
                    notesClicked,
                )
            }
        }
        is SwiperState.SingleUserLoaded -> {
            // The single-user pad takes the no and super-like callbacks but not rewind or notes.
            SingleUserGamePad(
                isReactionDrawerOpened,
                superLikeVisible,
                likeFabDrawable,
                noClicked,
                superLikeClicked,
                yesClicked,
                isSpotlight,
            )
        }
        else -> {
        }
    }
}
