/*
 * Shows streamer stats as plain text. Each setter formats the count with the default locale's
 * digit grouping and picks a plural label that matches it. The diamonds and battle wins sections
 * are set visible only when their setters run. Badge and level calls do nothing here.
 */
package io.wondrous.sns.streamerprofile.stats

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.aa.swipe.R
import io.wondrous.sns.levels.view.badge.profile.LevelBadgeSource
import java.text.NumberFormat
import java.util.Locale

class StreamerProfileLegacyStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StreamerProfileStatsView(context, attrs, defStyleAttr) {

    private val diamondsCountView: TextView
    private val diamondsLabelView: TextView
    private val diamondsContainer: View
    private val fansCountView: TextView
    private val fansLabelView: TextView
    private val winsCountView: TextView
    private val winsLabelView: TextView
    /**
     * Holds the battle wins section, which `setWinsCount` makes visible.
     */
    private lateinit var battleWinsView: View

    /**
     * The format is built once from the locale in effect at construction, so 12345 shows as
     * "12,345" under US English, and a later locale change is not picked up.
     */
    private val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())

    init {
        FrameLayout.inflate(context, R.layout.sns_streamer_profile_legacy_stats, this)
        diamondsCountView = findViewById(R.id.sns_streamer_diamonds_count)
        diamondsLabelView = findViewById(R.id.sns_streamer_diamonds_count_label)
        diamondsContainer = findViewById(R.id.sns_streamer_profile_stats_diamonds)
        fansCountView = findViewById(R.id.sns_streamer_fans_count)
        fansLabelView = findViewById(R.id.sns_streamer_fans_count_label)
        winsCountView = findViewById(R.id.sns_streamer_battle_win_count)
        winsLabelView = findViewById(R.id.sns_streamer_wins_count_label)
        battleWinsView = findViewById(R.id.sns_streamer_profile_battle_wins)
    }

    override fun setFollowersCount(count: Int) {
        fansCountView.text = numberFormat.format(count)
        // The plural form follows the locale's rules for this exact count: in English 1 selects
        // the singular label and 0 or 2 the plural.
        fansLabelView.text = resources.getQuantityString(R.plurals.sns_streamer_profile_fans, count)
    }

    override fun setDiamondsCount(count: Int) {
        diamondsCountView.text = numberFormat.format(count)
        diamondsLabelView.text = resources.getQuantityString(R.plurals.sns_streamer_profile_diamonds, count)
        // Any call, including one with zero, reveals the diamonds section, and nothing in this
        // class hides it again.
        diamondsContainer.visibility = View.VISIBLE
    }

    override fun setWinsCount(count: Int) {
        winsCountView.text = numberFormat.format(count)
        // `getQuantityText` returns a CharSequence, so any styling in the plural resource is kept,
        // unlike the string used for fans and diamonds.
        winsLabelView.text = resources.getQuantityText(R.plurals.sns_streamer_profile_wins, count)
        battleWinsView.visibility = View.VISIBLE
    }

    override fun bindBadgeSource(source: LevelBadgeSource) {
        // no-op
    }

    override fun setLevelName(level: String) {
        // no op
    }
}
