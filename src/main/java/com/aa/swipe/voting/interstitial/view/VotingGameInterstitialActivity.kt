/*
 * Hosts the voting-game interstitial screen. onCreate binds the layout to
 * VotingGameInterstitialViewModel, reads the game id and optional URL extras from the launching
 * intent, and passes them to the view model's initialize. The view model then emits commands, and
 * handleCommand turns them into navigation: closing, opening the questions screen for a game, or
 * opening a web page. Each of these finishes this activity.
 */
package com.aa.swipe.voting.interstitial.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.voting.interstitial.model.VotingGameInterstitialCommand
import com.aa.swipe.voting.interstitial.viewmodel.VotingGameInterstitialViewModel
import com.aa.swipe.voting.questions.view.VotingQuestionsActivity
import com.aa.swipe.voting.web.view.VotingGameWebActivity
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.VotingGameInterstitialBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Activity for the voting game interstitial
 *
 * [GAME_ID_EXTRA] - String: The gameId passed to the activity
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class VotingGameInterstitialActivity : Hilt_VotingGameInterstitialActivity() {
    companion object {
        const val GAME_ID_EXTRA = "GAME_ID_EXTRA"
        const val URL_EXTRA = "URL_EXTRA"

        /**
         * Builds the launch intent. url may be null, in which case the view model fetches the game
         * instead of showing the web-link copy.
         */
        fun createIntent(
            context: Context,
            gameId: String,
            url: String?
        ): Intent {
            val intent = Intent(context, VotingGameInterstitialActivity::class.java)

            intent.putExtra(GAME_ID_EXTRA, gameId)
            intent.putExtra(URL_EXTRA, url)

            return intent
        }
    }

    override val tag: String = "VotingGameInterstitialActivity"

    /**
     * Lazily inflates the layout and sets it as the content view on first access, so the first
     * touch in onCreate is what attaches the views.
     */
    val binding: VotingGameInterstitialBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_voting_game_interstitial)
    }

    val votingGameInterstitialViewModel by viewModels<VotingGameInterstitialViewModel>()

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is VotingGameInterstitialCommand.CloseCommand -> finish()
            else -> {
                // GoToGameQuestions and GoToWebView both start the next screen and then finish
                // this one, so back navigation skips the interstitial; any other command is
                // ignored here.
                when (command) {
                    is VotingGameInterstitialCommand.GoToGameQuestions -> {
                        startActivity(VotingQuestionsActivity.createIntent(this, command.game))
                        finish()
                    }
                    is VotingGameInterstitialCommand.GoToWebView -> {
                        val title = getString(R.string.voting_game_web_title)
                        startActivity(VotingGameWebActivity.createIntent(this, title, command.url))
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this

        binding.vm = votingGameInterstitialViewModel

        val gameId = intent.getStringExtra(GAME_ID_EXTRA)
        val url = intent.getStringExtra(URL_EXTRA)

        // Without a game id the view model is never initialized and stays in its Loading state.
        gameId?.let {
            votingGameInterstitialViewModel.initialize(gameId, url)
        }
    }

    override fun getViewModels(): List<MviViewModel<*>> = listOf(votingGameInterstitialViewModel)
}
