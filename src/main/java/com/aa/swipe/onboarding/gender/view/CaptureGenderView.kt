package com.aa.swipe.onboarding.gender.view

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
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RadioButton

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.aa.swipe.onboarding.gender.model.CaptureGenderState
import com.aa.swipe.onboarding.gender.model.GenderIdentity
import com.aa.swipe.onboarding.gender.viewmodel.CaptureGenderViewModel
import com.aa.swipe.R

import app.ui.res.ViewUtils

import com.aa.swipe.databinding.ContentCaptureGenderLegacyBinding

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * This is the screen where the user selects their gender.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class CaptureGenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    private val binding: ContentCaptureGenderLegacyBinding =
        ContentCaptureGenderLegacyBinding.inflate(LayoutInflater.from(context), this, true)
    private var identityRadioButton: RadioButton? = null

    /**
     * Runs on every global layout pass. Each pass re-checks whether the identity text was cut off,
     * including passes caused by this listener's own text change.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        ellipsizeIdentityText(context)
    }

    /**
     * The [viewModel] bound to this view.
     */
    var viewModel: CaptureGenderViewModel?
        get() = binding.viewModel
        set(viewModel) { binding.viewModel = viewModel }

    /**
     * Called when the "more" button is clicked.
     */
    private fun onMoreClicked(view: View) {
        viewModel?.requestMoreSpecific()
    }

    /**
     * Handles the possible [CaptureGenderState]s.
     */
    private fun onStateChanged(state: CaptureGenderState) {
        when (state) {
            is CaptureGenderState.GendersLoaded -> addGenderButtons(state)
            is CaptureGenderState.GendersFailedToLoad -> {
                // NOP
            }
            is CaptureGenderState.GenderSelected -> {
                // NOP
            }
            is CaptureGenderState.GenderIdentitiesReturned -> {
                setIdentityText(state.identitityNames)
            }
            is CaptureGenderState.NoGenderIdentitiesSelected -> {
                resetIdentityText()
            }
            is CaptureGenderState.Loading,
            is CaptureGenderState.UserUpdateSuccess,
            is CaptureGenderState.UserUpdateFailed -> {
                // NOP: CaptureGenderFragment handles these
            }
        }
    }

    /**
     * Adds the buttons for all the gender options returned by [genders].
     */
    fun addGenderButtons(genders: CaptureGenderState.GendersLoaded) {
        genders.genders.forEach { gender ->
            binding.captureSelfGenderRadioGroup.addView(
                createRadioButton(
                    gender,
                    genders.initialChoice
                )
            )
        }
        // Do we have gender "identities" that complement this gender?
        if (genders.genderIdentities.isNotEmpty()) {
            // Reserved id for the "more" button. It becomes the view id in createRadioButton, so
            // this button starts checked only when initialChoice equals it.
            val id = GENDER_IDENTITY_RADIO_ID
            val name = context.getString(R.string.capture_gender_identity_more)
            val buttonId = createRadioButton(
                gender = GenderIdentity(id, name),
                defaultSelection = genders.initialChoice,
                overrideColor = R.color.onboard_radio_button
            )
            ViewUtils.setClickListener(buttonId) {
                onMoreClicked(it)
            }
            identityRadioButton = buttonId
            binding.captureSelfGenderRadioGroup.addView(buttonId)
        }

        val spaceMargin = resources.getDimensionPixelSize(R.dimen.spacer_30)

        // There should be screen real-estate for a top margin between each gender, so add it.
        binding.captureSelfGenderRadioGroup.children.forEach {
            (it.layoutParams as? MarginLayoutParams)?.setMargins(0, spaceMargin, 0, 0)
        }
    }

    /**
     * Binds [lifecycleOwner] to the UI components in this view, and makes [viewModel],
     * which is bound to [userId], handle the logic for this view.
     */
    fun bind(lifecycleOwner: LifecycleOwner, userId: String) {
        binding.lifecycleOwner = lifecycleOwner

        // With no viewModel set, nothing is observed and initWithUserId is never called, so
        // viewModel must be assigned before bind.
        binding.viewModel?.apply {
            // States reach onStateChanged only while lifecycleOwner is at least STARTED. The
            // observer is attached before initWithUserId starts producing them.
            captureGenderState.observe(lifecycleOwner, Observer(this@CaptureGenderView::onStateChanged))

            initWithUserId(userId)
        }
    }

    /**
     * Creates a [RadioButton] for [gender], and makes it selected if [defaultSelection]
     * matches [GenderIdentity.id]. Also directly colors the text if [overrideColor]
     * is not null.
     */
    fun createRadioButton(
        gender: GenderIdentity,
        defaultSelection: Int?,
        @ColorRes overrideColor: Int? = null
    ): RadioButton {
        // Inflated without a parent, so addView on the radio group supplies the layout params.
        val button =
            LayoutInflater.from(context)
                .inflate(R.layout.content_single_radiobutton, null)
                .findViewById<RadioButton>(
                    R.id.single_radio_button
                )!!

        overrideColor?.let {
            button.setTextColor(ContextCompat.getColor(context, it))
        }
        button.text = gender.name
        // The view id doubles as the gender id, which the radio group uses to track the checked
        // button.
        button.id = gender.id
        button.maxLines = 1
        button.ellipsize = TextUtils.TruncateAt.END

        val id = gender.id
        // A null defaultSelection leaves every button unchecked.
        if (defaultSelection != null && id == defaultSelection) {
            button.isChecked = true
        }
        return button
    }

    /**
     * Sets [names] as the text for the "more" option.
     */
    fun setIdentityText(names: String) {
        val changeText = context.getString(R.string.capture_gender_identity_change)
        // Layout is names, one space, then the change text. For example, with names of length 5,
        // names cover [0,5), the space is at 5, and the change text spans [6, end).
        val text = SpannableString("$names $changeText")

        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.onboard_text_color)),
            0,
            names.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.onboard_radio_button)),
            names.length + 1,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            names.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Does nothing when no "more" button was created, which happens when genderIdentities is
        // empty.
        identityRadioButton?.text =
            text
    }

    /**
     * Resets the "more" option to its default text and color.
     */
    fun resetIdentityText() {
        // Assigning a plain string drops the spans set by setIdentityText.
        identityRadioButton?.text = context.getString(R.string.capture_gender_identity_more)
        identityRadioButton?.setTextColor(ContextCompat.getColor(context, R.color.onboard_radio_button))
    }

    /**
     * Called on global layout; if the "more" text got ellipsized, shortens the names so that
     * they fit and appends [ellipsis].
     */
    private fun ellipsizeIdentityText(context: Context) {
        identityRadioButton?.let {
            it.layout?.let { layout ->
                val firstChar = layout.getEllipsisStart(0)
                if (firstChar > 0) {
                    // Keeps room for the space, the ellipsis and the change text. For example,
                    // ellipsis start 30, change text length 6 and ellipsis length 3 give 30-6-3-1
                    // = 20 name characters.
                    val maxChars = firstChar - context.getString(R.string.capture_gender_identity_change).length - ellipsis.length - 1

                    // Clamped to 0 so that when there is no room, the names shrink to just the
                    // ellipsis. The substring starts at the beginning, so only the names part is
                    // kept.
                    val truncatedText = it.text.toString().substring(0, maxChars.coerceAtLeast(0))
                    setIdentityText(truncatedText + ellipsis)
                }
            }
        }
    }

    /**
     * Registers the layout listener.
     */
    fun registerLayoutListener() {
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Unregisters the layout listener.
     */
    fun unregisterLayoutListener() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Ties the listener to the attached window so it is not left on the observer after detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerLayoutListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterLayoutListener()
    }

    companion object {
        const val GENDER_IDENTITY_RADIO_ID = -224
        private const val ellipsis = "..."
    }
}
