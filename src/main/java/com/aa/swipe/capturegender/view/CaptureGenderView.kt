package com.aa.swipe.capturegender.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.capturegender.model.CaptureGenderAction
import com.aa.swipe.capturegender.model.CaptureGenderState
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel
import com.aa.swipe.databinding.ContentCaptureGenderBinding

/**
 * The gender choice shown on sign-up (CaptureGenderFragment) and on edit profile (EditUserActivity):
 * one radio button per common gender plus a "more" button that opens the full identity list.
 * Checking a button sends its id to the view model; the view model answers with states that the
 * host passes back through [showGenders], [setGenderIdentities] and [selectGender].
 */
class CaptureGenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ContentCaptureGenderBinding =
        ContentCaptureGenderBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: CaptureGenderViewModel? = null

    /** The "more" button; null until the genders are shown with identities to pick from. */
    private var identityRadioButton: RadioButton? = null

    init {
        binding.captureSelfGenderRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            // clearCheck reports NO_ID, which is no choice.
            if (checkedId != View.NO_ID) {
                viewModel?.dispatchAction(CaptureGenderAction.OnGenderIdentityOptionChecked(checkedId))
            }
        }
    }

    /**
     * Ties the view to [lifecycleOwner] and [viewModel]; checks made before this are not sent.
     */
    fun bind(lifecycleOwner: LifecycleOwner, viewModel: CaptureGenderViewModel) {
        binding.lifecycleOwner = lifecycleOwner
        this.viewModel = viewModel
    }

    /** True while no gender button has been added. */
    fun needsGenders(): Boolean = binding.captureSelfGenderRadioGroup.childCount == 0

    /**
     * Adds a button for each gender in [state] (checking [CaptureGenderState.GendersLoaded.gender]),
     * and the "more" button when there are identities to pick from.
     */
    fun showGenders(
        state: CaptureGenderState.GendersLoaded,
        viewModel: CaptureGenderViewModel,
        animate: Boolean = true,
    ) {
        this.viewModel = viewModel
        val group = binding.captureSelfGenderRadioGroup
        state.genderIdentities.forEach { option ->
            group.addView(createRadioButton(option.name.orEmpty(), option.value ?: option.id ?: View.NO_ID))
        }
        if (state.allGenderIdentities.isNotEmpty()) {
            val moreButton = createRadioButton(context.getString(R.string.capture_gender_identity_more), GENDER_IDENTITY_RADIO_ID)
            moreButton.setTextColor(ContextCompat.getColor(context, R.color.onboard_radio_button))
            moreButton.setOnClickListener {
                this.viewModel?.dispatchAction(CaptureGenderAction.OnBeMoreSpecificTapped)
            }
            identityRadioButton = moreButton
            group.addView(moreButton)
        }
        state.gender?.let { group.check(it) }
        if (!animate) {
            group.jumpDrawablesToCurrentState()
        }
    }

    /**
     * Shows [identityNames] on the "more" button, followed by the change text, and checks it.
     */
    fun setGenderIdentities(identityNames: String, animate: Boolean = true) {
        val button = identityRadioButton ?: return
        val changeText = context.getString(R.string.capture_gender_identity_change)
        val text = SpannableString("$identityNames $changeText")
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.onboard_text_color)),
            0,
            identityNames.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        text.setSpan(StyleSpan(Typeface.BOLD), 0, identityNames.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.onboard_radio_button)),
            identityNames.length + 1,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        button.text = text
        binding.captureSelfGenderRadioGroup.check(GENDER_IDENTITY_RADIO_ID)
        if (!animate) {
            binding.captureSelfGenderRadioGroup.jumpDrawablesToCurrentState()
        }
    }

    /**
     * Checks the button of [genderId]; null clears the choice. Either way the "more" button goes
     * back to its own text.
     */
    fun selectGender(genderId: Int? = null, animate: Boolean = true) {
        identityRadioButton?.text = context.getString(R.string.capture_gender_identity_more)
        val group = binding.captureSelfGenderRadioGroup
        if (genderId == null) {
            group.clearCheck()
        } else {
            group.check(genderId)
        }
        if (!animate) {
            group.jumpDrawablesToCurrentState()
        }
    }

    /** Hides the question above the buttons (edit profile has its own section title). */
    fun hidePromptHeader() {
        binding.captureGenderPromptHeader.visibility = View.GONE
    }

    /** The button's id is the gender value, so the group's checked id is the chosen gender. */
    private fun createRadioButton(name: String, buttonId: Int): RadioButton =
        (LayoutInflater.from(context).inflate(R.layout.content_single_radiobutton, binding.captureSelfGenderRadioGroup, false) as RadioButton).apply {
            id = buttonId
            text = name
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

    companion object {
        /** The "more" button's id; the view model treats a check of it as no binary gender. */
        const val GENDER_IDENTITY_RADIO_ID = -224
    }
}
