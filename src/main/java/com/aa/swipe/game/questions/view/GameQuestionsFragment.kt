/*
 * Shows one game's questions as a stack of swipeable cards and reacts to how the user decides on
 * each card. newInstance stores the game id in the arguments. onCreateView inflates the binding,
 * and onViewCreated starts observing the view model, fills a pool of reusable card bindings, then
 * asks the view model to load the game. When the Loaded state arrives, each question becomes a
 * SwipeableGameQuestion built on a pooled binding and is added to the pager. Card decisions come
 * back through decisionExecuted, and the Close, ShareApp and ShareAppFailed states end the
 * activity or show a dialog.
 */
package com.aa.swipe.game.questions.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.aa.swipe.game.question.adapter.GameDecisionData
import com.aa.swipe.game.question.adapter.GameQuestionListener
import com.aa.swipe.game.question.adapter.SwipeableGameQuestion
import com.aa.swipe.game.question.interactor.AnswerQuestion
import com.aa.swipe.game.question.model.GameQuestion
import com.aa.swipe.game.questions.adapter.GameQuestionPool
import com.aa.swipe.game.questions.interactor.SnoozeGame
import com.aa.swipe.game.questions.model.GameQuestionsState
import com.aa.swipe.game.questions.provider.TragosGameQuestionBindingWrapperProvider
import com.aa.swipe.game.questions.viewmodel.GameQuestionsViewModel
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.swipe.Decision
import com.aa.swipe.swipe.SwipePager
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.aa.swipe.core.BaseFragment
import com.aa.swipe.databinding.FragmentGameQuestionsBinding
import logging.Logger

@AndroidEntryPoint
class GameQuestionsFragment : BaseFragment(), SwipePager.NotifySwipeFragmentTouchOccurred, GameQuestionListener {

    @Inject lateinit var snoozeGame: SnoozeGame
    @Inject lateinit var answerQuestion: AnswerQuestion

    override val TAG = "GameQuestionsFragment"
    private val viewModel : GameQuestionsViewModel by viewModels()

    private lateinit var binding: FragmentGameQuestionsBinding
    /**
     * createQuestionPool replaces this instance with a filled pool, and onDestroyView sets it to
     * null.
     */
    private var gameQuestionPool: GameQuestionPool? = GameQuestionPool()
    /**
     * Reads binding, so the first access must come after onCreateView has assigned it; the !!
     * throws if the layout has no view with this id.
     */
    private val swipePager: SwipePager by lazy {
         binding.root.findViewById<SwipePager>(R.id.swipePager)!!
    }
    /**
     * Its size tells onDecisionHandled which card is the last one.
     */
    private var gameQuestions = mutableListOf<GameQuestion>()

    companion object {
        const val GAME_ID = "GAME_ID"
        const val SHARE_MIME = "text/plain"

        fun newInstance(gameId : String) : GameQuestionsFragment {
            val frag = GameQuestionsFragment()
            val args = Bundle().apply {
                putString(GAME_ID, gameId)
            }
            frag.arguments = args

            return frag
        }

        // Each call uses a safe call, so a null fragment makes every state a no-op; states not
        // listed here are ignored.
        private fun handleState(fragment: GameQuestionsFragment?, state: GameQuestionsState) {
            when (state) {
                is GameQuestionsState.Loaded -> {
                    // The copy is kept before the pager limit is set and the cards are built,
                    // because addQuestionsToPager iterates this list.
                    fragment?.gameQuestions = state.gameQuestions.toMutableList()
                    fragment?.swipePager?.setMaxItems(state.gameQuestions.size)
                    fragment?.addQuestionsToPager()
                }
                is GameQuestionsState.Close -> fragment?.handleClose()
                is GameQuestionsState.ShareApp -> {
                    // With no link to send, the share text is shown in an error dialog instead of
                    // opening a share sheet.
                    if (state.shareLink.isNullOrEmpty()) {
                        fragment?.showErrorDialog(state.shareText)
                    } else {
                        fragment?.shareApp(state)
                    }
                }
                is GameQuestionsState.ShareAppFailed -> {
                    fragment?.showErrorDialog(state.shareText)
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // This limit applies until a Loaded state resets it to the real question count.
        swipePager.setMaxItems(10)
        // The pool is filled before loadGame, so bindings can already be checked out when
        // questions arrive.
        createQuestionPool()

        val gameId = arguments?.getString(GAME_ID)
        // Without a game id nothing can load, so the problem is logged and the host activity is
        // closed.
        if (gameId == null) {
            Logger.log("You must send a GAME ID to start the GameQuestionsFragment")
            requireActivity().finish()
        } else {
            viewModel.loadGame(gameId)
        }
    }

    /**
     * Cards are added in the same order as the list the Loaded state supplied.
     */
    fun addQuestionsToPager() {
        for (gameQuestion in gameQuestions) {
            val swipeable = createSwipeableQuestion(gameQuestion)
            swipePager.addSwipeable(swipeable)
        }
    }

    /**
     * Back closes the game the way the close button does.
     */
    fun handleBackPressed() {
        viewModel.onCloseClicked()
    }

    fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * Returns null when the pool has been cleared or checkOut yields no binding; otherwise it
     * returns a card bound to the question, with this fragment as its listener.
     */
    fun createSwipeableQuestion(gameQuestion: GameQuestion): SwipeableGameQuestion? {
        var swipeableQuestion: SwipeableGameQuestion?
        gameQuestionPool?.let {
            val bindingWrapper = it.checkOut()
            bindingWrapper?.let { binding ->
                swipeableQuestion = SwipeableGameQuestion(it, viewLifecycleOwner, resources, snoozeGame, answerQuestion)
                // Pooled bindings are reused, so each one is reset to clear the content of any
                // earlier question before it is bound.
                binding.reset()
                swipeableQuestion?.bindQuestion(binding, gameQuestion, this)
                return swipeableQuestion
            }
        }
        return null
    }

    private fun createQuestionPool() {
        val pool = GameQuestionPool()
        pool.fillPool(requireContext(), swipePager, TragosGameQuestionBindingWrapperProvider())
        gameQuestionPool = pool
    }

    private fun observeViewModel() {
        viewModel.gameQuestionsState.observe(viewLifecycleOwner, Observer { state ->
            handleState(this,
                state
            )
        })
    }

    fun handleClose() {
        // With no cards left to animate, the activity closes at once; otherwise it closes when the
        // swipe-down animation completes.
        if (swipePager.isEmpty()) {
            requireActivity().finish()
        } else {
            swipePager.animateSwipeableDown()?.subscribe { finishActivity() }
        }
    }

    fun shareApp(shareAppState: GameQuestionsState.ShareApp) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = SHARE_MIME
        // The share text and the link are joined with a newline, so "Play" and a link arrive as
        // two lines.
        intent.putExtra(Intent.EXTRA_TEXT, shareAppState.shareText + "\n" + shareAppState.shareLink)
        startActivity(Intent.createChooser(intent, getString(R.string.share_app)))
        // The activity finishes right after the chooser is launched.
        requireActivity().finish()
    }

    fun showErrorDialog(errorText: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(errorText)
            .setPositiveButton(android.R.string.ok, ::dismissDialog)
            .create().show()
    }

    /**
     * The second parameter is unused but is required to match the dialog click listener signature.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameQuestionsBinding.inflate(inflater, container, false).apply {
            // Gives the inflated layout the fragment as its lifecycle owner and the view model as
            // a binding variable.
            lifecycleOwner = this@GameQuestionsFragment
            viewModel = this@GameQuestionsFragment.viewModel
        }

        return binding.root
    }

    override fun initiateDecisionFromButton(decision: Decision) {
        // A button decision goes through the same pager animation as a swipe and is tagged with
        // BUTTON_CLICK_GAME as its source.
        swipePager.animateDecision(decision, SourceEvent.BUTTON_CLICK_GAME)
    }

    fun onDecisionHandled(
        swipeableGameQuestion: SwipeableGameQuestion,
        decision: Decision
    ) {
        // A short snooze ends the game right away, whichever card it came from.
        if (decision === Decision.SHORT_SNOOZE) {
            finishActivity()
        } else {
            // If the question or its order is null, nothing happens. When the order equals the
            // question count, for example card 5 of 5, the view model moves to the share state.
            val questionNumber = swipeableGameQuestion.question?.questionOrder
            questionNumber?.let {number ->
                if (number == gameQuestions.size) {
                    viewModel.onShareState()
                }
            }
        }
    }

    /**
     * Both callbacks are required by the implemented interfaces and deliberately do nothing.
     */
    override fun onTouchOccurred() {}

    override fun swipeableNowVisible(questionId: String) {}

    override fun decisionExecuted(
        swipeableGameQuestion: SwipeableGameQuestion,
        decisionData: GameDecisionData
    ) {
        val decision = decisionData.decision
        onDecisionHandled(swipeableGameQuestion, decision)
    }

    /**
     * The pager and pool are released before super. A null pool afterwards makes
     * createSwipeableQuestion return null.
     */
    override fun onDestroyView() {
        swipePager.reset()
        gameQuestionPool?.clearPool()
        gameQuestionPool = null
        super.onDestroyView()
    }
}
