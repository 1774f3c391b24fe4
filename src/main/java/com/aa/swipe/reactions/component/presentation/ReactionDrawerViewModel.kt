package com.aa.swipe.reactions.component.presentation

import androidx.lifecycle.viewModelScope
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.reactions.component.model.ReactionDrawerAction
import com.aa.swipe.reactions.component.model.ReactionDrawerCommand
import com.aa.swipe.reactions.component.model.ReactionDrawerState
import com.aa.swipe.reactions.repository.ReactionsRepository
import com.aa.swipe.util.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The reaction drawers of the swiper's cards: loads the reactions, keeps at most one drawer open,
 * and turns a picked reaction into a ShowReaction command (plus, the first time for this member,
 * the welcome toast).
 */
@HiltViewModel
class ReactionDrawerViewModel @Inject constructor(
    private val reactionsRepository: ReactionsRepository,
    private val prefs: AppPreferences,
) : MviViewModel<ReactionDrawerState>(ReactionDrawerState.Loading) {

    /**
     * For the photo pagers' drawers: drawer id -> the context tracking id of the photo now shown,
     * so a reaction from that drawer refers to the photo on screen.
     */
    val photoUrls: MutableMap<String, String> = mutableMapOf()

    init {
        viewModelScope.launch { loadReactions() }
    }

    private suspend fun loadReactions() {
        updateState(ReactionDrawerState.ReactionsLoaded(reactionsRepository.getReactions()))
    }

    override suspend fun handleAction(action: MviAction) {
        val loaded = state.value as? ReactionDrawerState.ReactionsLoaded
        when (action) {
            is ReactionDrawerAction.DrawerOpened ->
                if (loaded != null) updateState(loaded.copy(openedDrawerId = action.swiperCardId))
            is ReactionDrawerAction.DrawerClosed ->
                if (loaded?.openedDrawerId != null) updateState(loaded.copy(openedDrawerId = null))
            is ReactionDrawerAction.ReactionSelected -> {
                if (loaded != null) updateState(loaded.copy(openedDrawerId = null))
                dispatchCommand(
                    ReactionDrawerCommand.ShowReaction(action.reaction.reactionTypeId, action.contextTrackingId),
                )
                if (!prefs.isReactionWelcomeToastShown()) {
                    prefs.setReactionWelcomeToastShown(true)
                    dispatchCommand(ReactionDrawerCommand.ShowWelcomeToast(action.reaction.imageUrl))
                }
            }
        }
    }

    /** Closes any open drawer and forgets the photo pagers' positions (the swiper moved on to other cards). */
    fun reset() {
        photoUrls.clear()
        val loaded = state.value as? ReactionDrawerState.ReactionsLoaded ?: return
        if (loaded.openedDrawerId != null) updateState(loaded.copy(openedDrawerId = null))
    }
}
