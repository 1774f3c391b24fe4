/*
 * Hosts the game pad composable inside a classic Android view by extending AbstractComposeView.
 * Callers write the MutableState fields, normally through bindState. Content reads those fields,
 * collects the swiper and reaction drawer state flows, and hands the values to AffinityGamePad. It
 * also passes click callbacks that dispatch swiper actions. Because the fields are snapshot state,
 * writing any of them recomposes the pad, and detaching the view first reports the reaction drawer
 * as closed.
 */
package com.aa.swipe.components.gamepad

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.aa.swipe.model.User
import com.aa.swipe.reactions.component.model.ReactionDrawerAction
import com.aa.swipe.reactions.component.model.ReactionDrawerState
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import searchmode.state.SearchModeState

class AffinityGamePadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Composition starts as soon as the view is attached to a window.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean = true

    /**
     * Every holder starts as null, so the view draws nothing until both view models are set.
     */
    val swiperViewModel: MutableState<SwiperViewModel?> = mutableStateOf(null)
    val reactionDrawerViewModel: MutableState<ReactionDrawerViewModel?> = mutableStateOf(null)
    val user: MutableState<User?> = mutableStateOf(null)
    val contextualMenuEnabled: MutableState<Boolean?> = mutableStateOf(null)
    val contextualNotesLayoutEnabled: MutableState<Boolean?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        // Reading .value subscribes this composition, so a view model set after the early return
        // recomposes Content and draws the pad.
        val vm = swiperViewModel.value ?: return
        val reactionVm = reactionDrawerViewModel.value ?: return
        val currentUser = user.value
        val contextualMenu = contextualMenuEnabled.value ?: false
        val contextualNotesLayout = contextualNotesLayoutEnabled.value ?: false

        // collectAsState with no initial value works on StateFlows, and each holder triggers
        // recomposition when its flow emits a new value.
        val stateHolder = vm.state.collectAsState()
        val searchModeHolder = vm.searchModeState.collectAsState()
        val layoutHolder = vm.currentLayoutId.collectAsState()
        val reactionHolder = reactionVm.state.collectAsState()

        val state = readSwiperState(stateHolder)
        val searchModeState = readSearchMode(searchModeHolder)
        val layoutId = readIntState(layoutHolder)
        val drawerState = readReactionDrawerState(reactionHolder)

        // Each lambda captures the view model read in this composition, so taps go to whichever
        // view model is currently bound.
        val rewindClicked = { dispatchRewindTapped(vm) }
        val superLikeClicked = { dispatchSuperLikeTapped(vm) }
        val yesClicked = { dispatchYesTapped(vm) }
        val noClicked = { dispatchNoTapped(vm) }
        val notesClicked = { dispatchNotesTapped(currentUser, vm) }

        AffinityGamePad(
            reactionDrawerState = drawerState,
            swiperState = state,
            searchModeState = searchModeState,
            contextualMenuEnabled = contextualMenu,
            contextualNotesLayoutEnabled = contextualNotesLayout,
            layoutId = layoutId,
            rewindClicked = rewindClicked,
            superLikeClicked = superLikeClicked,
            yesClicked = yesClicked,
            noClicked = noClicked,
            notesClicked = notesClicked,
        )
    }

    override fun onDetachedFromWindow() {
        // Every detach tells the bound reaction view model that the drawer closed; nothing is sent
        // if none was bound.
        reactionDrawerViewModel.value?.dispatchAction(ReactionDrawerAction.DrawerClosed)
        super.onDetachedFromWindow()
    }

    override fun getAccessibilityClassName(): String {
        // Reports this class name to accessibility services in place of the base compose view's
        // name.
        return AffinityGamePadView::class.java.name
    }

    private companion object {
        /**
         * Each reader returns the holder's current value; because it runs during Content, the read
         * ties recomposition to that holder.
         */
        private fun readSwiperState(holder: State<SwiperState>): SwiperState {
            return holder.value
        }

        private fun readSearchMode(holder: State<SearchModeState?>): SearchModeState? {
            return holder.value
        }

        private fun readReactionDrawerState(holder: State<ReactionDrawerState>): ReactionDrawerState {
            return holder.value
        }

        private fun readIntState(holder: State<Int>): Int = holder.value

        private fun dispatchYesTapped(viewModel: SwiperViewModel) {
            viewModel.dispatchAction(SwiperAction.YesTapped)
        }

        private fun dispatchNoTapped(viewModel: SwiperViewModel) {
            viewModel.dispatchAction(SwiperAction.NoTapped)
        }

        private fun dispatchSuperLikeTapped(viewModel: SwiperViewModel) {
            viewModel.dispatchAction(SwiperAction.SuperLikeTapped)
        }

        private fun dispatchRewindTapped(viewModel: SwiperViewModel) {
            viewModel.dispatchAction(SwiperAction.RewindTapped)
        }

        private fun dispatchNotesTapped(
            user: User?,
            viewModel: SwiperViewModel,
        ) {
            // With a null user the notes tap is dropped and no action is dispatched.
            user?.let { viewModel.dispatchAction(SwiperAction.NotesTapped(it)) }
        }
    }
}
