/*
 * Begins with the legacy text view as its child and forwards every setter to whichever view is
 * current, remembering the last values. The first `bindBadgeSource` call removes the legacy view
 * and creates the badge view lazily. It replays the remembered values into that view, and from
 * then on every call goes there.
 */
package io.wondrous.sns.streamerprofile.stats

import android.content.Context
import android.util.AttributeSet
import io.wondrous.sns.levels.view.badge.profile.LevelBadgeSource

class StreamerProfileWrapperStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StreamerProfileStatsView(context, attrs, defStyleAttr) {

    private val legacyStatsView: StreamerProfileLegacyStatsView
    private var currentStatsView: StreamerProfileStatsView

    /**
     * The badge view is built and added as a child only on its first access, so wrappers that
     * never get a badge source never create it.
     */
    private val badgeStatsLazy = lazy {
        StreamerProfileBadgeStatsView(context).also {
            addView(it)
        }
    }
    /**
     * -1 means the count has not been set yet, so replay skips it; a negative count passed in is
     * also never replayed.
     */
    private var followersCount = -1
    private var diamondsCount = -1
    private var winsCount = -1
    private var levelName = ""

    init {
        clipChildren = false
        clipToPadding = false
        legacyStatsView = StreamerProfileLegacyStatsView(context).also {
            addView(it)
        }
        currentStatsView = legacyStatsView
    }

    override fun setFollowersCount(count: Int) {
        followersCount = count
        currentStatsView.setFollowersCount(count)
    }

    override fun setDiamondsCount(count: Int) {
        diamondsCount = count
        currentStatsView.setDiamondsCount(count)
    }

    override fun setWinsCount(count: Int) {
        winsCount = count
        currentStatsView.setWinsCount(count)
    }

    override fun setLevelName(level: String) {
        levelName = level
        currentStatsView.setLevelName(level)
    }

    override fun bindBadgeSource(source: LevelBadgeSource) {
        // The comparison itself creates the badge view, so on the first call the legacy view is
        // removed; later calls find the badge view current and keep it.
        if (currentStatsView != getBadgeStatsView()) {
            removeView(currentStatsView)
        }
        getBadgeStatsView().also { newView ->
            when {
                followersCount >= 0 -> newView.setFollowersCount(followersCount)
            }
            when {
                diamondsCount >= 0 -> newView.setDiamondsCount(diamondsCount)
            }
            when {
                winsCount >= 0 -> newView.setWinsCount(winsCount)
            }
            when {
                // An empty or whitespace-only level is not replayed, which also covers the
                // never-set default.
                levelName.isNotBlank() -> newView.setLevelName(levelName)
            }
            newView.bindBadgeSource(source)
            // From here on every setter writes straight to the badge view and still updates the
            // remembered values.
            currentStatsView = newView
        }
    }

    private fun getBadgeStatsView() = badgeStatsLazy.value

    companion object
}
