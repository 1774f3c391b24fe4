/*
 * Hosts the voting game jump page. It reads a game ID from the launching intent, passes it and the
 * voting URL string resource to the view model, and binds the layout to that view model. Commands
 * the view model emits come back through handleCommand. Every command ends by finishing this
 * activity, and the two navigation commands first start the next screen.
 */
package com.aa.swipe.voting.jump.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.voting.jump.model.VotingGameJumpCommand
import com.aa.swipe.voting.jump.viewmodel.VotingGameJumpViewModel
import com.aa.swipe.voting.questions.view.VotingQuestionsActivity
import com.aa.swipe.voting.web.view.VotingGameWebActivity
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import com.aa.swipe.databinding.VotingGameJumpPageBinding

@ExperimentalCoroutinesApi
@FlowPreview
@AndroidEntryPoint
class VotingGameJumpActivity : Hilt_VotingGameJumpActivity() {
    private val TAG: String = "VotingGameJumpActivity"
    override val tag: String
        get() = TAG

    /**
     * Lazy, so setContentView runs the first time onCreate touches binding, which is after
     * super.onCreate.
     */
    private val binding: VotingGameJumpPageBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_voting_game_jump_page)
    }

    private val votingGameJumpViewModel: VotingGameJumpViewModel by viewModels()

    override fun getViewModels(): List<MviViewModel<*>> = listOf(votingGameJumpViewModel)

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is VotingGameJumpCommand.Close -> finish()
            is VotingGameJumpCommand.GoToLearnMore -> {
                // The web page title comes from resources here, so the view model only has to
                // supply the URL.
                val pageTitle = getString(R.string.voting_game_web_title)
                startActivity(VotingGameWebActivity.createIntent(this, pageTitle,  command.url))
                // Finishing right after starting the next screen keeps the jump page off the back
                // stack, so Back from the web page skips it.
                finish()
            }
            is VotingGameJumpCommand.GoToGameQuestions -> {
                // The fetched game object itself is handed on, so the questions screen receives
                // the same game this page loaded.
                startActivity(VotingQuestionsActivity.createIntent(this, command.game))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = votingGameJumpViewModel
        // Without a game ID extra, initialize is never called, nothing is fetched, and the page
        // stays in the Loading state with the game button hidden.
        val gameIdExtra = intent.getStringExtra(GAME_ID_EXTRA)
        gameIdExtra?.let {
            votingGameJumpViewModel.initialize(
                it,
                resources.getString(R.string.voting_url)
            )
        }
    }

    companion object {
        const val GAME_ID_EXTRA = "GAME_ID_EXTRA"

        /**
         * Builds the intent onCreate expects, storing the game ID under GAME_ID_EXTRA.
         */
        fun createIntent(context: Context, gameId: String): Intent {
            return Intent(context, VotingGameJumpActivity::class.java).apply {
                putExtra(
                    GAME_ID_EXTRA,
                    gameId
                )
            }
        }

    }
}
