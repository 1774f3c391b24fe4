/*
 * Inflates a profile badge layout into this frame and exposes setters that write a level label,
 * two titles and two locale-formatted counts into its text views.
 */
package io.wondrous.sns.levels.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import com.aa.swipe.R

/**
 * A view inflating the layout of a profile badge with level information.
 */
class LevelProfileBadgeContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above the view fields: initializers run in declaration order, so the lookups below
     * only find views after this inflation has happened.
     */
    init {
        inflate(context, R.layout.sns_level_profile_badge_content, this)
    }

    /**
     * Taken once from the default locale at construction; for example 12345 formats as 12,345 in a
     * US English locale.
     */
    private val numberFormat: NumberFormat = DecimalFormat.getInstance(Locale.getDefault())

    private val levelText: TextView = findViewById(R.id.sns_level_profile_badge_level)
    private val leftTitleText: TextView = findViewById(R.id.sns_level_profile_badge_left_title)
    private val leftSubtitleText: TextView = findViewById(R.id.sns_level_profile_badge_left_subtitle)
    private val rightTitleText: TextView = findViewById(R.id.sns_level_profile_badge_right_title)
    private val rightSubtitleText: TextView = findViewById(R.id.sns_level_profile_badge_right_subtitle)

    /**
     * Taking Number lets Int and Long counts share this setter and the same grouping format.
     */
    fun setLeftSubtitleCount(count: Number) {
        leftSubtitleText.text = numberFormat.format(count)
    }

    fun setLeftTitle(title: String) {
        leftTitleText.text = title
    }

    fun setLevelText(text: String) {
        levelText.text = text
    }

    fun setRightSubtitleCount(count: Number) {
        rightSubtitleText.text = numberFormat.format(count)
    }

    fun setRightTitle(title: String) {
        rightTitleText.text = title
    }

}
