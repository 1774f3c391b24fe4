/*
 * Base contract for streamer profile stats: a FrameLayout whose subclasses receive fans, diamonds,
 * wins, level text and a badge source, and each may ignore some of them.
 */
package io.wondrous.sns.streamerprofile.stats

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.wondrous.sns.levels.view.badge.profile.LevelBadgeSource

abstract class StreamerProfileStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setFollowersCount(count: Int)

    abstract fun setDiamondsCount(count: Int)

    abstract fun setWinsCount(count: Int)

    abstract fun setLevelName(level: String)

    abstract fun bindBadgeSource(source: LevelBadgeSource)

}
