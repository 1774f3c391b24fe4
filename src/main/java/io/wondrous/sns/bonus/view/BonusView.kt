/*
 * Shows a streamer's monthly bonus as two quarter-milestone indicators, one for time and one for
 * diamonds, plus a running bonus percentage. setConfig checks that each track has four milestones,
 * labels them, picks a starting point from the saved preference, animates both indicators from
 * there to the current progress, and then saves the current progress. Each indicator's animator
 * has a listener that adds a milestone's percentage to one shared total when its quarter is
 * reached. setProgressPreference must be called before setConfig.
 */
package io.wondrous.sns.bonus.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.annotation.VisibleForTesting
import androidx.core.util.Preconditions
import com.meetme.util.android.bindViewGroupId
import io.wondrous.sns.bonus.MonthlyBonusProgressData
import io.wondrous.sns.bonus.StreamerBonusConfigs
import io.wondrous.sns.bonus.StreamerBonusProgressPreference
import io.wondrous.sns.bonus.toUtcCalendar
import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import io.wondrous.sns.util.extensions.inflateInto
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Calendar
import kotlin.math.pow
import com.aa.swipe.R

class BonusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Child views found in the layout that init inflates, so they can only be used after
     * inflation.
     */
    private val timeIndicator: BonusIndicator by bindViewGroupId<BonusIndicator>(R.id.sns_bonus_time_indicator)
    private val diamondIndicator: BonusIndicator by bindViewGroupId<BonusIndicator>(R.id.sns_bonus_diamond_indicator)
    private val bonusPercentage: TextView by bindViewGroupId<TextView>(R.id.sns_bonus_percentage)

    private val integerFormat = NumberFormat.getInstance()
    /**
     * Percent text truncates rather than rounds and shows one or two fraction digits, e.g. 12.345
     * shows as 12.34 and 5 as 5.0; separators depend on the locale.
     */
    private val percentageFormat = NumberFormat.getInstance().apply {
        roundingMode = RoundingMode.DOWN
        minimumFractionDigits = 1
        maximumFractionDigits = 2
    }

    /**
     * Not set until setProgressPreference runs, and setConfig both reads and writes it, so calling
     * setConfig first throws UninitializedPropertyAccessException.
     */
    private lateinit var bonusProgressPreference: StreamerBonusProgressPreference

    fun setProgressPreference(progressPreference: StreamerBonusProgressPreference) {
        bonusProgressPreference = progressPreference
    }

    /**
     * Replaced on each animateProgress call and kept so that a running animation can be cancelled
     * when a new config arrives or the view is detached.
     */
    private var animatorSet = AnimatorSet()

    init {
        inflateInto(R.layout.sns_streamer_bonus_view)
    }

    // Animation length in ms, from 2 to 4 seconds for progress between 0 and 1
    fun durationForProgress(@FloatRange(from = 0.0, to = 1.0) progress: Float): Long {
        // Computes (3^(p^(1/p)) + 1) seconds: p = 1 gives 4000; p = 0.5 gives 0.5^2 = 0.25, 3^0.25
        // ≈ 1.316, so 2316; p = 0 gives 3^0 + 1, so 2000.
        return ((3.0.pow(progress.toDouble().pow((1/progress).toDouble()))) + 1)
            .times(1000)
            .toLong()
    }

    /**
     * Updates the running total and its displayed text together, so the listeners below only need
     * to add to this total.
     */
    private fun setPercentage(percentage: Float) {
        this.percentage = percentage
        bonusPercentage.text = percentageFormat.format(percentage)
    }

    /**
     * Running total shared by the time and diamond listeners, so milestones from both tracks add
     * up into one value.
     */
    private var percentage: Float = 0F

    /**
     * Listens to one track's animator; the list holds that track's milestone percentages by
     * milestone index.
     */
    inner class BonusPercentageUpdateHelper(
        private val currentPercentages: List<Float>,
        lastProgress: Float
    ) : ValueAnimator.AnimatorUpdateListener {
        /**
         * Starts at the milestone already reached before the animation, e.g. 0.6 / 0.25 = 2.4
         * truncates to 2, minus 1 gives index 1, so those milestones are not added again.
         */
        private var lastIndex: Int = milestoneIndex(lastProgress)

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val progress = (animation?.animatedValue as Float)
            val currentIndex = milestoneIndex(progress)
            // Only a move forward to a higher index adds a value, e.g. animating from 0.2 to 0.6
            // reaches index 0 at 0.25 and index 1 at 0.5.
            if (currentIndex >= 0 && currentIndex > lastIndex) {
                setPercentage(this@BonusView.percentage + currentPercentages[currentIndex])
                lastIndex = currentIndex
            }
        }

        // index of the last quarter milestone reached, -1 before the first one
        fun milestoneIndex(@FloatRange(from = 0.0, to = 1.0) progress: Float) = (progress / 0.25F).toInt() - 1
    }

    /**
     * Picks where the animation starts: normally the saved progress, the default after a month
     * change, and the current progress if any saved value is above the current one. For example,
     * saved diamonds 0.5 against current 0.4 gives the current data, so nothing animates
     * backwards.
     */
    @VisibleForTesting
    fun resolveProgressData(bonusConfigs: StreamerBonusConfigs): BonusProgressData {
        // restore progress from shared prefs
        val previousProgressData = bonusProgressPreference.progress

        // use data from current config.
        val currentProgressData = bonusConfigs.currentBonusProgressData

        // start from the default progress if we've reached new month
        val previousMonthIndex = previousProgressData.month
        // Calendar.MONTH is zero-based, so January is 0; persistProgress stores the month the same
        // way, so the two values compare directly.
        val monthIndex = bonusConfigs.bonusConfig.toUtcCalendar().get(Calendar.MONTH)
        val monthChanged = previousMonthIndex != monthIndex

        val progressRecessive = !(previousProgressData.bonusPercentage <= currentProgressData.bonusPercentage &&
            previousProgressData.diamondsProgress <= currentProgressData.diamondsProgress &&
            previousProgressData.timeProgress <= currentProgressData.timeProgress)

        var lastProgressData: BonusProgressData = previousProgressData
        if (monthChanged) {
            lastProgressData = BonusProgressData.Default
        } else if (progressRecessive) {
            lastProgressData = currentProgressData
        }

        return lastProgressData
    }

    /**
     * Saves the current progress with its month, so the next setConfig animates only the gain
     * since this call.
     */
    private fun persistProgress(bonusConfigs: StreamerBonusConfigs) {
        bonusProgressPreference.saveProgress(
            MonthlyBonusProgressData(
                bonusConfigs.bonusConfig.toUtcCalendar().get(Calendar.MONTH),
                bonusConfigs.currentBonusProgressData
            )
        )
    }

    private fun animateProgress(
        config: SnsStreamerBonusConfig,
        currentProgressData: BonusProgressData,
        lastProgressData: BonusProgressData
    ) {

        val interpolator = LinearInterpolator()

        // time
        val timeProgressAnimatorDuration = durationForProgress(currentProgressData.timeProgress - lastProgressData.timeProgress)

        // Animates the indicator's progress property through its setter from the start value to
        // the current one. Each track gets its own duration, so the set ends when the longer one
        // finishes.
        val timeProgressAnimator =
            ObjectAnimator.ofFloat(
                timeIndicator,
                "progress",
                lastProgressData.timeProgress,
                currentProgressData.timeProgress
            )
        timeProgressAnimator.interpolator = interpolator
        timeProgressAnimator.duration = timeProgressAnimatorDuration

        // diamonds
        val diamondsProgressAnimatorDuration =
            durationForProgress(currentProgressData.diamondsProgress - lastProgressData.diamondsProgress)
        val diamondsProgressAnimator =
            ObjectAnimator.ofFloat(
                diamondIndicator,
                "progress",
                lastProgressData.diamondsProgress,
                currentProgressData.diamondsProgress
            )
        diamondsProgressAnimator.interpolator = interpolator
        diamondsProgressAnimator.duration = diamondsProgressAnimatorDuration

        // Shows the starting total before the animators run, because the listeners only add to it.
        setPercentage(lastProgressData.bonusPercentage)
        diamondsProgressAnimator.addUpdateListener(
            BonusPercentageUpdateHelper(
                config.diamondMilestones.map { it.percentage },
                lastProgressData.diamondsProgress
            )
        )

        timeProgressAnimator.addUpdateListener(
            BonusPercentageUpdateHelper(
                config.timeMilestones.map { it.percentage },
                lastProgressData.timeProgress
            )
        )
        // Cancelling first stops the previous set from driving the same indicators alongside the
        // new one.
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.playTogether(diamondsProgressAnimator, timeProgressAnimator)
        animatorSet.start()
    }

    override fun onDetachedFromWindow() {
        // Stops animation updates once the view leaves the window.
        animatorSet.cancel()
        super.onDetachedFromWindow()
    }

    @SuppressLint("RestrictedApi") fun setConfig(bonusConfigs: StreamerBonusConfigs) {
        val config: SnsStreamerBonusConfig = bonusConfigs.bonusConfig

        // Each track needs exactly four milestones because milestoneIndex maps progress onto
        // indices 0 to 3; any other size throws IllegalArgumentException.
        Preconditions.checkArgument(config.timeMilestones.size == 4, "Size of time milestones is ${config.timeMilestones.size}, but should be 4")
        Preconditions.checkArgument(config.diamondMilestones.size == 4, "Size of diamond milestones is ${config.diamondMilestones.size}, but should be 4")

        timeIndicator.milestoneTexts =
            config.timeMilestones.map {
                // Time milestone values are divided by 60 before formatting, e.g. 120 shows as 2.
                integerFormat.format(it.value.div(60))
            }
        diamondIndicator.milestoneTexts =
            config.diamondMilestones.map {
                integerFormat.format(it.value)
            }

        // Resolving must come before persisting, or the saved start would already equal the
        // current progress and nothing would animate.
        val lastProgressData = resolveProgressData(bonusConfigs)
        animateProgress(config, bonusConfigs.currentBonusProgressData, lastProgressData)
        persistProgress(bonusConfigs)
    }

    companion object
}
