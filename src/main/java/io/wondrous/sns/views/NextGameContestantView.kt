/*
 * Declares what a contestant view must support: setup through initView with a config repository
 * and image loader, switching among the ContentState values, a queue count, a video SurfaceView
 * that can be added and removed, and taps reported through ClickListener.
 */
package io.wondrous.sns.views

import android.view.SurfaceView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.ConfigRepository

interface NextGameContestantView {

    enum class ContentState {
        WAITING,
        CONTENT_SHOWN,
        LOADING,
        CONTESTANT_END_ANIMATION,
        LIVE_PREVIEW_END_OF_LINE
    }

    interface ClickListener {
        fun onEndGameClick()
        fun onContestantNextClick()
        fun onContestantUserClick(networkUserId: String, streamClientId: String)
    }

    fun initView(configRepository: ConfigRepository, imageLoader: SnsImageLoader)

    fun resetViewState()

    fun showOrHideFace(isShow: Boolean)

    fun setQueueCount(queueCount: Int)

    fun setContentState(contentState: ContentState)

    fun addVideoSurfaceView(sv: SurfaceView)

    fun removeVideoSurfaceView()
}
