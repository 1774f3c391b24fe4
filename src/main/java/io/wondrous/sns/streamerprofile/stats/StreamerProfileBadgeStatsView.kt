/*
 * Shows a streamer's diamond and fan totals around a level badge. Inflating the layout fills the
 * badge and badge-content child views. Each count setter writes a plural label and the raw count
 * into the content's left slot for diamonds or its right slot for fans. Level text goes to the
 * content view and the badge source goes to the badge view, while wins are dropped.
 */
package io.wondrous.sns.streamerprofile.stats

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.aa.swipe.R
import io.wondrous.sns.levels.view.LevelProfileBadgeContentView
import io.wondrous.sns.levels.view.LevelProfileBadgeView
import io.wondrous.sns.levels.view.badge.profile.LevelBadgeSource

class StreamerProfileBadgeStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StreamerProfileStatsView(context, attrs, defStyleAttr) {

    private val badgeView: LevelProfileBadgeView
    private val badgeContentView: LevelProfileBadgeContentView

    init {
        FrameLayout.inflate(context, R.layout.sns_streamer_profile_badge_stats, this)
        // Turning off clipping lets children that draw past this view's bounds or padding show in
        // full instead of being cut.
        clipChildren = false
        clipToPadding = false
        badgeView = findViewById(R.id.sns_streamer_profile_badge)
        badgeContentView = findViewById(R.id.sns_streamer_profile_badge_content)
    }

    override fun setFollowersCount(count: Int) {
        val fansText = resources.getQuantityString(R.plurals.sns_streamer_profile_fans, count)
        badgeContentView.setRightTitle(fansText)
        // The count is widened to Long for the subtitle setter, so any Int value passes through
        // unchanged.
        badgeContentView.setRightSubtitleCount(count.toLong())
    }

    override fun setDiamondsCount(count: Int) {
        val diamondText = resources.getQuantityString(R.plurals.sns_streamer_profile_diamonds, count)
        badgeContentView.setLeftTitle(diamondText)
        badgeContentView.setLeftSubtitleCount(count.toLong())
    }

    override fun setWinsCount(count: Int) {
        // Wins are not shown by the badge stats view
    }

    override fun setLevelName(level: String) {
        badgeContentView.setLevelText(level)
    }

    override fun bindBadgeSource(source: LevelBadgeSource) {
        badgeView.setBadgeSource(source)
    }
}
