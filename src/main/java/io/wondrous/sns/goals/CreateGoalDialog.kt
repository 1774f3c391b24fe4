/*
 * Shows a bottom-sheet dialog where a streamer types a goal question, steps a goal amount up and
 * down, and submits both through GoalsStartViewModel for the current broadcast. Injection happens
 * in onCreate, and the broadcast callback is looked up in onAttach and cleared in onDetach.
 * onViewCreated links the view model's config, error and created streams to the display, error and
 * dismiss handlers. The bottom sheet behavior is captured on the first global layout and then
 * expanded to the content height at pre-draw.
 */
package io.wondrous.sns.goals

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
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
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.bindFragmentId
import com.meetme.util.android.helper.InputHelper
import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.androidx.core.view.showKeyboardOnFocus
import io.wondrous.sns.data.exception.goals.GoalsModerationException
import io.wondrous.sns.findBroadcastCallbacks
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.goals.viewmodel.GoalsStartViewModel
import io.wondrous.sns.util.ThemeUtils
import javax.inject.Inject
import components.ComponentLocator
import io.wondrous.sns.util.NumberFormatter
import android.view.ContextThemeWrapper
import app.ui.res.ViewUtils

class CreateGoalDialog : SnsBottomSheetDialogFragment() {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created lazily from the injected factory, so it must not be touched before
     * onCreate has run injection.
     */
    private val goalsStartViewModel by viewModels<GoalsStartViewModel> { viewModelFactory }

    private val goalsMinusBtn by bindFragmentId<ImageButton>(R.id.sns_goals_minus_button)
    private val goalsPlusBtn by bindFragmentId<ImageButton>(R.id.sns_goals_plus_button)
    private val goalsAmountView by bindFragmentId<TextView>(R.id.sns_goals_amount)
    /**
     * Supplies the broadcast id for goal creation; it is null outside onAttach/onDetach, and then
     * the start button does nothing.
     */
    private var broadcastCallback: BroadcastCallback? = null
    /**
     * Stays null until the first global layout finds the sheet container, so the pre-draw
     * expansion only applies once that has happened.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null

    override fun onDetach() {
        super.onDetach()
        broadcastCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each config load resets the shown amount to the initial value, which also disables the
        // minus button.
        goalsStartViewModel.getConfigLoaded().observe(viewLifecycleOwner) {
            displayGoal(goalsStartViewModel.getGoalInitialValue())
        }

        goalsStartViewModel.getCreateError().observe(viewLifecycleOwner) { t ->
            showError(t)
        }

        goalsStartViewModel.getGoalCreated().observe(viewLifecycleOwner) {
            hideKeyboardAndDismiss()
        }

        // The !! throws if the inflated layout lacks either id.
        val startButton = view.findViewById<View>(R.id.sns_goals_action_button)!!
        val inputQuestion = view.findViewById<EditText>(R.id.sns_goals_question_input)!!
        ViewUtils.setClickListener(startButton, View.OnClickListener {
            // Clicks are ignored when no broadcast callback was found on attach.
            broadcastCallback?.let {
                val broadcastId = it.broadcast.objectId
                goalsStartViewModel.createGoal(broadcastId, inputQuestion.text.toString())
            }
        })
        inputQuestion.doAfterTextChanged {
            // Start is enabled only for non-blank text, so "  " trims to empty and disables it;
            // blank text is aligned START and any other text CENTER.
            startButton.isEnabled = (it?.trim().isNullOrEmpty() == false)
            if (it?.trim().isNullOrEmpty() == true) {
                inputQuestion.gravity = Gravity.START
            } else {
                inputQuestion.gravity = Gravity.CENTER
            }
        }
        // Focused input aligns START; losing focus re-centres it only when empty, and non-empty
        // text keeps its current gravity.
        ViewUtils.setOnFocusChangeListener(inputQuestion, View.OnFocusChangeListener { v, hasFocus ->
            val editText = v as EditText
            if (hasFocus) {
                editText.gravity = Gravity.START
            } else if (editText.text.isEmpty()) {
                editText.gravity = Gravity.CENTER
            }
        })
        // Starts disabled because the amount is expected to begin at the initial value before any
        // config arrives.
        goalsMinusBtn.isEnabled = false
        ViewUtils.setClickListener(goalsMinusBtn, View.OnClickListener {
            displayGoal(goalsStartViewModel.decreaseGoal())
        })
        ViewUtils.setClickListener(goalsPlusBtn, View.OnClickListener {
            displayGoal(goalsStartViewModel.increaseGoal())
        })
        // Expand the bottom sheet to the measured height of the content
        view.doOnPreDraw {
            bottomSheetBehavior?.apply {
                peekHeight = it.measuredHeight
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        inputQuestion.showKeyboardOnFocus()

    }

    private fun showError(t: Throwable) {
        // A moderation rejection gets a modal explanation; any other failure gets a generic retry
        // toast.
        when (t) {
            is GoalsModerationException -> {
                requireActivity().modalDialog {
                    title = getString(R.string.sns_goals_start_dialog_error_moderation_title)
                    body = getString(R.string.sns_goals_start_dialog_error_moderation_message)
                    primaryButtonText = getString(R.string.sns_goals_start_dialog_error_moderation_button)
                }.show(requireFragmentManager(), "goal_error_dialog")
            }
            else -> {
                ToastUtils.showToast(requireContext(), R.string.errors_generic_default_try_again)
            }
        }
    }

    private fun hideKeyboardAndDismiss() {
        // Hides the keyboard while the view is still attached, before the dialog is dismissed.
        InputHelper.hideKeyboard(view)
        dismiss()
    }

    private fun displayGoal(amount: Int) {
        goalsAmountView.text = NumberFormatter.format(amount, 1)

        // The bounds are checked by equality only, and the initial value acts as the floor: with
        // initial 10 and max 100, amount 10 disables minus and 100 disables plus.
        goalsMinusBtn.isEnabled = amount != goalsStartViewModel.getGoalInitialValue()
        goalsPlusBtn.isEnabled = amount != goalsStartViewModel.getGoalMaxValue()
    }

    override fun getTheme(): Int {
        return R.style.Sns_Goals_Dialog_Theme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside does not dismiss the dialog, so typed input is not lost by accident.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        broadcastCallback = findBroadcastCallbacks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before goalsStartViewModel is first accessed, because its factory comes from
        // this injection.
        ComponentLocator.from(requireContext())
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflates with the theme resolved from the snsGoalsCreateTheme attribute, so the content
        // is styled independently of the dialog theme.
        val theme = ThemeUtils.resolveAttribute(requireContext(), R.attr.snsGoalsCreateTheme)
        val themeInflater = inflater.cloneInContext(ContextThemeWrapper(context, theme.resourceId))
        return themeInflater.inflate(R.layout.sns_create_goal_dialog_fragment, container, false)
            .apply {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removes itself at once, so the sheet lookup runs only on the first
                        // layout pass.
                        this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        dialog?.apply {
                            // The Material bottom sheet container is looked up from the dialog,
                            // and it is made non-hideable so swiping down cannot hide the sheet.
                            findViewById<ViewGroup>(R.id.design_bottom_sheet)?.let {
                                bottomSheetBehavior = BottomSheetBehavior.from(it).also { bsb ->
                                    bsb.isHideable = false
                                }
                            }
                        }
                    }
                })
            }
    }
}
