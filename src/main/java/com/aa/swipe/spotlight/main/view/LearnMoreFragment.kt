/*
 * Shows the spotlight "learn more" screen in Compose and picks its two images from a feature flag.
 * Either button logs an analytics event under the fixed origin "SpotlightFragment" and then pops
 * the parent back stack to leave. Hilt injects the feature provider before onCreateView runs, and
 * the flag is read inside setContent.
 */
package com.aa.swipe.spotlight.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import analytics.events.AnalyticsEvent
import com.aa.swipe.R
import com.elvodex.spotlight.main.compose.standoutsLearnMoreScreen
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import com.elvodex.util.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import app.featureflags.PhoenixFeatureProvider
import javax.inject.Inject

@AndroidEntryPoint
class LearnMoreFragment : SpotlightFragmentBase() {
    override val TAG = "SpotlightLearnMoreFragment"

    @Inject
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val isFeatureFlagOn = phoenixFeatureProvider.isEnabled()
                // With the flag on, both images use the plain drawables. With it off, both use the
                // "_c" variants, so the two images always switch together.
                val welcomeImage = if (isFeatureFlagOn) R.drawable.learn_more_1 else R.drawable.learn_more_1_c
                val superLikeImage = if (isFeatureFlagOn) R.drawable.learn_more_2 else R.drawable.learn_more_2_c

                SwipeThemeV2 {
                    standoutsLearnMoreScreen(
                        drawableId1 = welcomeImage,
                        drawableId2 = superLikeImage,
                        onCloseButtonClicked = {
                            AnalyticsTracker.sendEventWithOrigin("SpotlightFragment", AnalyticsEvent.SPOTLIGHT_INFO_X_DISMISSED)
                            parentFragmentManager.popBackStack()
                        },
                        onDoneButtonClicked = {
                            AnalyticsTracker.sendEventWithOrigin("SpotlightFragment", AnalyticsEvent.SPOTLIGHT_INFO_OK_GOT_IT_DISMISSED)
                            parentFragmentManager.popBackStack()
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns the overridden TAG, "SpotlightLearnMoreFragment".
     */
    fun getLogTag(): String = TAG
}
