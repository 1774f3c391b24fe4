/*
 * Inflates the layout named by a SafetyPledgePage into this ConstraintLayout and fills it in. The
 * title, message and background-check text are formatted with the app name, and the image is set
 * only when the page has one. The adapter then calls the setters to choose whether the
 * background-check text is shown, to wire the next button to the listener and to write the
 * progress label.
 */
package com.selvetor.safety

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aa.swipe.R
import com.meetme.util.android.Views
import app.ui.res.ViewUtils

internal class SafetyPledgePageView(
    context: Context, private val page: SafetyPledgePage, appName: String) : ConstraintLayout(context) {

    private val pageImage: ImageView
    private val pageTitle: TextView
    /**
     * Message and progress are nullable because a layout may leave these views out. The other
     * views are required.
     */
    private val pageMessage: TextView?
    private val nextButton: Button
    private val backgroundCheckText: TextView
    private val progress: TextView?

    interface SafetyPledgePagerListener {
        fun onNextButton(page: SafetyPledgePage)
    }

    init {
        // Inflates with this view as the parent, so the layout's views become its children before
        // the lookups below.
        ViewGroup.inflate(context, page.layout, this)

        // The !! makes construction throw if a required view is missing from the page's layout.
        pageImage = findViewById(R.id.safety_pledge_page_image)!!
        pageTitle = findViewById(R.id.safety_pledge_page_title)!!
        pageMessage = findViewById(R.id.safety_pledge_page_message)
        nextButton = findViewById(R.id.safety_pledge_page_next_button)!!
        backgroundCheckText = findViewById(R.id.safety_pledge_page_background_check)!!
        progress = findViewById(R.id.safety_pledge_page_progress)

        if (page.image != -1) {
            pageImage.setImageResource(page.image)
        }

        // The app name fills the format argument in the title string.
        pageTitle.text = resources.getString(page.title, appName)

        // The message is set only when the layout has a message view. It does not check for -1.
        pageMessage?.apply {
            text = resources.getString(page.message, appName)
        }

        backgroundCheckText.text = resources.getString(R.string.sns_safety_pledge_no_background_checks, appName)
    }

    fun setBackgroundCheckTextEnabled(showBackgroundCheckText: Boolean) {
        Views.setVisibilityFromBoolean(showBackgroundCheckText, backgroundCheckText)
    }

    fun setButtonListener(listener: SafetyPledgePagerListener) {
        // The page passed back is the one this view was built for, so the listener knows which
        // page was accepted.
        ViewUtils.setClickListener(nextButton) { listener.onNextButton(page) }
    }

    fun updateProgress(currentPage: Int, pageCount: Int) {
        progress?.apply {
            // Fills the progress string with the current page number and the total. Layouts
            // without a progress view ignore this call.
            text = resources.getString(R.string.sns_safety_pledge_progress, currentPage, pageCount)
        }
    }
}
