/*
 * Shows a game interstitial screen built from an intent carrying a game id and an interstitial
 * type. onCreate binds the layout to GameInterstitialViewModel, subscribes to its command and
 * state streams, and then initialises the view model with the values from the extras. Commands
 * open the questions screen, show the opt-out dialog, show a load-failure alert or close the
 * screen. The Intro state pulses the play button. onRestart reads the gameId and interstitialType
 * fields that onCreate sets, so it relies on those extras having been present.
 */
package com.aa.swipe.game.interstitial.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.aa.swipe.game.dialog.optout.provider.TragosOptOutDialogProvider
import com.aa.swipe.game.dialog.optout.view.GameOptOutDialog
import com.aa.swipe.game.dialog.optout.viewmodel.TragosOptOutDialogViewModel
import com.aa.swipe.game.interstitial.model.GameInterstitialCommand
import com.aa.swipe.game.interstitial.model.GameInterstitialState
import com.aa.swipe.game.interstitial.rules.GameInterstitialType
import com.aa.swipe.game.interstitial.viewmodel.GameInterstitialViewModel
import com.aa.swipe.game.questions.interactor.SnoozeGame
import com.aa.swipe.game.questions.view.GameQuestionsActivity
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import analytics.events.AnalyticsEvent
import com.aa.swipe.databinding.GameInterstitialBinding
import logging.Logger

@AndroidEntryPoint
@FlowPreview
@ExperimentalCoroutinesApi
class GameInterstitialActivity : Hilt_GameInterstitialActivity() {

    private val TAG = "GameInterstitialActivity"

    companion object {
        const val GAME_ID_EXTRA = "GameInterstitialActivity:GAME_ID_EXTRA"
        const val INTERSTITIAL_TYPE = "GameInterstitialActivity:INTERSTITIAL_TYPE"

        /**
         * Stores the type as its value string, which onCreate turns back into a
         * GameInterstitialType with fromValue.
         */
        fun createIntent(
            context: Context,
            gameId: String,
            interstitialType: GameInterstitialType
        ): Intent {
            val intent = Intent(context, GameInterstitialActivity::class.java)
            intent.putExtra(GAME_ID_EXTRA, gameId)
            intent.putExtra(INTERSTITIAL_TYPE, interstitialType.value)
            return intent
        }
    }

    @Inject
    lateinit var snoozeGame: SnoozeGame

    private lateinit var gameId: String
    private lateinit var interstitialType: GameInterstitialType

    /**
     * The first access calls setContentView. This happens at binding.lifecycleOwner in onCreate,
     * after super.onCreate, which is the point where the layout gets inflated.
     */
    private val binding: GameInterstitialBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_game_interstitial)
    }

    private val viewModel: GameInterstitialViewModel by viewModels()

    override val screenName: String
        get() = TAG

    /**
     * Play and ShowOptOut do nothing when their game is null. Close and ShowFailure do not look at
     * any game.
     */
    private fun handleCommand(activity: GameInterstitialActivity, command: GameInterstitialCommand) {
        when (command) {
            is GameInterstitialCommand.Play -> {
                val game = command.game

                if (game != null) {
                    activity.startActivity(
                        GameQuestionsActivity.newIntent(
                            activity,
                            game.gameMetaData.id
                        ))
                    // Finishing after the launch keeps this screen off the back stack, so pressing
                    // back from the questions screen does not return here.
                    finish()
                }
            }
            is GameInterstitialCommand.ShowOptOut -> {
                val game = command.game

                if (game != null) {
                    // The dialog's view model gets the injected snoozeGame and the current game,
                    // so the snooze logic lives behind that dialog.
                    val optOutDialog =
                        GameOptOutDialog.createDialog(
                            activity,
                            game.gameMetaData.id,
                            TragosOptOutDialogProvider(
                                activity.resources,
                                TragosOptOutDialogViewModel(snoozeGame, game)
                            )
                        )
                    optOutDialog.show()
                }
            }
            is GameInterstitialCommand.ShowFailure -> {
                // The only button just dismisses the alert, and the activity stays open behind it.
                AlertDialog.Builder(activity)
                    .setTitle(R.string.load_failed_title)
                    .setMessage(R.string.load_failed_message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
            is GameInterstitialCommand.Close -> {
                finish()
            }
        }
    }

    private fun handleState(activity: GameInterstitialActivity, state: GameInterstitialState) {
        // Only Intro has a branch, so any other state leaves the screen unchanged.
        when (state) {
            is GameInterstitialState.Intro -> {
                activity.startPulsateAnimation()
            }
        }
    }

    fun startPulsateAnimation() {
        // Loads a new animation on every call and restarts it on the play button.
        val animationPulsate = AnimationUtils.loadAnimation(this, R.anim.pulsate)
        binding.playButton.startAnimation(animationPulsate)
    }

    private fun observeCommands() {
        // Because of the LiveData lifecycle binding, handlers run only while this activity is at
        // least started, and observation stops when it is destroyed.
        viewModel.gameCommand.observe(this, { command -> handleCommand(this, command) })
    }

    private fun observeState() {
        viewModel.gameInterstitialState.observe(this, { state -> handleState(this, state) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout's LiveData expressions need a lifecycle owner before they update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Observers are attached before viewModel.init, so anything init posts reaches the
        // handlers once the activity starts.
        observeCommands()
        observeState()

        val gameIdExtra = intent.extras?.getString(GAME_ID_EXTRA)
        // The type is read only when a game id exists. Without an id, the code logs an error and
        // skips init, so the screen never loads a game.
        if (gameIdExtra != null) {
            gameId = gameIdExtra
            interstitialType = GameInterstitialType.fromValue(
                intent.extras?.getString(
                    INTERSTITIAL_TYPE
                )
            )

            viewModel.init(gameId, interstitialType)

            AnalyticsUtil.logGameEvent(
                AnalyticsEvent.SCREEN_VIEWED,
                gameId,
                interstitialType.name,
                screenName
            )
        } else {
            Logger.error("Need to send game and interstitial type as extras")
        }
    }

    /**
     * Runs when the activity comes back after being stopped, for example after the user leaves and
     * returns, and records that as an interruption.
     */
    override fun onRestart() {
        super.onRestart()

        AnalyticsUtil.logGameEvent(
            AnalyticsEvent.GAME_INTERSTITIAL_INTERRUPTED,
            gameId,
            interstitialType.name
        )
    }
}
