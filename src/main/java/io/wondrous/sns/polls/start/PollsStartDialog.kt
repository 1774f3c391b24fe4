/*
 * A bottom sheet for starting a poll during a broadcast: the user enters a question and two
 * options, may pick a per-vote price on a seek bar, and submits. Injection happens in onCreate and
 * the broadcast callback is looked up in onAttach; onViewCreated then wires the inputs and
 * observes the view model. Every edit re-checks whether submitting is allowed, and a submit sends
 * a RequestPollData built from the callback's broadcast to the view model. The view model's
 * catalog output sets up the seek bar, its error outputs show a dialog or a toast, and its success
 * output closes the sheet.
 */
package io.wondrous.sns.polls.start

import com.meetme.util.androidx.lifecycle.LiveDataUtils
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.bindFragmentId
import com.meetme.util.android.helper.InputHelper

import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.androidx.core.view.openKeyboard
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.chat.input.dialogs.GuidelineViolationDialog
import io.wondrous.sns.data.exception.GuidelineViolationException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.model.polls.PollVoteProduct
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.findBroadcastCallbacks
import com.squareup.phrase.Phrase
import io.wondrous.sns.util.SpannableTextBuilder

import javax.inject.Inject

import components.ComponentLocator

import retrofit2.HttpException

import com.aa.swipe.R

import app.ui.res.ViewUtils

/**
 * The lifecycle methods depend on their order: onCreate injects, onAttach finds the callback, and
 * onViewCreated is the first place that touches the view model.
 */
class PollsStartDialog : SnsBottomSheetDialogFragment() {

    companion object {}

    /**
     * Assigned by ComponentLocator in onCreate, which runs before viewModel is first read in
     * onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the drawable shown in front of the per-vote price text.
     */
    @Inject
    lateinit var economyManager: EconomyManager

    /**
     * Created lazily, so the factory is only read on first access.
     */
    private val viewModel by viewModels<PollsStartViewModel> { viewModelFactory }

    private val pollOptionA by bindFragmentId<EditText>(R.id.sns_poll_option_a)
    private val pollOptionB by bindFragmentId<EditText>(R.id.sns_poll_option_b)
    private val pollQuestionInput by bindFragmentId<EditText>(R.id.sns_poll_question_input)
    private val pollActionBtn by bindFragmentId<View>(R.id.sns_action_button)
    private val pollSeekBar by bindFragmentId<SeekBar>(R.id.sns_poll_seek_bar)
    private val pollSeekBarTextView by bindFragmentId<TextView>(R.id.sns_poll_seek_bar_text)
    private val pollSeekBarContainer by bindFragmentId<View>(R.id.sns_polls_seek_bar_container)
    private val pollDialogProgressBar by bindFragmentId<ContentLoadingProgressBar>(R.id.sns_polls_dialog_progress_bar)

    /**
     * Set in onAttach and cleared in onDestroyView; while it is null, the submit click does
     * nothing.
     */
    private var callback: BroadcastCallback? = null

    /**
     * Assigned only when the dialog is shown and the sheet frame is found; nothing else in this
     * class reads it.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    override fun onDestroyView() {
        super.onDestroyView()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty question is aligned to the start so its hint reads normally; typed text is
        // centred.
        pollQuestionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if(p0.toString().isEmpty()) {
                    pollQuestionInput.setGravity(Gravity.START)
                } else {
                    pollQuestionInput.setGravity(Gravity.CENTER)
                }
                updateSubmitState()
            }
        })
        // The option fields share one focus listener, and each watcher restores its field's hint
        // whenever the text is cleared.
        ViewUtils.setOnFocusChangeListener(pollOptionA, onFocusChangeListener)
        pollOptionA.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                updateSubmitState()

                if(p0.toString().isEmpty()) {
                    pollOptionA.hint = resources.getString(R.string.sns_polls_start_dialog_option_a_hint)
                }
            }
        })
        ViewUtils.setOnFocusChangeListener(pollOptionB, onFocusChangeListener)
        pollOptionB.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                updateSubmitState()

                if(p0.toString().isEmpty()) {
                    pollOptionB.hint = resources.getString(R.string.sns_polls_start_dialog_option_b_hint)
                }
            }
        })
        // Options are always sent as A then B. The raw seek bar position is sent, not the price it
        // points to.
        ViewUtils.setOnClickListener(pollActionBtn, View.OnClickListener {
            callback?.let {

                val items = listOf(pollOptionA.text.toString(), pollOptionB.text.toString())

                viewModel.requestPoll(
                    RequestPollData(
                        broadcastId = it.broadcast.objectId,
                        question = pollQuestionInput.text.toString(),
                        options = items,
                        pollSeekBarProgress = pollSeekBar.progress
                    )
                )
            }
        })

        // These observers are tied to the view lifecycle, so they stop when the view is destroyed.
        LiveDataUtils.observeObservable(viewModel.createPollError, viewLifecycleOwner) { handleError(it) }
        LiveDataUtils.observeObservable(viewModel.createPollSuccess, viewLifecycleOwner) { hideLoadingAndDismiss() }
        viewModel.catalogData.observe { applyCatalog(it) }
        viewModel.catalogError.observe { handleError(it) }
        // Focuses the question and shows the keyboard as soon as the sheet opens.
        pollQuestionInput.openKeyboard()

        // Together with the sheet settings in onCreateDialog, touches outside the sheet no longer
        // close it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * All three fields must be non-blank. For example, an option B of only spaces keeps the button
     * disabled.
     */
    private fun updateSubmitState() {
        val a = pollOptionA.text.toString().trim()
        val b = pollOptionB.text.toString().trim()
        val question = pollQuestionInput.text.toString().trim()
        val canSubmit = !a.isBlank() && !b.isBlank() && !question.isBlank()
        pollActionBtn.isEnabled = canSubmit
    }

    /**
     * The credit count is bolded with a text-appearance span, then placed into the "amount" slot
     * of the localized string by Phrase.
     */
    private fun formatCreditsText(credits: Int): CharSequence {
        val creditsSpannable = SpannableTextBuilder()
                .pushSpan(TextAppearanceSpan(context, R.style.TextAppearance_Medium_Bold))
                .append(credits)
                .build()

        return Phrase.from(context, R.string.sns_polls_credits_per_vote_selection)
                .put("amount", creditsSpannable)
                .format()
    }

    /**
     * The progress bar is hidden for every catalog. The seek bar is only made visible when
     * variable pricing is on and there are at least two products; otherwise the container keeps
     * its layout visibility.
     */
    private fun applyCatalog(catalogData: CatalogData) {
        pollDialogProgressBar.hide()

        val catalog = catalogData.catalog
        val defaultIndex = catalogData.initialVariablePrice

        if (catalogData.variablePricingEnabled) {
            if (catalog.size > 1) {
                pollSeekBarContainer.visibility = View.VISIBLE

                // Prices are sorted ascending so each seek bar position maps to one price. For
                // keys {5, 10, 25, 50} and an initial price of 10, the start index is 1. If the
                // initial price is 15, it is not found and the recommended index is used: 2 here
                // (25), because there are more than three products. With three or fewer products,
                // the last (highest) price is recommended.
                val sortedPrices = catalog.keys.sorted()
                val initialPriceIndex = sortedPrices.indexOf(defaultIndex.toFloat())
                val recommendedIndex = if (catalog.size > 3) 2 else catalog.size - 1

                // setCompoundDrawablesRelative does not size the drawable itself, so bounds are
                // set first. They are shifted down by 1dp.
                val pickableDrawable = ResourcesCompat.getDrawable(resources, economyManager.getDrawableRes(), null)
                pickableDrawable?.apply {
                    val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, requireContext().resources.displayMetrics).toInt()
                    bounds = Rect(0, padding, intrinsicWidth, intrinsicHeight + padding)
                    pollSeekBarTextView.setCompoundDrawablesRelative(this, null, null, null)
                }

                pollSeekBar.apply {
                    // Positions run from 0 to size minus 1, one per sorted key, so
                    // updateSelectedPrice never indexes past the end.
                    max = catalog.size - 1

                    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, position: Int, p2: Boolean) {
                        updateSelectedPrice(position, catalog)
                    }

                    override fun onStartTrackingTouch(p0: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(p0: SeekBar?) {
                    }
                    })
                }
                // Assigning progress only fires onProgressChanged when the value changes. The
                // explicit call below therefore makes sure the price text is filled in even when
                // the start index is already 0.
                pollSeekBar.progress = if (initialPriceIndex != -1) initialPriceIndex else recommendedIndex
                updateSelectedPrice(if (initialPriceIndex != -1) initialPriceIndex else recommendedIndex, catalog)
            }
        }
    }

    /**
     * A guideline violation keeps the sheet open so the question can be edited. HTTP and SNS
     * errors close the sheet and show a generic toast. Any other throwable gets no visible
     * reaction.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is GuidelineViolationException -> {
                InputHelper.hideKeyboard(view)
                GuidelineViolationDialog.show(requireContext(), childFragmentManager, R.string.sns_polls_forbidden_title, R.string.sns_polls_forbidden_body)
            }
            is HttpException, is SnsException -> {
                InputHelper.hideKeyboard(view)
                dismiss()
                ToastUtils.show(requireContext(), R.string.errors_generic_default_try_again)
            }
        }
    }

    /**
     * Hides the keyboard before dismissing so it does not stay open over the broadcast.
     */
    private fun hideLoadingAndDismiss() {
        InputHelper.hideKeyboard(view)
        dismiss()
    }

    /**
     * When shown, the sheet is forced fully open and made neither hideable nor draggable, so it
     * can't be swiped away mid-edit.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialogInterface ->
                (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    behavior = BottomSheetBehavior.from(it)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.setSkipCollapsed(true)
                    behavior.setHideable(false)
                    behavior.setDraggable(false)
                }
            }
        }
    }

    /**
     * The keys are sorted again here to match the order applyCatalog used. The purchase price is
     * truncated to an Int, so 24.9 is shown as 24.
     */
    private fun updateSelectedPrice(progress: Int, catalog: LinkedHashMap<Float, PollVoteProduct>, ) {
        val catalogKeys = catalog.keys
        val selectedPrice = catalog[catalogKeys.sorted()[progress]]

        selectedPrice?.let {
            val credits = it.purchasePrice.toInt()
            val creditsText = formatCreditsText(credits)
            pollSeekBarTextView.text = creditsText
        }   
    }

    /**
     * May return null, in which case submitting has no effect.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = findBroadcastCallbacks()
    }

    /**
     * The style must be set before onCreateDialog builds the dialog. Injection must happen here so
     * the factory exists before the view model is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Sns_PollsStart_DialogStyle)
        ComponentLocator.get(requireContext()).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it; the dialog adds it to its container.
        return inflater.inflate(R.layout.sns_polls_create_dialog_fragment, container, false)
    }

    /**
     * One listener serves both option fields and tells them apart by view id. Focus clears the
     * hint; losing focus restores the matching hint only if the field is still empty. As a
     * property initializer it exists before onViewCreated uses it, even though it is declared
     * last.
     */
    private val onFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (v?.id == R.id.sns_poll_option_a) {
                val editText = v as EditText
                if (hasFocus) {
                    // Clean it
                    editText.hint = null
                } else {
                    // Re-add it
                    if (editText.text.isEmpty()) {
                        editText.hint = resources.getString(R.string.sns_polls_start_dialog_option_a_hint)
                    }
                }
            }
            if (v?.id == R.id.sns_poll_option_b) {
                val editText = v as EditText
                if (hasFocus) {
                    // Clean it
                    editText.hint = null
                } else {
                    // Re-add it
                    if (editText.text.isEmpty()) {
                        editText.hint = resources.getString(R.string.sns_polls_start_dialog_option_b_hint)
                    }
                }
            }
        }
    }

}
