/*
 * Placeholder view for the date night list. It inflates its own layout, caches its children, and
 * forwards learn-more and play clicks to an optional listener. Titles, messages and the image come
 * from theme styles: resolveViewResources reads reference arrays and android:src from the style
 * behind a paused, active or inactive attribute. showPaused and bindEventStatus then pick array
 * entries by index. bindEventStatus shows the subtitle, play button and confetti only for an
 * active event, and showPaused always hides them. The extension banner is only ever made visible
 * here.
 */
package io.wondrous.sns.nextdate.datenight

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.aa.swipe.R

import com.meetme.util.android.Views

import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.theme.obtainStyledAttribute
import io.wondrous.sns.util.extensions.Resources
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.DateUtils as SnsDateUtils

import java.util.Date

import kotlin.jvm.JvmOverloads

import app.ui.res.ViewUtils

class DateNightEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val playButton: Button
    private val titleView: TextView
    private val subtitleView: TextView
    private val messageView: TextView
    private val confettiView: ImageView
    private val peopleView: ImageView
    private val extensionBanner: View
    private val extensionBannerText: TextView

    /**
     * The listener stays null until setListener is called, and any click before then is dropped.
     */
    private var listener: DateNightEmptyViewClickListener? = null

    init {
        inflate(R.layout.sns_date_night_empty_view, true)
        playButton = findViewById(R.id.sns_dn_empty_view_play_btn)
        titleView = findViewById(R.id.sns_dn_empty_view_title)
        subtitleView = findViewById(R.id.sns_dn_empty_view_subtitle)
        messageView = findViewById(R.id.sns_dn_empty_view_message)
        confettiView = findViewById(R.id.sns_dn_empty_view_confetti_iv)
        peopleView = findViewById(R.id.sns_dn_empty_view_people_iv)
        extensionBanner = findViewById(R.id.sns_dn_empty_view_extension_banner)
        extensionBannerText = findViewById(R.id.sns_date_night_extension_banner_tv)

        ViewUtils.setClickListener(findViewById<TextView>(R.id.sns_dn_empty_view_learn_more)) {
            listener?.onLearnMoreClicked()
        }

        ViewUtils.setClickListener(playButton) {
            listener?.onPlayClicked()
        }
    }

    /**
     * Formats the time of day only, with no date.
     */
    private fun formatDate(timestamp: Long): String {
        return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME)
    }

    /**
     * Holds resource ids. A getter returns null when its array is missing, but it throws if the
     * index is at or past the array's length, so the theme arrays must be long enough for every
     * index that callers use.
     */
    data class ViewResources(
        @StringRes val titles: IntArray?,
        @StringRes val messages: IntArray?,
        @DrawableRes val imageDrawable: Int?
    ) {

        fun getMessage(index: Int = 0) = messages?.get(index)
        fun getTitle(index: Int = 0) = titles?.get(index)
    }

    /**
     * A null from obtainStyledAttribute leaves the matching field null, and each caller then skips
     * that view.
     */
    private fun resolveViewResources(@AttrRes style: Int): ViewResources {
        val titleArray = context.obtainStyledAttribute(style, R.attr.snsDateNightEmptyViewTitles)?.let {
            Resources.getReferenceArray(context.resources, it)
        }
        val messageArray = context.obtainStyledAttribute(style, R.attr.snsDateNightEmptyViewMessages)?.let {
            Resources.getReferenceArray(context.resources, it)
        }
        val imageDrawable = context.obtainStyledAttribute(style, android.R.attr.src)

        return ViewResources(
            titleArray,
            messageArray,
            imageDrawable
        )
    }

    /**
     * The paused state reads only index 0 of the title and message arrays.
     */
    fun showPaused() {
        Views.setVisibilityFromBoolean(false, subtitleView, playButton, confettiView)

        val viewResources = resolveViewResources(R.attr.snsFeaturePaused)
        viewResources.getTitle()?.let { titleView.setText(it) }
        viewResources.getMessage()?.let { messageView.setText(it) }
        viewResources.imageDrawable?.let { peopleView.setImageResource(it) }
    }

    fun showExtensionBanner(copy: String) {
        extensionBanner.visibility = View.VISIBLE
        extensionBannerText.text = copy
    }

    fun setListener(listener: DateNightEmptyViewClickListener) {
        this.listener = listener
    }

    fun bindEventStatus(event: SnsDateNightEventStatus) {
        val startDate = event.startDate
        val endDate = event.endDate
        if (event.isActive) {
            val viewResources = resolveViewResources(R.attr.snsFeatureActive)
            viewResources.getTitle()?.let { titleView.setText(it) }
            // When endDate is null the message text is cleared rather than left as it was.
            // Otherwise the index-0 message is formatted with the end time.
            viewResources.getMessage()?.let { message ->
                messageView.text = endDate?.let {
                    String.format(
                        resources.getString(message),
                        DateUtils.formatDateTime(context, it, DateUtils.FORMAT_SHOW_TIME)
                    )
                }
            }
            viewResources.imageDrawable?.let { peopleView.setImageResource(it) }
        } else {
            val viewResources = resolveViewResources(R.attr.snsFeatureInactive)
            // Without both dates, the generic index-0 title and message are used.
            if (startDate == null || endDate == null) {
                viewResources.getTitle()?.let { titleView.setText(it) }
                viewResources.getMessage()?.let { messageView.setText(it) }
            } else {
                // A start and end on the same day become one time range. Otherwise the two times
                // are joined with " - ", and neither part shows a date.
                val eventEndTime = if (SnsDateUtils.isSameDay(Date(startDate), Date(endDate))) {
                    DateUtils.formatDateRange(context, startDate, endDate, DateUtils.FORMAT_SHOW_TIME)
                } else {
                    formatDate(startDate) + " - " + formatDate(endDate)
                }
                // Title index 1 is used when the event starts today and index 2 when it starts
                // tomorrow. For example, a start tomorrow at 8 PM minus one day falls today, so
                // index 2 is chosen. Index 3 covers any other day and also takes the weekday name
                // as its first argument. The inactive titles array therefore needs four entries.
                val title = if (DateUtils.isToday(startDate)) {
                    viewResources.getTitle(1)?.let { resources.getString(it, eventEndTime) }
                } else if (DateUtils.isToday(startDate - DateUtils.DAY_IN_MILLIS)) {
                    // event starts tomorrow
                    viewResources.getTitle(2)?.let { resources.getString(it, eventEndTime) }
                } else {
                    viewResources.getTitle(3)?.let {
                        resources.getString(
                            it,
                            DateUtils.formatDateTime(context, startDate, DateUtils.FORMAT_SHOW_WEEKDAY),
                            eventEndTime
                        )
                    }
                }
                // A null title leaves whatever text the view already showed.
                title?.let {
                    titleView.text = it
                }
                // A scheduled inactive event uses message index 1, so the inactive messages array
                // needs at least two entries.
                viewResources.getMessage(1)?.let { messageView.setText(it) }
            }
            viewResources.imageDrawable?.let { peopleView.setImageResource(it) }
        }
        // Visibility is applied after every branch, so the active state shows these views and the
        // inactive state hides them.
        Views.setVisibilityFromBoolean(event.isActive, subtitleView, playButton, confettiView)
    }

    interface DateNightEmptyViewClickListener {

        fun onLearnMoreClicked()

        fun onPlayClicked()
    }
}
