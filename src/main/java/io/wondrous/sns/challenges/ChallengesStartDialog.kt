/*
 * Shows a bottom-sheet dialog where the user enters a question and picks a numeric goal to start a
 * challenge on the current broadcast. Injection in onCreate supplies the factory that the view
 * model is built from. onCreateView captures the sheet's BottomSheetBehavior after the first
 * layout, and the pre-draw step in onViewCreated uses it to expand the sheet. onViewCreated also
 * wires the buttons to the view model and observes its config, error and success streams, while
 * every goal change goes through updateGoal to refresh the label and the minus and plus buttons.
 */
package io.wondrous.sns.challenges

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meetme.util.android.bindView
import d.d.a.a.ViewHelper
import d.m.d.NumberFormatting
import com.meetme.util.android.ToastUtils
import d.m.d.j.z.KeyboardUtils
import com.aa.swipe.R
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.broadcastCallbackFor
import io.wondrous.sns.challenges.viewmodel.ChallengesStartViewModel
import io.wondrous.sns.data.exception.challenges.ChallengesModerationException
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.fragment.createModalDialog
import javax.inject.Inject

class ChallengesStartDialog : SnsBottomSheetDialogFragment() {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate reads the lateinit factory on first access, which happens in
     * onViewCreated, after onCreate has injected it.
     */
    private val viewModel by viewModels<ChallengesStartViewModel> { viewModelFactory }

    private val challengesMinusBtn: ImageButton by bindView(R.id.sns_challenges_minus_button)
    private val challengesPlusBtn: ImageButton by bindView(R.id.sns_challenges_plus_button)
    private val challengesAmountView: TextView by bindView(R.id.sns_challenges_amount)

    /**
     * Set in onAttach and cleared in onDetach; while it is null, taps on the action button do
     * nothing.
     */
    private var broadcastCallback: BroadcastCallback? = null

    /**
     * Stays null until the first global layout finds the sheet container; if it is never found,
     * the expansion at pre-draw is skipped.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null

    override fun getThemeResId() = R.style.Sns_Challenges_Dialog_Theme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        broadcastCallback = broadcastCallbackFor()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads viewModel, or the lateinit factory is uninitialized.
        SnsInjector.get(requireContext()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(context, context?.theme))
        val root = themedInflater.inflate(R.layout.sns_challenges_start_dialog_fragment, container, false)
        root.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // The listener removes itself, so the sheet lookup runs only once per created
                // view.
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                dialog?.findViewById<ViewGroup?>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                }
            }
        })
        return root
    }

    override fun onDetach() {
        super.onDetach()
        broadcastCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.configLoaded.observe(viewLifecycleOwner, Observer {
            // A loaded config resets the shown goal to its initial value, which leaves minus
            // disabled and plus enabled unless the initial value equals the maximum.
            updateGoal(viewModel.goalInitialValue)
        })
        viewModel.createError.observe(viewLifecycleOwner, Observer { showError(it) })
        viewModel.createSuccess.observe(viewLifecycleOwner, Observer { finishChallenge() })

        val cancelButton = view.findViewById<View>(R.id.sns_challenges_cancel_button)
        val challengesActionBtn = view.findViewById<View>(R.id.sns_challenges_action_button)
        val challengesQuestionInput = view.findViewById<EditText>(R.id.sns_challenges_question_input)

        ViewHelper.onClick(cancelButton, View.OnClickListener {
            dismiss()
        })
        ViewHelper.onClick(challengesActionBtn, View.OnClickListener {
            broadcastCallback?.let {
                // The question is sent untrimmed; the trim below only decides whether the button
                // is enabled.
                viewModel.createChallenge(it.broadcast.objectId, challengesQuestionInput.text.toString())
            }
        })
        // A question of only spaces, such as "   ", trims to empty and keeps the action button
        // disabled.
        challengesQuestionInput.doAfterTextChanged { text ->
            challengesActionBtn.isEnabled = !text?.trim().isNullOrEmpty()
        }
        challengesMinusBtn.apply {
            // Starts disabled to match updateGoal's rule for the initial goal, before the config
            // arrives.
            isEnabled = false
            ViewHelper.onClick(this, View.OnClickListener {
                updateGoal(viewModel.decreaseGoal())
            })
        }

        ViewHelper.onClick(challengesPlusBtn, View.OnClickListener {
            updateGoal(viewModel.increaseGoal())
        })
        // Expand the sheet to the full content height once it has been measured
        view.doOnPreDraw {
            // Setting the peek height to the measured height makes even the collapsed state show
            // the whole content.
            bottomSheetBehavior?.run {
                peekHeight = view.measuredHeight
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun showError(throwable: Throwable) {
        // Only a moderation failure gets a modal dialog; every other error shows a generic toast.
        when (throwable) {
            is ChallengesModerationException -> {
                requireActivity().createModalDialog {
                    title(getString(R.string.sns_challenges_start_dialog_error_moderation_title))
                    message(getString(R.string.sns_challenges_start_dialog_error_moderation_message))
                    button(getString(R.string.sns_challenges_start_dialog_error_moderation_button))
                }.show(requireFragmentManager(), "challenge_error_dialog")
            }
            else -> ToastUtils.show(requireContext(), R.string.errors_generic_default_try_again)
        }
    }

    private fun finishChallenge() {
        // The keyboard is hidden before the dialog closes.
        KeyboardUtils.hide(view)
        dismiss()
    }

    private fun updateGoal(goal: Int) {
        challengesAmountView.text = NumberFormatting.format(goal, 1)
        // Bounds are checked by equality: with an initial value of 10 and a maximum of 100, a goal
        // of 10 disables minus, 100 disables plus, and 50 enables both.
        challengesMinusBtn.isEnabled = goal != viewModel.goalInitialValue
        challengesPlusBtn.isEnabled = goal != viewModel.goalMaxValue
    }
}
