/*
 * Shows a Compose-built modal inside a fragment. Its action closes the modal by popping the parent
 * back stack, and each page selection goes to trackingBouncer, whose callback turns action names
 * into analytics events. When the view is destroyed, the listener is released. If the hosting
 * activity is an InterstitialHost, it is then told that the Social interstitial has closed.
 */
package com.app.swipe.swipe.modal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.interstitial.InterstitialHost
import com.aa.swipe.interstitial.InterstitialType2
import javax.inject.Inject
import analytics.AnalyticsEventBuilder

/*
Modal that educates existing users
 */
class ExistingUserEducationalModalFragment : ModalBaseFragment() {

    companion object {
        const val TAG = "ExistingUserEducationalModalFragment"

        fun create() = ExistingUserEducationalModalFragment()

        const val PAGE_TWO_INDEX = 1
        const val PAGE_COUNT_MODAL = 3
    }

    override val TAG: String = Companion.TAG

    /**
     * Must be injected before trackingBouncer calls back, because reading an uninitialized
     * lateinit property throws.
     */
    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    private val trackingBouncer =
        BannerListener { action -> trackEvent(action) }

    private val screenTag = TAG

    private fun trackEvent(eventName: String) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventName)
                .build(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so the composition
            // lasts as long as the fragment's view rather than its window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContentType3 (
                    onAction = {
                        parentFragmentManager.popBackStack()
                    },
                    onPageSelected = { page ->
                        trackingBouncer.onPageSelected(page)
                    }
                )
            }
        }
    }

    fun getScreenName(): String {
        return screenTag
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe cast that follows skips the notification when the activity is null or is not an
        // InterstitialHost.
        trackingBouncer.release()
        (activity as? InterstitialHost)?.onInterstitialClosed(InterstitialType2.Social)
    }
}
