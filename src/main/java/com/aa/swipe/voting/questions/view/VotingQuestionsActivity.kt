/*
 * Screen where the user answers a voting game's prompts. onCreate reads the Game from the intent,
 * fills the recycler and asks the view model to load it. Loaded responses from the view model are
 * handed to the adapter, and taps in the adapter go back to the same view model. Commands from the
 * view model close the screen, open the success interstitial for a game id and close this screen,
 * or show a load-failure dialog.
 */
package com.aa.swipe.voting.questions.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aa.swipe.model.game.Game
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.voting.interstitial.view.VotingGameInterstitialActivity
import com.aa.swipe.voting.questions.model.VotingQuestionsCommand
import com.aa.swipe.voting.questions.model.VotingQuestionsState
import com.aa.swipe.voting.questions.viewmodel.VotingQuestionsViewModel
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.ActivityVotingQuestionsBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Activity that lets the user answer the voting game's questions
 */
@FlowPreview
@ExperimentalCoroutinesApi
@AndroidEntryPoint
class VotingQuestionsActivity : Hilt_VotingQuestionsActivity() {
    private val TAG = "VotingQuestionsActivity"

    override val tag: String
        get() = TAG

    /**
     * The first access inflates the layout and sets it as the content view, so the first binding
     * use in onCreate is what puts the layout on screen.
     */
    val binding: ActivityVotingQuestionsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_voting_questions)
    }

    /**
     * Shared with the adapter, which dispatches toggle actions straight to it.
     */
    private val votingQuestionsViewModel: VotingQuestionsViewModel by viewModels()

    override fun getViewModels(): List<MviViewModel<*>> = listOf(votingQuestionsViewModel)

    /** adapter to display the voting question prompts */
    private val votingQuestionsAdapter: VotingQuestionsAdapter by lazy {
        VotingQuestionsAdapter(votingQuestionsViewModel)
    }

    private fun setupRecycler() {
        (binding.votingGameQuestionsRecycler.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        binding.votingGameQuestionsRecycler.layoutManager = LinearLayoutManager(this)
        binding.votingGameQuestionsRecycler.adapter = votingQuestionsAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)
        binding.setViewModel(votingQuestionsViewModel)
        // With no Game extra, the recycler has no adapter and nothing is loaded, so the list stays
        // empty.
        intent.getParcelableExtra<Game>(GAME_EXTRA)?.let { game ->
            setupRecycler()
            votingQuestionsViewModel.loadGame(game)
        }
    }

    override fun handleCommand(command: MviCommand) {
        if (command is VotingQuestionsCommand.CloseCommand) finish()
        else if (command is VotingQuestionsCommand.ShowSuccessInterstitial) {
            // Finishing after the launch means going back from the interstitial does not return to
            // the questions.
            startActivity(VotingGameInterstitialActivity.createIntent(this, command.gameId, getString(R.string.voting_url)))
            finish()
        } else if (command is VotingQuestionsCommand.ShowErrorDialogCommand) {
            // The OK button has a null listener, so it only dismisses the dialog and the screen
            // stays open.
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.load_failed_message))
                .setTitle(R.string.load_failed_title)
                .setPositiveButton(R.string.generic_ok, null)
                .create()
                .show()
        }
    }

    override fun handleState(state: MviState) {
        super.handleState(state)
        // Only the loaded state resets the adapter's list; on a toggle the adapter has already
        // changed its own rows.
        if (state is VotingQuestionsState.QuestionResponsesLoaded) {
            votingQuestionsAdapter.setResponses(state.votingGameResponses)
        }
    }

    companion object {
        const val GAME_EXTRA = "GAME_EXTRA"

        /**
         * Puts the Game in the intent under GAME_EXTRA, the key onCreate reads it back from.
         */
        fun createIntent(context: Context, game: Game): Intent {
            val intent = Intent(context, VotingQuestionsActivity::class.java)
            intent.putExtra(GAME_EXTRA, game)
            return intent
        }
    }
}
