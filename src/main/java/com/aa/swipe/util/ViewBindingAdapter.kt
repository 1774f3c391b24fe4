/*
 * Data-binding adapters let layout attributes drive view state: text from resource ids or
 * literals, visibility, colors, backgrounds, text gradients, listeners and layout params. Several
 * resource-id adapters treat an id of zero or below as "leave the view as it is". Hex-color
 * adapters go through parseHexColor, whose null result makes callers fall back to a default or
 * skip the change. The gradient adapters build their shader in a pre-draw callback, because width
 * and height are still zero before layout. HTML text is converted by ViewUtil.htmlToSpanned.
 */
package com.aa.swipe.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aa.swipe.R
import com.aa.swipe.onboarding.gender.model.GenderIdentity
import com.aa.swipe.user.view.LabelFrameLayout
import com.google.android.material.textfield.TextInputLayout
import com.xw.repo.BubbleSeekBar

import io.apptik.widget.MultiSlider

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.res.ViewUtils
import logging.Logger

/**
 * Values for textGradient's direction argument; any value other than 1 takes the left-to-right
 * branch.
 */
const val textGradientDirectionLeftRight = 0
const val textGradientDirectionBottomTop = 1

/**
 * A positive resource id wins, and a null or non-positive id falls back to the literal string.
 */
@BindingAdapter(value = ["app:setWithTextRes", "app:setWithTextLiteral"])
fun TextView.setTextFromResOrLiteral(textRes: Int?, textLiteral: String) {
    if (textRes != null && textRes > 0) {
        setText(textRes)
    } else {
        setText(textLiteral)
    }
}

/**
 * A non-empty override is rendered as HTML. Otherwise the resource id goes through setTextRes,
 * which ignores ids of zero or below and leaves the current text in place.
 */
@BindingAdapter(value = ["app:optInBodyRes", "app:optInBodyOverride"])
fun TextView.setOptInBodyTextOrRes(optInBodyRes: Int, optInBodyOverride: String?) {
    if (optInBodyOverride != null && optInBodyOverride.isNotEmpty()) {
        setHtmlText(this, optInBodyOverride)
    } else {
        setTextRes(optInBodyRes)
    }
}

@BindingAdapter("app:setTintWith")
fun setTintColorRes(view: ImageView, @ColorRes value: Int) {
    // SRC_ATOP paints the color only over the image's opaque pixels, so the icon keeps its shape.
    view.setColorFilter(
        ContextCompat.getColor(
            view.context,
            value
        ), PorterDuff.Mode.SRC_ATOP
    )
}

@BindingAdapter("app:setChecked")
fun ImageView.setCheckedImage(checked: Boolean) {
    setImageResource(
        if (checked) {
            R.drawable.ic_radio_button_checked
        } else {
            R.drawable.ic_radio_button_unchecked
        }
    )
}

/**
 * Zero means "no text": the view becomes INVISIBLE, still taking up layout space, and keeps
 * whatever text it had. Any other id is set as the text before the view is shown.
 */
@BindingAdapter("app:visibilityWithValue")
fun setVisibilityWithTextRes(view: TextView, @StringRes value: Int) {
    view.visibility = if (value == 0) {
        View.INVISIBLE
    } else {
        view.setText(value)
        View.VISIBLE
    }
}

/**
 * Shares its attribute with the string-resource variant, and data binding picks one by the bound
 * expression's type. Null, empty and whitespace-only strings hide the view.
 */
@BindingAdapter("app:visibilityWithValue")
fun setVisibilityWithText(view: TextView, value: String?) {
    view.visibility = if (value.isNullOrBlank()) {
        View.INVISIBLE
    } else {
        view.text = value
        View.VISIBLE
    }
}


@BindingAdapter("app:visible")
fun setVisible(view: View, value: Boolean) {
    view.visibility = if (value) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

@BindingAdapter("app:visibleOrGone")
fun setVisibleOrGone(view: View, value: Boolean) {
    view.visibility = if (value) {
        View.VISIBLE
    } else {
        // Focus is cleared before the view is removed from layout, so focus does not stay on a
        // view that is no longer shown.
        if (view.hasFocus()) {
            view.clearFocus()
        }
        View.GONE
    }
}

@BindingAdapter("app:setWithIdentities")
fun LabelFrameLayout.setIdentityLabels(list: List<GenderIdentity>) {
    // Only each identity's name is passed on, and the whole label list is replaced.
    labelList = list.map { it.name }
}

@BindingAdapter("app:textGradient", "app:textGradientDirection")
fun TextView.textGradient(colors: Array<Int>, direction: Int) {

    // The gradient needs the measured size, so it is built in a callback that runs once, just
    // before the next draw, and then unregisters itself.
    OneShotPreDrawListener.add(this, Runnable {
        if (this is TextView) {

            // obtain a reference to the PAINT object of the target TextView
            // and set a newly created linearGradient object to it
            this.paint.shader = when(direction) {
                // Example: for a 200x40 view this line runs from (100,40) to (100,0), so the first
                // color sits at the bottom. With null positions the colors are spaced evenly, and
                // CLAMP repeats the end colors past the line.
                textGradientDirectionBottomTop -> {
                    LinearGradient(
                        (width / 2).toFloat(), height.toFloat(),
                        (width / 2).toFloat(), 0.0f,
                        colors.toIntArray(), null, Shader.TileMode.CLAMP)
                }
                else -> {
                    // Example: for a 200x40 view this runs from (0,20) to (200,20), with the first
                    // color at the left edge.
                    LinearGradient(
                        0.0f, (height / 2).toFloat(),
                        width.toFloat(), (height / 2).toFloat(),
                        colors.toIntArray(), null, Shader.TileMode.CLAMP)
                }
            }
            // Requests a redraw so the text is painted with the new shader.
            this.invalidate()
        }
    })


}

@BindingAdapter("app:swipeLayoutIsRefreshing")
fun SwipeRefreshLayout.setSwipeRefreshing(isRefreshing: Boolean) {
    setRefreshing(isRefreshing)
}

@BindingAdapter("app:bsb_on_progress_changed")
fun BubbleSeekBar.setProgressChangedListener(onProgressChangedListener: BubbleSeekBar.OnProgressChangedListener) {
    this.setOnProgressChangedListener(onProgressChangedListener)
}

@BindingAdapter("app:onThumbValueChangedListener")
fun MultiSlider.setThumbValueChangeListener(onThumbValueChangeListener: MultiSlider.OnThumbValueChangeListener) {
    setOnThumbValueChangeListener(onThumbValueChangeListener)
}

@BindingAdapter("app:boldIf")
fun TextView.setBold(value: Boolean?) {
    // Null and false both give NORMAL. Passing a null typeface selects the default family for that
    // style, so any custom family set earlier is replaced.
    if (value == true) {
        setTypeface(null, Typeface.BOLD)
    } else {
        setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter("app:compatTextStyle")
fun TextView.setTextStyle(typeFace: Int) {
    // Derives a variant of the current typeface, so the family is kept and only the style changes.
    setTypeface(Typeface.create(typeface, typeFace))
}

/**
 * Returns null for null or unparseable input. A missing leading "#" is added first, so "FF0000"
 * and "#FF0000" give the same color.
 */
fun parseHexColor(colorInHex: String?): Int? {
    if (colorInHex == null) return null
    val hexColor = if (colorInHex.startsWith("#")) {
        colorInHex
    } else {
        "#$colorInHex"
    }
    return try {
        Color.parseColor(hexColor)
    } catch (e: IllegalArgumentException) {
        Logger.debug(e, "Failed to parse color.")
        null
    }
}

@Deprecated("Use TextView.textGradient instead.")
@BindingAdapter("app:leftToRightGradient")
fun TextView.leftToRightGradient(colors: Array<Int>) {
    // Builds the same left-to-right shader as textGradient's default branch, using a listener that
    // is registered by hand.
    val listener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val linearGradient = LinearGradient(
                0.0f, (height / 2).toFloat(),
                width.toFloat(), (height / 2).toFloat(),
                colors.toIntArray(), null, Shader.TileMode.CLAMP
            )

            paint.shader = linearGradient

            // completed rendering TextView,
            // safe to remove the listener and the invalidate call
            viewTreeObserver.removeOnPreDrawListener(this)
            invalidate()
            return true
        }
    }
    viewTreeObserver.addOnPreDrawListener(listener)
}

/**
 * Example with hideCount 3: two children keep this view VISIBLE, and adding a third makes it GONE.
 * Visibility changes only when a child is added or removed, so the group's starting child count is
 * not applied until then.
 */
@BindingAdapter(value = ["app:observe", "app:observeHideCount"])
fun View.observeAndHideIfCountAbove(view: ViewGroup, hideCount: Int) {
    fun updateVisibility(childViewCount: Int) {
        this.visibility = if (childViewCount < hideCount) View.VISIBLE else View.GONE
    }
    ViewUtils.setOnHierarchyChangeListener(view, object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            updateVisibility((parent as? ViewGroup)?.childCount ?: 0)
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            updateVisibility((parent as? ViewGroup)?.childCount ?: 0)
        }
    })
}

@BindingAdapter("app:overrideViewSelected")
fun View.setSelectedOverride(selected: Boolean) {
    isSelected = selected
}

@BindingAdapter("app:setBackgroundColorTintWith")
fun View.setBackgroundColorTint(colorInHex: String?) {
    // A null or unparseable color, or a view without a background, leaves the background
    // unchanged. Otherwise the existing drawable is tinted in place.
    parseHexColor(colorInHex)?.let { color ->
        this.background?.let {
            DrawableCompat.setTint(it, color)
        }
    }
}

@BindingAdapter("app:setBackgroundColorWith", "app:defaultBackgroundDrawable")
fun View.setBackgroundColorOrDefault(colorInHex: String?, defaultBackgroundDrawable: Drawable) {
    // If parsing fails or the color is null, the supplied default drawable is used instead.
    parseHexColor(colorInHex)?.let { color ->
        this.setBackgroundColor(color)
    } ?: run {
        this.background = defaultBackgroundDrawable
    }
}

@BindingAdapter("app:setBackgroundDrawableWith")
fun setBackgroundDrawableRes(view: View, drawableRes: Int) {
    // Ids of zero or below keep the current background. setBackgroundRes below has no such check,
    // and the platform treats 0 there as removing the background.
    if (drawableRes > 0) {
        view.background = ContextCompat.getDrawable(
            view.context,
            drawableRes
        )
    }
}

@BindingAdapter("app:setBackgroundWith")
fun setBackgroundRes(view: View, backgroundRes: Int) {
    view.setBackgroundResource(backgroundRes)
}

@BindingAdapter("app:setCardBackgroundColorWith", "app:defaultColor")
fun CardView.setCardBackgroundColorFromHex(colorInHex: String?, defaultColor: Int) {
    // Uses defaultColor when the hex string is missing or invalid.
    setCardBackgroundColor(parseHexColor(colorInHex) ?: defaultColor)
}

@BindingAdapter("app:htmlText")
fun setHtmlText(view: TextView, value: String?) {
    view.text = ViewUtil.htmlToSpanned(value)
}

@BindingAdapter("app:setImageSrcWith")
fun ImageView.setImageSrcRes(imageRes: Int) {
    // Ids of zero or below keep the current image; setImageRes below does the same.
    if (imageRes > 0) {
        setImageResource(imageRes)
    }
}

@BindingAdapter("app:setImageWith")
fun setImageRes(view: ImageView, imageRes: Int) {
    if (imageRes > 0) {
        view.setImageResource(imageRes)
    }
}

@BindingAdapter("app:setLayoutGravityWith")
fun setLayoutGravity(view: View, gravityInt: Int) {
    // Replaces the view's layout params with new WRAP_CONTENT LinearLayout params, which drops any
    // size or margins set before. The gravity applies only when the parent is a LinearLayout.
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
    )
    layoutParams.gravity = gravityInt

    view.layoutParams = layoutParams
}

@BindingAdapter("app:marginTopCompat")
fun View.setTopMarginCompat(dimen: Float) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
        marginLayoutParams.topMargin = dimen.toInt()
        // Assigning the params back makes the view lay itself out again with the new margin.
        layoutParams = marginLayoutParams
    }
}

@BindingAdapter("app:onSingleClick")
fun View.setOnSingleClick(clickListener: View.OnClickListener?) {
    // The listener is wrapped in OnSingleClickListener. Null removes the click listener.
    if (clickListener != null) {
        ViewUtils.setOnClickListener(
            this,
            OnSingleClickListener(clickListener)
        )
    } else {
        ViewUtils.setOnClickListener(this, null)
    }
}

@BindingAdapter("app:optionalSubTitle")
fun TextView.setOptionalSubTitle(subtitle: String?) {
    // Null or empty leaves the existing text, so this adapter never clears it.
    if (subtitle != null && subtitle.isNotEmpty()) {
        text = subtitle
    }
}

@BindingAdapter("app:useAdapter")
fun RecyclerView.setAdapterIfPresent(newAdapter: ListAdapter<*, *>?) {
    // Null keeps the adapter already attached instead of detaching it.
    if (newAdapter != null) {
        adapter = newAdapter
    }
}

@BindingAdapter("app:setTextColorString", "app:defaultColor")
fun TextView.setTextColorFromHex(colorInHex: String?, defaultColor: Int) {
    // Uses defaultColor when the hex string is missing or invalid.
    setTextColor(parseHexColor(colorInHex) ?: defaultColor)
}

@BindingAdapter("app:setTextColorWith")
fun TextView.setTextColorRes(color: Int) {
    // Ids of zero or below leave the current text color unchanged.
    if (color > 0) {
        setTextColor(
            ContextCompat.getColor(
                context,
                color
            )
        )
    }
}

@BindingAdapter("app:setTextLayoutHintColorWith")
fun setHintTextColorRes(textInputLayout: TextInputLayout, @ColorRes colorIdRes: Int) {
    // A single-color state list gives the hint the same color in every state.
    textInputLayout.setDefaultHintTextColor(
        ColorStateList.valueOf(
            ContextCompat.getColor(
                textInputLayout.context,
                colorIdRes
            )
        )
    )
}

@BindingAdapter("app:setTextWith")
fun TextView.setTextRes(textRes: Int) {
    // Ids of zero or below leave the current text unchanged.
    if (textRes > 0) {
        setText(textRes)
    }
}
