/*
 * Shows, hides and sizes a live preview area inside a parent view by managing a
 * ForYouPreviewFragment kept under a fixed tag. bindPreview first sizes the preview through
 * setPreviewSize, which also resumes the tagged fragment's broadcasts and makes the view visible.
 * It then places a fragment under the tag when none is found. hideForYouPreview pauses those
 * broadcasts and hides the view. The fragment manager is passed into each call rather than stored.
 */
package io.wondrous.sns.feed

import android.view.View
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.livepreview.LivePreview
import io.wondrous.sns.livepreview.PreviewSizeMode
import io.wondrous.sns.livepreview.foryou.ForYouPreviewFragment
import io.wondrous.sns.views.NextGameContestantView
import com.aa.swipe.R

class ForYouPreviewStreamsLayoutHolder(private val parentView: View) {

    private val livePreview = parentView.findViewById<LivePreview>(R.id.sns_live_preview)

    fun showForYouPreview(fragmentManager: FragmentManager) {
        fragmentManager.l()
            .v(R.id.sns_live_preview, ForYouPreviewFragment.newInstance(), FRAGMENT_TAG_FOR_YOU_PREVIEWS)
            .k()
    }

    fun hideForYouPreview(fragmentManager: FragmentManager) {
        // The tagged fragment is cast without a check, so a different fragment type under this tag
        // throws. When no fragment is found, the view is still hidden.
        fragmentManager.findFragmentByTag(FRAGMENT_TAG_FOR_YOU_PREVIEWS)?.let {
            (it as ForYouPreviewFragment).pauseBroadcasts()
        }
        livePreview.visibility = View.GONE
    }

    fun setPreviewSize(previewSizeMode: PreviewSizeMode, fragmentManager: FragmentManager) {
        livePreview.initForYouView(previewSizeMode)
        livePreview.updateVideoState(NextGameContestantView.ContentState.LOADING, null)
        fragmentManager.findFragmentByTag(FRAGMENT_TAG_FOR_YOU_PREVIEWS)?.let {
            (it as ForYouPreviewFragment).resumeBroadcasts()
        }
        livePreview.visibility = View.VISIBLE
    }

    fun bindPreview(fragmentManager: FragmentManager, previewSizeMode: PreviewSizeMode?) {
        val context = parentView.context
        setPreviewSize(
            ForYouPreviewFragment.getEffectivePreviewSizeMode(context, previewSizeMode),
            fragmentManager
        )

        // The let block returns the Unit of the if, which is never null, so the elvis branch runs
        // only when no fragment carries the tag. A fragment that is found is placed again only
        // when e0() is true.
        fragmentManager.findFragmentByTag(FRAGMENT_TAG_FOR_YOU_PREVIEWS)?.let {
            if (it.e0()) {
                showForYouPreview(fragmentManager)
            }
        } ?: showForYouPreview(fragmentManager)
    }

    companion object {
        private const val FRAGMENT_TAG_FOR_YOU_PREVIEWS = "fragments:forYouPreview"
    }

}
