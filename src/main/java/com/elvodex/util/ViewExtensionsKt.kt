@file:JvmName("ViewExtensionsKt")

package com.elvodex.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aa.swipe.R
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.user.view.LabelFrameLayout
import com.google.android.material.textfield.TextInputLayout
import com.xw.repo.BubbleSeekBar

import io.apptik.widget.MultiSlider

import logging.Logger
import androidx.core.graphics.Insets
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Gradient direction values for text gradients. */
const val textGradientDirectionBottomTop = 1
const val textGradientDirectionLeftRight = 0

/**
 * Sets the bottom margin of a view based on resolved insets and a dimension.
 *
 * @param bufferSpacing Extra spacing to add to the bottom inset.
 * @param insets Insets received via window insets dispatch.
 * @param it The view to which the margin is applied.
 */
fun applyBottomInsetMargin(bufferSpacing: Float, insets: Insets, it: View) {
    // The hard cast requires MarginLayoutParams and throws otherwise. The buffer is truncated, not
    // rounded: 12.7f plus an inset of 48 gives 60.
    val params = it.layoutParams as ViewGroup.MarginLayoutParams
    val insetPadding = insets.bottom
    params.bottomMargin = bufferSpacing.toInt().plus(insetPadding)
    it.layoutParams = params
}

/**
 * Sets the bottom margin of a view based on a given dimen value.
 *
 * @param bufferSpacing The desired bottom margin in pixels.
 * @param insets Insets received via window insets dispatch; not used for the margin.
 * @param it The view whose bottom margin should be updated.
 */
fun setBottomMarginFromDimen(bufferSpacing: Float, insets: Insets, it: View) {
    val params = it.layoutParams as ViewGroup.MarginLayoutParams
    // The insets are ignored. The parameter only makes the signature fit the insets-listener
    // block, so this always sets a fixed margin.
    params.bottomMargin = bufferSpacing.toInt()
    it.layoutParams = params
}

/**
 * Tints the view's background drawable using the provided hex color.
 *
 * If the color string is invalid or null, no tint is applied.
 *
 * @param colorInHex Hex string of the color (e.g., "#FF00FF" or "FF00FF").
 */
fun View.tintBackgroundFromHex(colorInHex: String?) {
    val backgroundColor = parseColorOrNull(colorInHex) ?: return

    this.background?.let { drawable ->
        DrawableCompat.setTint(drawable, backgroundColor)
    }
}

/**
 * Sets the background color of a view based on a hex string, falling back to a default drawable.
 *
 * If the color is valid, the background is set using `setBackgroundColor`.
 * If not, the provided [defaultBackgroundDrawable] is applied.
 *
 * @param colorInHex The hex color string (e.g., "#FF0000" or "FF0000").
 * @param defaultBackgroundDrawable The drawable to use if the color is invalid.
 */
fun View.setBackgroundColorOrDefault(colorInHex: String?, defaultBackgroundDrawable: Drawable) {
    val color = parseColorOrNull(colorInHex)
    if (color != null) {
        setBackgroundColor(color)
    } else {
        // The drawable replaces the whole background, not just its color.
        background = defaultBackgroundDrawable
    }
}

/**
 * Sets the background color of a [CardView] using a hex color string.
 *
 * If the string is invalid or null, it falls back to the provided default color.
 *
 * @param colorInHex The hex string of the color (e.g., "#AABBCC" or "AABBCC").
 * @param defaultColor The fallback color to use if parsing fails.
 */
fun CardView.setCardBackgroundFromHex(colorInHex: String?, defaultColor: Int) {
    val color = parseColorOrNull(colorInHex) ?: defaultColor
    this.setCardBackgroundColor(color)
}

/**
 * Applies a tint color to all of the non-null relative compound drawables (start, top, end, bottom)
 * of a [TextView].
 *
 * @param color The color to apply as a tint.
 */
fun TextView.tintCompoundDrawables(color: Int?) {
    color?.let {
        for (drawable in this.compoundDrawablesRelative) {
            drawable?.setTint(color)
        }
    }
}

/**
 * Sets the given HTML string, converted by [HtmlText], as the text of [view].
 */
fun setHtmlText(view:TextView, value: String?) {
    view.text = HtmlText.htmlToSpanned(value)
}

/**
 * Sets the image resource of this [ImageView] if the provided resource ID is valid (greater than 0).
 *
 * @param imageRes The drawable resource ID.
 */
fun ImageView.setImageResourceIfValid(imageRes: Int) {
    // A zero or negative ID leaves the current image unchanged.
    if (imageRes > 0) {
        this.setImageResource(imageRes)
    }
}

/**
 * Sets the gravity of the given [TextView] using a [LinearLayout.LayoutParams] instance.
 *
 * This is typically used when the [TextView] is inside a [LinearLayout] and you want to align its content.
 *
 * @param gravityInt The gravity to apply (e.g., [android.view.Gravity.CENTER], [android.view.Gravity.START]).
 */
fun setTextGravity(view: TextView, gravityInt: Int) {
    // Completely new params replace the old ones, so earlier width, height, margins and weight are
    // dropped in favor of WRAP_CONTENT. params.gravity places the view inside its LinearLayout,
    // while view.gravity places the text inside the view.
    val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.gravity = gravityInt
    view.layoutParams = params
    view.gravity = gravityInt
}

/**
 * Sets the height of the view to the given dimension.
 *
 * @param dimen The height in pixels.
 */
fun View.setLayoutHeight(dimen: Float) {
    // The view must already have layout params; this is not a safe call, and on null the
    // assignment throws.
    this.layoutParams.let { params ->
        params.height = dimen.toInt()
        // Reassigning the same params object makes the view request layout. Changing the field
        // alone would not apply until the next layout pass.
        layoutParams = params
    }
}

/**
 * Sets the width of the view to the given dimension.
 *
 * @param dimen The width in pixels.
 */
fun View.setLayoutWidth(dimen: Float) {
    this.layoutParams.let { params ->
        params.width = dimen.toInt()
        layoutParams = params
    }
}

/**
 * Sets the bottom margin of the view if its layout params are instance of
 * [ViewGroup.MarginLayoutParams].
 *
 * @param dimen The bottom margin value in pixels to set.
 */
fun View.setBottomMargin(dimen: Float) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        bottomMargin = dimen.toInt()
        // Inside run, "this" is the params object, so the view has to be named explicitly to
        // assign them back. Views without margin params are left unchanged.
        this@setBottomMargin.layoutParams = this
    }
}

/**
 * Sets the start margin of the view if its layout params are instance of
 * [ViewGroup.MarginLayoutParams].
 *
 * @param dimen The start margin value in pixels to set.
 */
fun View.setMarginStart(dimen: Float) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        marginStart = dimen.toInt()
        this@setMarginStart.layoutParams = this
    }
}

/**
 * Sets the top margin of the view if its layout params are instance of
 * [ViewGroup.MarginLayoutParams].
 *
 * @param dimen The top margin value in pixels to set.
 */
fun View.setTopMargin(dimen: Float) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        topMargin = dimen.toInt()
        this@setTopMargin.layoutParams = this
    }
}


/**
 * Sets the visual state of the [ImageView] based on a [Boolean] value.
 *
 * @param value The state indicator to determine the image displayed.
 */
fun ImageView.setToggleImage(value: Boolean) {
    setImageResource(if (value) R.drawable.ic_toggle_enabled else R.drawable.ic_toggle_disabled)
}

/**
 * Safely attaches a debounced click listener to a view.
 *
 * If the provided [clickListener] is null, the click listener on the view is removed.
 * This utility helps avoid nullability warnings and reduces repetitive checks.
 *
 * @param clickListener The [View.OnClickListener] to be attached, or null to remove any existing listener.
 */
fun View.setDebouncedClickListener(clickListener: View.OnClickListener?) {
    clickListener?.let {
        // A new wrapper is created on every call, even when the same listener is passed again.
        setOnClickListener(DebouncedClickListener(it))
    } ?: run {
        setOnClickListener(null)
    }
}

/**
 * Sets the text of this [TextView] if the provided string is not null and not empty.
 *
 * @param subtitle The text to set. If null or empty, nothing will be set.
 */
fun TextView.setTextIfNotEmpty(subtitle: String?) {
    // A string of only spaces still counts as non-empty and is set. Null or empty leaves the
    // previous text.
    if (subtitle != null && subtitle.isNotEmpty()) {
        text = subtitle
    }
}

/**
 * Sets equal horizontal padding on the left and right sides of the view.
 *
 * Preserves the current top and bottom padding values.
 *
 * @param dimen The padding value to apply to start and end.
 */
fun View.setHorizontalPadding(dimen: Float) {
    // Relative padding puts "start" on the right in right-to-left layouts.
    setPaddingRelative(dimen.toInt(), paddingTop, dimen.toInt(), paddingBottom)
}

/**
 * Sets the start (left in LTR) padding of the view.
 *
 * Preserves the current top, end, and bottom padding values.
 *
 * @param dimen The padding value to apply to the start.
 */
fun View.setPaddingStart(dimen: Float) {
    setPaddingRelative(dimen.toInt(), paddingTop, paddingEnd, paddingBottom)
}

/**
 * Sets equal vertical padding on the top and bottom sides of the view.
 *
 * Preserves the current start and end padding values.
 *
 * @param dimen The padding value to apply to the top and bottom.
 */
fun View.setVerticalPadding(dimen: Float) {
    setPaddingRelative(paddingStart, dimen.toInt(), paddingEnd, dimen.toInt())
}


/**
 * Sets the image resource of the [ImageView] based on a [Boolean] value.
 *
 * @param value The state indicator.
 */
fun ImageView.setImageForState(value: Boolean) {
    setImageResource(if (value) R.drawable.ic_star_filled else R.drawable.ic_star_outline)
}

/**
 * Sets the text color of the [TextView] using a hex color string.
 *
 * If the color string is invalid or null, it falls back to the provided default color.
 *
 * @param colorInHex The hex string of the color (e.g., "#AABBCC" or "AABBCC").
 * @param defaultColor The fallback color to use if parsing fails.
 */
fun TextView.setTextColorFromHex(colorInHex: String?, defaultColor: Int) {
    val color = parseColorOrNull(colorInHex) ?: defaultColor
    this.setTextColor(color)
}

/**
 * Sets the text color of the [TextView] using a resource color reference.
 *
 * This method resolves a color resource ID into its actual color value using the current context.
 * If the color resource is not valid, the text color will not be changed.
 *
 * @param color The color resource ID.
 */
fun TextView.setTextColorFromResource(color: Int) {
    // A zero or negative ID leaves the current text color unchanged.
    if (color > 0) {
        setTextColor(ContextCompat.getColor(context, color))
    }
}

/**
 * Sets the default hint text color of a [TextInputLayout] using a color resource ID.
 *
 * This method resolves the color resource using the current context and applies
 * it as the default hint text color for the [TextInputLayout].
 *
 * @param colorIdRes The resource ID of the color to apply.
 */
fun setDefaultHintColor(textInputLayout: TextInputLayout, colorIdRes: Int) {
    val context = textInputLayout.context
    // valueOf makes a single-color list, so the hint has the same color in every state.
    val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorIdRes))
    textInputLayout.defaultHintTextColor = colorStateList
}

/**
 * Sets the text of the [TextView] from a string resource ID, if the ID is valid.
 *
 * This method safely applies a string resource to the [TextView] only if the provided ID
 * is non-null and greater than zero.
 *
 * @param textRes The resource ID of the string to set.
 */
fun TextView.setTextFromResource(textRes: Int?) {
    textRes?.let {
        if (it > 0) {
            setText(it)
        }
    }
}

/**
 * Sets the text of the [TextView], preferring a string resource if available.
 *
 * If a valid [textRes] is provided (non-null and greater than 0), the text is set using
 * the corresponding string resource. Otherwise, the raw [textLiteral] is used.
 *
 * @param textRes Optional string resource ID.
 * @param textLiteral Fallback text string used if [textRes] is invalid or null.
 */
fun TextView.setTextFromResourceOrLiteral(
    textRes: Int?,
    textLiteral: String
) {
    // The resource wins whenever its ID is positive, even when the literal is not empty.
    if (textRes != null && textRes > 0) {
        setText(textRes)
    } else {
        text = textLiteral
    }
}

/**
 * Sets the text of the [TextView] if the provided string is not null and not blank.
 *
 * @param text The text to set. If null or blank, nothing will be set.
 */
fun TextView.setTextIfNotBlank(text: String?) {
    // Whitespace-only text is skipped here, unlike setTextIfNotEmpty. Null or blank leaves the
    // current text in place.
    if (!text.isNullOrBlank()) this.text = text
}

/**
 * Sets the tint color for the [ImageView].
 *
 * Use this function to apply a tint color.
 *
 * @param value The color to apply.
 */
fun setTintColor(view: ImageView, value: Int) {
    // SRC_ATOP keeps the image's alpha: transparent pixels stay transparent and opaque ones take
    // the color. Only the image content is tinted, not the background.
    view.setColorFilter(value, PorterDuff.Mode.SRC_ATOP)
}


/**
 * Sets the constraint bias for this view when it's inside a [ConstraintLayout].
 *
 * This only works if the view's layout params are of type [ConstraintLayout.LayoutParams].
 * If not, no action is performed.
 *
 * @param bias A float value between 0 and 1 representing the bias.
 */
fun View.setConstraintBias(bias: Float) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.run {
        verticalBias = bias
        layoutParams = this
    }
}

/**
 * Sets the checked state of the [ImageView] by changing its displayed image based on [checked].
 *
 * If [checked] is true, the image is set to a "checked" state; otherwise, it is set
 * to an "unchecked" state.
 *
 * @param checked A boolean indicating whether the item is selected or not.
 */
fun ImageView.setCheckedImage(checked: Boolean) {
    if (checked) {
        setImageResource(R.drawable.ic_check)
    } else {
        setImageResource(R.drawable.ic_uncheck)
    }
}

/**
 * Sets the [View] as selected or not.
 *
 * Use this function to update the selected state of a view. If the provided [selected] value is null,
 * it defaults to unselected.
 *
 * @param selected The selected state of the view. If null, the view is unselected.
 */
fun View.setSelectedOrFalse(selected: Boolean?) {
    // A null state is treated as not selected.
    isSelected = selected ?: false
}

/**
 * Shows or hides the [View] based on the given [value].
 *
 * If [value] is true, the view will be shown (visibility set to [View.VISIBLE]).
 * Otherwise, it will be hidden (visibility set to [View.GONE]). If the view has
 * focus when being hidden, the focus is cleared.
 *
 * @param value Boolean indicating whether the view should be visible (true) or hidden (false).
 */
fun View.setVisibleOrHide(value: Boolean) {
    visibility = when (value) {
        true -> View.VISIBLE
        // Focus is cleared before hiding so a GONE view does not keep it. Both branches still end
        // in GONE.
        false -> if (hasFocus()) this.apply { clearFocus() }.run { View.GONE } else View.GONE
    }
}

/**
 * Sets a list of label names from a list of [ProfileAttributeSelectionView] to the [LabelFrameLayout].
 *
 * This function extracts the `name` property from each [ProfileAttributeSelectionView] in the provided
 * list and passes those names to the [LabelFrameLayout.setLabelList] method.
 *
 * @param list List of [ProfileAttributeSelectionView] containing the label data to be set.
 */
fun LabelFrameLayout.setLabelNames(list: List<ProfileAttributeSelectionView>) {
    // Entries with a null name are skipped, so the label list can be shorter than the input. Order
    // and duplicates are kept.
    labelList = mutableListOf<String>().apply {
        list.forEach {
            it.name?.let { keyword -> add(keyword) }
        }
    }
}

/**
 * Extension function to set a Spannable to a TextView.
 *
 * If the TextView's movementMethod is null, it sets the LinkMovementMethod to enable link clicks.
 * This ensures that any URL-based spans are clickable.
 */
fun TextView.setSpannableText(spannable: CharSequence?) {
    // An existing movement method is kept. One is installed only when none is set, so clickable
    // spans respond to touch.
    if (movementMethod == null) {
        movementMethod = LinkMovementMethod.getInstance()
    }
    // The SPANNABLE buffer type keeps the text as a Spannable, so its spans can still be changed
    // after it is set.
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Applies a listener to handle Window Insets for the given view.
 *
 * This function attaches a listener to the view using
 * [ViewCompat.setOnApplyWindowInsetsListener], which receives updates when window insets
 * change. It resolves the insets of the specified [windowInsetsCompatType] and passes them
 * to the provided [block].
 *
 * @param windowInsetsCompatType The type of insets to apply (a value from [WindowInsetsCompat.Type]).
 * @param block A callback that receives the [Insets] and the
 *             view to apply insets to.
 */
fun View.applyWindowInsetsListener(
    windowInsetsCompatType: Int,
    block: (Insets, View) -> Unit
) {
    // A view keeps only one apply-insets listener, so each call to this function on the same view
    // replaces the block set by an earlier call. Every inset helper in this file goes through here
    // and is affected by that.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val sysBarsInsets = insets.getInsets(windowInsetsCompatType)
        block(sysBarsInsets, view)
        // The insets are returned as received and not consumed, so child views still get the same
        // dispatch.
        insets
    }
}

/**
 * Applies top inset to the view's margin based on window insets.
 *
 * This function sets the top margin of the view to the top inset
 * plus an extra [bufferSpacing] value.
 *
 * @param bufferSpacing Additional spacing in pixels to add beyond the top inset.
 */
fun View.applyTopInsetMargin(bufferSpacing: Float) {
    applyWindowInsetsListener(
        windowInsetsCompatType = WindowInsetsCompat.Type.statusBars()
    ) { insets, it ->
        val params = it.layoutParams as ViewGroup.MarginLayoutParams
        val statusPadding = insets.top
        // The margin is assigned, not added, so repeated dispatches (insets change as bars or the
        // keyboard appear) never stack. For example, a buffer of 8.9f and a top inset of 63 always
        // give 71.
        params.topMargin = bufferSpacing.toInt().plus(statusPadding)
        it.layoutParams = params
    }
}

/**
 * Enables or disables the spinner state of the [SwipeRefreshLayout].
 *
 * When set to `true`, the refresh indicator is shown; when set to `false`, it is hidden.
 *
 * @param isRefreshing A boolean indicating whether the refresh spinner should be displayed.
 */
fun SwipeRefreshLayout.setSwipeRefreshing(isRefreshing: Boolean) {
    this.isRefreshing = isRefreshing
}

/**
 * Applies top inset as padding of the view.
 *
 * The top padding is set to the sum of the top inset and the provided [bufferSpacing].
 */
fun View.applyTopInsetPadding(bufferSpacing: Float) {
    applyWindowInsetsListener(windowInsetsCompatType = WindowInsetsCompat.Type.statusBars()) { insets, it ->
        val statusBarPadding = bufferSpacing.toInt().plus(insets.top)
        // The top padding from the layout is overwritten, not kept. Left and right padding are
        // absolute here, unlike the relative start and end used by the padding helpers above.
        it.setPadding(
            it.paddingLeft,
            statusBarPadding,
            it.paddingRight,
            it.paddingBottom
        )
    }
}

/**
 * Sets the progress change listener for a [BubbleSeekBar].
 *
 * @param onProgressChangedListener The listener that will receive callbacks
 * for progress changes.
 */
fun BubbleSeekBar.setProgressListener(onProgressChangedListener: BubbleSeekBar.OnProgressChangedListener) {
    this.setOnProgressChangedListener(onProgressChangedListener)
}

/**
 * Sets the listener for value changes to be observed when the thumb is moved.
 *
 * @param onThumbValueChangeListener The listener to be called when the value of the thumbs changes.
 */
fun MultiSlider.setThumbValueListener(onThumbValueChangeListener: MultiSlider.OnThumbValueChangeListener) {
    setOnThumbValueChangeListener(onThumbValueChangeListener)
}

/**
 * Sets the text font style of the [TextView] based on a [Boolean] value.
 *
 * @param value The state indicator.
 */
fun TextView.setBoldIfTrue(value: Boolean?) {
    // With a null typeface, TextView falls back to the default font in the given style, so any
    // custom font on the view is replaced. A null value counts as not bold.
    if (value == true) setTypeface(null, Typeface.BOLD) else setTypeface(null, Typeface.NORMAL)
}

/**
 * Parses a hex color string into an integer color value.
 *
 * Accepts a color string with or without a leading "#".
 *
 * @return The integer color value, or null if the string is null or parsing fails.
 */
fun parseColorOrNull(colorInHex: String?): Int? {
    if (colorInHex == null) return null
    // A "#" is added only when it is missing, so "FF00FF" and "#FF00FF" parse the same. A
    // six-digit value gets full alpha, giving 0xFFFF00FF.
    val fixedColor = if (!colorInHex.startsWith("#")) {
        "#$colorInHex"
    } else colorInHex
    return try {
        Color.parseColor(fixedColor)
    } catch (e: IllegalArgumentException) {
        Logger.error("SwipeApplication", e, "Failed to parse color.")
        null
    }
}

/**
 * Sets the bottom margin of the view based on a state flag.
 *
 * @param value If true, applies [trueHeight] as bottom margin; otherwise, [falseHeight].
 * @param trueHeight Bottom margin when [value] is true.
 * @param falseHeight Bottom margin when [value] is false.
 */
fun View.setBottomMarginByState(
    value: Boolean,
    trueHeight: Float,
    falseHeight: Float,
) {
    val collapsedHeight = falseHeight
    val exapndedHeight = trueHeight
    val height = if (value) exapndedHeight else collapsedHeight
    // This cast requires MarginLayoutParams and throws without them. Only the bottom margin
    // changes; for example, true with trueHeight 24.6f gives 24.
    val layoutParam= this.layoutParams as ViewGroup.MarginLayoutParams
    val leftMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
    val topMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
    val rightMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
    layoutParam.setMargins(leftMargin ?: 0, topMargin ?: 0, rightMargin ?: 0, height.toInt())
    this.layoutParams = layoutParam
}

/**
 * Applies a horizontal left-to-right gradient to the TextView's text.
 *
 * This extension function creates a [LinearGradient] that starts from the left
 * (x = 0, center-Y) and ends at the right (x = width, center-Y), using the provided color array.
 * The gradient is applied once the view is about to be drawn using [ViewTreeObserver.OnPreDrawListener].
 *
 * **Deprecation**: Use [TextView.textGradient] instead.
 *
 * @param colors An array of integer colors to define the gradient.
 * @see TextView.textGradient
 */
@Deprecated(
    "Use TextView.textGradient instead.",
)
fun TextView.applyLeftToRightGradient(colors: Array<Int>) {
    val listener = object : ViewTreeObserver.OnPreDrawListener {
        // Before layout, width and height are still 0. Waiting for the first pre-draw means the
        // gradient is built with the real size.
        override fun onPreDraw(): Boolean {
            // The gradient runs horizontally through the vertical middle, using integer division
            // (height 45 gives y = 22). With width 300 it spans x 0 to 300, and CLAMP extends the
            // end colors past that. Null positions spread the colors evenly.
            val shader = LinearGradient(
                /* startX = */ 0f,
                /* startY = */ (height / 2).toFloat(),
                /* endX = */ width.toFloat(),
                /* endY = */ (height / 2).toFloat(),
                /* colors = */ colors.toIntArray(),
                /* positions = */ null,
                Shader.TileMode.CLAMP)

            paint.shader = shader
            // The listener removes itself, so the shader is built once. A later resize or text
            // change keeps the old gradient span.
            this@applyLeftToRightGradient.viewTreeObserver.removeOnPreDrawListener(this)
            invalidate()
            return true
        }
    }

    viewTreeObserver.addOnPreDrawListener(listener)
}

/**
 * Applies bottom inset to view margin, optionally ignoring IME insets.
 *
 * @param bufferSpacing Extra spacing to add to the bottom inset.
 * @param excludeIme If true, IME insets are not considered.
 *                   If false, IME insets are considered as well.
 */
fun View.applyBottomInsetMarginToView(
    bufferSpacing: Float,
    excludeIme: Boolean = false
) {
    val type = if (excludeIme) {
        WindowInsetsCompat.Type.navigationBars()
    } else {
        WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime()
    }

    applyWindowInsetsListener(
        windowInsetsCompatType = type
    ) { insets, it ->
        addBottomInsetMargin(bufferSpacing, insets, it)
    }
}

/**
 * Adds the bottom inset to the view's margin based on window insets.
 *
 * An additional [bufferSpacing] is added for extra spacing.
 *
 * @param bufferSpacing Additional spacing in pixels to add beyond the bottom inset.
 * @param insets The [Insets] containing the inset values.
 * @param it The [View] to which the bottom inset margin will be applied.
 */
private fun addBottomInsetMargin(bufferSpacing: Float, insets: Insets, it: View) {
    val params = it.layoutParams as ViewGroup.MarginLayoutParams
    val insetPadding = insets.bottom
    params.bottomMargin = bufferSpacing.toInt().plus(insetPadding)
    it.layoutParams = params
}

/**
 * Applies any given bottom insets to the view's bottom padding.
 *
 * @param bufferSpacing Extra spacing to add to the bottom inset.
 * @param excludeIme If true, IME insets are not considered.
 *                   If false, IME insets are considered as well.
 */
fun View.applyBottomInsetPadding(
    bufferSpacing: Float,
    excludeIme: Boolean = false
) {
    val type = if (excludeIme) {
        WindowInsetsCompat.Type.navigationBars()
    } else {
        WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime()
    }

    applyWindowInsetsListener(
        windowInsetsCompatType = type
    ) { insets, it ->
        addBottomInsetPadding(bufferSpacing, insets, it)
    }
}

/**
 * Adds the bottom inset to the view's padding based on window insets.
 *
 * An additional [bufferSpacing] can be added for extra spacing.
 *
 * @param bufferSpacing Additional spacing in pixels to add beyond the bottom inset.
 * @param insets The [Insets] containing the inset values.
 * @param it The [View] to which the bottom inset padding will be applied.
 */
private fun addBottomInsetPadding(bufferSpacing: Float, insets: Insets, it: View) {
    // The bottom padding is replaced on every dispatch with buffer plus inset, so it does not grow
    // when insets are delivered again. Any bottom padding set in the layout is lost.
    val insetPadding = bufferSpacing.toInt().plus(insets.bottom)
    it.setPadding(
        it.paddingLeft, it.paddingTop, it.paddingRight, insetPadding)
}

/**
 * Observes the child count of a [ViewGroup] and updates the visibility of the [View] based on the child count.
 *
 * This function sets a hierarchy change listener on the provided [view] to monitor when child views are added or removed.
 * When the child count changes, the visibility of this view is updated based on the specified [hideCount].
 *
 * - If the child count is less than [hideCount], the view will be visible.
 * - If the child count is equal to or bigger than [hideCount], the view will be hidden.
 *
 * @param view The parent [ViewGroup] whose child count will be observed.
 * @param hideCount The threshold number of children at which the view will be hidden.
 */
fun View.observeChildCountVisibility(view: ViewGroup, hideCount: Int) {
    // A ViewGroup holds one hierarchy listener, so this replaces any earlier one on it. Visibility
    // is not set at registration; it stays unchanged until the first child is added or removed.
    view.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        fun updateVisibility(childCount: Int) {
            // With hideCount 3, the view stays visible at two children and becomes GONE at three
            // or more. A hideCount of 0 or less always hides it.
            this@observeChildCountVisibility.visibility =
                if (childCount < hideCount) View.VISIBLE else View.GONE
        }

        override fun onChildViewAdded(parent: View?, child: View?) {
            // A parent that is not a ViewGroup counts as 0 children, which shows the view whenever
            // hideCount is positive.
            val childCount = (parent as? ViewGroup)?.childCount ?: 0
            updateVisibility(childCount)
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            val childCount = (parent as? ViewGroup)?.childCount ?: 0
            updateVisibility(childCount)
        }
    })
}

/**
 * Sets the selected state of this view.
 *
 * Use this to toggle the `isSelected` property of any [View], allowing it to
 * respond to selected or unselected states (e.g., highlight background when selected).
 *
 * @param selected Boolean indicating whether the view should be marked as selected.
 */
fun View.setViewSelected(selected: Boolean) {
    this.isSelected = selected
}

/**
 * Applies window insets to the view, optionally excluding IME (keyboard) insets.
 *
 * - If [hidePaddings] is `false`, the top padding is set from the top inset and the
 *   bottom margin from the bottom inset.
 * - If [hidePaddings] is `true`, only the bottom margin is set to [bufferSpacing].
 *
 * Insets are requested again after the listeners are set.
 *
 * @param bufferSpacing Additional spacing to add to each inset region.
 * @param excludeIme A flag indicating whether to exclude IME (keyboard) insets from the bottom.
 * @param hidePaddings If `true`, ignores the insets and only applies the bottom margin.
 *                     If `false`, applies the top padding and bottom margin from the insets.
 */
fun View.applyWindowInsetsPadding(
    bufferSpacing: Float,
    excludeIme: Boolean,
    hidePaddings: Boolean
) {
    val type = if (excludeIme) {
        WindowInsetsCompat.Type.navigationBars()
    } else {
        WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime()
    }
    when (hidePaddings) {
        false -> {
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                setTopInsetPadding(
                    bufferSpacing, insets.getInsets(WindowInsetsCompat.Type.statusBars()), view)

                // Adjust bottom margin based on the excludeIme flag
                applyBottomInsetMargin(bufferSpacing, insets.getInsets(type), view)
                insets
            }
        }

        true -> {
            // Apply only bottom margin
            applyWindowInsetsListener(
                windowInsetsCompatType = type
            ) { insets, it ->
                setBottomMarginFromDimen(bufferSpacing, insets, it)
            }
        }
    }
    ViewCompat.requestApplyInsets(
        /* view = */ this
    )
}

private fun setTopInsetPadding(bufferSpacing: Float, insets: Insets, it: View) {
    // This replaces the top padding rather than adding to it, so a second dispatch gives the same
    // result as the first.
    val statusBarPadding = bufferSpacing.toInt().plus(insets.top)
    it.setPadding(
        it.paddingLeft, statusBarPadding, it.paddingRight, it.paddingBottom)
}

/**
 * Sets the alpha of this [View] (1 fully shown, 0.5 dimmed).
 */
fun View.setViewAlpha(alpha: Float) {
    this.alpha = alpha
}

/**
 * Sets this view's width as a fraction of its [ConstraintLayout] parent.
 */
fun View.setWidthPercent(percent: Float) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.matchConstraintPercentWidth = percent
    layoutParams = params
}

/**
 * Gives a button the primary look (filled with the primary colour, white label) while [primary]
 * is set, and the secondary look (clear, label in the primary colour) otherwise.
 */
fun TextView.setButtonStyle(primary: Boolean) {
    val primaryColor = ContextCompat.getColor(context, R.color.primary)
    backgroundTintList = ColorStateList.valueOf(if (primary) primaryColor else Color.TRANSPARENT)
    setTextColor(if (primary) Color.WHITE else primaryColor)
}

/**
 * Clips this view to a rounded rectangle of [radius]. With [topOnly] the outline runs [radius]
 * past the bottom edge, so only the top corners show rounded.
 */
fun View.setCornerRadius(radius: Float, topOnly: Boolean) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val bottom = if (topOnly) view.height + radius.toInt() else view.height
            outline.setRoundRect(0, 0, view.width, bottom, radius)
        }
    }
    clipToOutline = true
}
