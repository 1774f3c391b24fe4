/*
 * Pages premium feature cards in a ViewPager on the rate card. updateFeatures replaces the
 * features and the screen context (card type, source event, cooldown, user image), then calls
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, instantiateItem rebuilds
 * every page. It picks the icon set by card type, shows the user's image on a highlighted feature
 * and starts a cooldown timer on feature type 5. Each page keeps its timer in its root view's tag,
 * so destroyItem can cancel it.
 */
package com.aa.swipe.ratecard2

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.model.PremiumFeature
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.R
import com.aa.swipe.databinding.ItemSubscriptionFeature2Binding

class SubscriptionFeaturesAdapter2(
    val imageLoader: PicassoImageLoader
) : PagerAdapter() {
    private val features = mutableListOf<PremiumFeature>()
    private var type: RateCardType? = null
    private var sourceEvent: SourceEvent? = null
    private var userImageUrl: String? = null
    /**
     * Shared by all pages. The running timer writes the remaining millis on every tick, so a page
     * rebuilt later restarts from the last tick's value, not from what updateFeatures set.
     */
    private var coolDownRemaining: Long? = null

    // Rewind (3) or unlimited likes (5) when the rate card was opened from that feature's CTA
    fun isHighlightedFeature(featureType: Int): Boolean =
        sourceEvent == SourceEvent.REWIND_CTA && featureType == 3 ||
            sourceEvent == SourceEvent.LIKE_LIMIT && featureType == 5

    /**
     * Cancels the page's timer before removing the view, so a destroyed page stops ticking and
     * stops writing coolDownRemaining.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        ((obj as View).tag as? CountDownTimer)?.cancel()
        container.removeView(obj as LinearLayout)
    }

    override fun getCount(): Int = features.size

    /**
     * Makes notifyDataSetChanged drop and re-create every page rather than keeping any.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * The cooldown argument only decides whether a timer starts; the timer itself counts from
     * coolDownRemaining. Any other feature type, or a zero cooldown, hides the timer view.
     */
    fun bindCooldownTimer(binding: ItemSubscriptionFeature2Binding, feature: PremiumFeature, cooldown: Long) {
        if (feature.featureType == 5 && cooldown > 0L) {
            binding.root.tag = object : CountDownTimer(coolDownRemaining ?: 0L, 1000) {
                override fun onFinish() {
                    // Reset to zero so pages bound after the end get no timer.
                    coolDownRemaining = 0L
                    binding.timer.text = "00:00"
                    binding.timer.visibility = View.GONE
                }

                override fun onTick(millisUntilFinished: Long) {
                    coolDownRemaining = millisUntilFinished
                    val totalSeconds = millisUntilFinished / 1000
                    val hours = totalSeconds / 3600
                    val minutes = (totalSeconds - hours * 3600) / 60
                    val seconds = totalSeconds % 60
                    // The hours field appears only when at least one hour remains. For example,
                    // 3,725,000 ms is 3725 s, shown as 01:02:05, while 125,000 ms shows as 02:05.
                    val fHours = if (1 <= hours && hours < 10) "0$hours:" else if (hours >= 10) "$hours:" else ""
                    val fMinutes = if (minutes < 10) "0$minutes:" else "$minutes:"
                    val fSeconds = if (seconds < 10) "0$seconds" else "$seconds"
                    val fTime = fHours + fMinutes + fSeconds
                    binding.timer.text = fTime
                }
            }.start()
            binding.timer.visibility = View.VISIBLE
        } else {
            binding.timer.visibility = View.GONE
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemSubscriptionFeature2Binding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        val feature = features[position]
        // Any type other than PREMIUM, null included, gets the elite icons. Unknown feature types
        // fall back to the super like icon of that set.
        val icon: Int = if (type == RateCardType.PREMIUM) {
            when (feature.featureType) {
                1 -> R.drawable.ic_sub_superlike
                2 -> R.drawable.ic_sub_boost
                3 -> R.drawable.ic_sub_rewind
                4 -> R.drawable.ic_sub_no_ads
                5 -> R.drawable.ic_sub_unlimited
                7 -> R.drawable.ic_arrow_heart_premium
                else -> R.drawable.ic_sub_superlike
            }
        } else {
            when (feature.featureType) {
                1 -> R.drawable.ic_superlike_elite
                2 -> R.drawable.ic_sub_boost_elite
                3 -> R.drawable.ic_sub_rewind_elite
                4 -> R.drawable.ic_sub_no_ads_elite
                5 -> R.drawable.ic_sub_unlimited_likes_elite
                7 -> R.drawable.ic_arrow_heart_elite
                else -> R.drawable.ic_superlike_elite
            }
        }

        // The user's image shows only when a URL is set and the feature is highlighted; otherwise
        // the run branch hides the view.
        userImageUrl?.takeIf { isHighlightedFeature(feature.featureType) }?.let { url ->
            imageLoader.loadImage(
                imageView = binding.userImage,
                trackingCode = "SubscriptionAdapterUserImage",
                url = url,
                fit = true,
                centerCrop = true
            )
            binding.userImage.visibility = View.VISIBLE
        } ?: run {
            binding.userImage.visibility = View.GONE
        }

        // A null cooldown counts as zero, so the page shows no timer.
        bindCooldownTimer(binding, feature, coolDownRemaining ?: 0L)
        binding.icon.setImageResource(icon)
        binding.title.text = feature.title
        binding.subtitle.text = feature.subTitle
        container.addView(binding.root)
        return binding.root
    }

    fun updateFeatures(
        features: List<PremiumFeature>,
        type: RateCardType?,
        sourceEvent: SourceEvent?,
        cooldown: Long?,
        userImage: String?
    ) {
        // Clears and refills its own list rather than keeping the caller's, so later changes to
        // that list do not reach the adapter.
        this.features.clear()
        this.features.addAll(features)
        this.type = type
        this.sourceEvent = sourceEvent
        // Replaces the shared countdown; pages bound from now on start their timer from this
        // value.
        this.coolDownRemaining = cooldown
        this.userImageUrl = userImage
        notifyDataSetChanged()
    }
}
