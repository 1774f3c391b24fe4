/*
 * Displays the Date Night safety message inside a FrameLayout. It inflates its own layout and
 * underlines the message text. Callers can swap the safety panel for the ursafe panel and attach a
 * click handler to either panel's background view.
 */
package io.wondrous.sns.nextdate.datenight

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.aa.swipe.R

import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setVisible

import app.ui.res.ViewUtils

/**
 * Container view for showing DateNight safety message
 */
class DateNightSafetyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // true attaches the inflated layout directly to this FrameLayout, so the findViewById
        // calls below search its children.
        inflate(R.layout.sns_date_night_safety_container, true)

        val safetyLearnMore = findViewById<TextView>(R.id.sns_dn_safety_message)
        // OR-ing keeps the existing paint flags and adds underlining.
        safetyLearnMore.paintFlags = safetyLearnMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Hides the safety panel and shows the ursafe panel. No method in this class switches back.
     */
    fun showUrsafeView() {
        findViewById<View>(R.id.sns_date_night_safety_view).setVisible(false)
        findViewById<View>(R.id.sns_date_night_ursafe_view).setVisible(true)
    }

    fun setSafetyPracticesClickListener(listener: () -> Unit) {
        // The listener is attached to the panel's background view, so the whole panel is tappable.
        // The clicked view is dropped and the lambda is called with no arguments.
        ViewUtils.setClickListener(findViewById<View>(R.id.sns_dn_safety_bg)) { listener() }
    }

    fun setUrsafeClickListener(listener: () -> Unit) {
        ViewUtils.setClickListener(findViewById<View>(R.id.sns_dn_ursafe_bg)) { listener() }
    }
}
