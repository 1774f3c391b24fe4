/*
 * Shows a full-screen spotlight card with a formatted title and an optional quoted message that
 * can be tapped to expand and collapse. bindMessage sets the title on every call, but sets up the
 * subtitle only once, on the first call with a non-empty message. That setup posts a step that
 * waits for layout, checks whether the one-line subtitle is cut off, and measures its collapsed
 * and expanded heights. Only a cut-off subtitle gets the tap listener, which animates the height
 * between the two measured values, rotates the arrow icon and, for the main source origin, records
 * a tap event.
 */
package com.aa.swipe.ui.spotlightmessage

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.databinding.FullScreenGemBinding
import dagger.hilt.android.AndroidEntryPoint
import analytics.events.AnalyticsEvent
import javax.inject.Inject
import app.spotlight.SpotlightBadgeManager
import com.aa.swipe.rate_card.SourceOrigin
import analytics.AnalyticsEventBuilder

@AndroidEntryPoint
class SpotlightMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SpotlightMessageBase(context, attrs, defStyleAttr) {
    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var notesSpotlightConfigRepository: SpotlightBadgeManager

    /**
     * Set after the first non-empty message is bound; later bindMessage calls then leave the
     * subtitle and its listener untouched.
     */
    private var hasBeenInit = false
    private var sourceOrigin: SourceOrigin? = null
    /**
     * Holds the running height animation so that a new tap can cancel it before starting another.
     */
    private var expandAnimator: ValueAnimator? = null
    private val notesEnabled = notesSpotlightConfigRepository.isNotesAvailable()

    private val binding =
        FullScreenGemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindMessage(
        name: String,
        message: String?,
        sourceOrigin: SourceOrigin?,
    ) {
        this.sourceOrigin = sourceOrigin
        binding.gemTitle.text =
            String.format(
                context.getString(R.string.spotlight_message_gem_title),
                name,
            )
        // A null or empty message skips setup entirely and leaves hasBeenInit false, so a later
        // call that does carry text can still set the subtitle up.
        if (!hasBeenInit && !message.isNullOrEmpty()) {
            binding.gemSubtitle.text = "\"${message}\""
            // The argument is always true here, because the guard above already excluded null and
            // empty messages.
            setupMessageView(!message.isNullOrEmpty())
            hasBeenInit = true
        }
    }

    private fun setupMessageView(hasMessage: Boolean) {
        binding.ivLogo.setImageResource(R.drawable.spotlight_logo_with_bg)

        binding.gemSubtitle.visibility =
            if (hasMessage) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.expandCollapseIcon.visibility =
            if (hasMessage) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.gemSubtitle.requestLayout()

        if (hasMessage) {
            // Wait for layout so the ellipsis state of the subtitle is known
            binding.gemSubtitle.post {
                setupExpandCollapse(binding, this)
            }
        }
    }

    companion object {
        const val COLLAPSED_LINES = 1
        const val EXPANDED_LINES = 20
        const val EXPAND_ANIMATION_DURATION = 300L
        const val EXPANDED_ROTATION = 180f
        const val COLLAPSED_ROTATION = 0f

        private fun setupExpandCollapse(
            binding: FullScreenGemBinding,
            view: SpotlightMessageView,
        ) {
            val layout = binding.gemSubtitle.layout
            // Only the first text line is checked: with a one-line limit, a positive ellipsis
            // count means the text was cut off, and a layout that is not built yet counts as not
            // cut off.
            val hasEllipsis = layout?.getEllipsisCount(0)?.let { it > 0 } ?: false

            binding.expandCollapseIcon.visibility =
                if (hasEllipsis) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            if (hasEllipsis) {
                // Measure expanded height
                val widthSpec = View.MeasureSpec.makeMeasureSpec(binding.gemSubtitle.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                binding.gemSubtitle.maxLines = EXPANDED_LINES
                binding.gemSubtitle.measure(widthSpec, heightSpec)
                val expandedHeight = binding.gemSubtitle.measuredHeight

                // Measure collapsed height
                binding.gemSubtitle.maxLines = COLLAPSED_LINES
                // Measuring the collapsed height last also leaves maxLines at one line, which
                // toggleExpansion reads as the collapsed state.
                binding.gemSubtitle.measure(widthSpec, heightSpec)
                val collapsedHeight = binding.gemSubtitle.measuredHeight

                binding.message.setOnClickListener {
                    toggleExpansion(binding, expandedHeight, collapsedHeight, view, it)
                }
            }
        }

        private fun toggleExpansion(
            binding: FullScreenGemBinding,
            expandedHeight: Int,
            collapsedHeight: Int,
            view: SpotlightMessageView,
            v: View,
        ) {
            // True when the subtitle is currently limited to one line, so despite its name it
            // means this tap will expand the subtitle, and the target height follows from that.
            val isExpanded = binding.gemSubtitle.maxLines == COLLAPSED_LINES
            val targetHeight = if (isExpanded) expandedHeight else collapsedHeight

            view.expandAnimator?.cancel()
            val animator =
                ValueAnimator.ofInt(binding.gemSubtitle.height, targetHeight).apply {
                    addUpdateListener { animation ->
                        val layoutParams = binding.gemSubtitle.layoutParams
                        layoutParams.height = animation.animatedValue as Int
                        binding.gemSubtitle.requestLayout()

                        // The line limit switches once the animation is halfway, so the text
                        // reflows partway through rather than at the start or end; the same value
                        // is reassigned on every frame after that point.
                        if (animation.animatedFraction >= 0.5f) {
                            binding.gemSubtitle.maxLines = if (isExpanded) EXPANDED_LINES else COLLAPSED_LINES
                        }
                    }
                    duration = EXPAND_ANIMATION_DURATION
                }

            view.expandAnimator = animator
            animator.start()

            binding.expandCollapseIcon
                .animate()
                .rotation(if (isExpanded) EXPANDED_ROTATION else COLLAPSED_ROTATION)
                .setDuration(EXPAND_ANIMATION_DURATION)
                .start()

            // Tap events are recorded only for the main origin, and the notes availability read at
            // construction picks which event name is sent.
            if (view.sourceOrigin == SourceOrigin.MAIN) {
                val event =
                    if (view.notesEnabled) {
                        AnalyticsEvent.NOTES_TAPPED_ON_SWIPER
                    } else {
                        AnalyticsEvent.SPOTLIGHT_SWIPER_GEM_TAPPED
                    }

                view.eventTrackingManager.trackEvent(
                    AnalyticsEventBuilder()
                        .setName(event.name)
                        .build(),
                )
            }
        }
    }
}
