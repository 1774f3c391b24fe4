/*
 * Backs the nearby live feed tab: it gives the shared feed view model the nearby data source
 * factory and handles the profile roadblock error. The roadblock dialog opens when the view
 * model's error state reports NEARBY_PROFILE_ROADBLOCK or when the error screen's button is
 * pressed for that variant. A fragment-attach listener on the child fragment manager gives every
 * roadblock dialog a callback that refreshes the feed when the dialog finishes or fails. The theme
 * is set in onAttach before the base class attaches.
 */
package io.wondrous.sns.feed2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.Observer
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.ErrorScreenVariant
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedNearby
import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs
import io.wondrous.sns.profile.roadblock.SnsProfileRoadblockDialogFragment
import io.wondrous.sns.profile.roadblock.SnsProfileRoadblockFragment
import javax.inject.Inject
import com.aa.swipe.R

class LiveFeedNearbyFragment : AbsLiveFeedFragment<LiveFeedNearbyFragment>() {
    /**
     * Filled by feedComponent through the injector returned from createInjector.
     */
    @Inject
    lateinit var dataSourceFactory: SnsDataSourceLiveFeedNearby.Factory

    override fun onLiveFeedInit() {
        viewModel.setDataSourceFactory(dataSourceFactory)
    }

    override fun showErrorScreen(errorScreenVariant: ErrorScreenVariant?) {
        super.showErrorScreen(errorScreenVariant)
        // Listen for clicks on the roadblock.
        if (errorScreenVariant == ErrorScreenVariant.NEARBY_PROFILE_ROADBLOCK) {
            // The error button opens the roadblock only for this variant; the other variants are
            // left to the base class.
            errorView.setButtonClickListener {
                showProfileRoadblock()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the roadblock when the error state asks for it.
        LiveDataUtils.replay(viewModel.errorState).observe(userVisibleLifecycleOwner, Observer {
            if (it === ErrorScreenVariant.NEARBY_PROFILE_ROADBLOCK) {
                showProfileRoadblock()
            }
        })

        // Refresh the feed once the roadblock has finished or failed.
        val roadblockAttachListener = FragmentOnAttachListener { fragmentManager, fragment ->
            if (fragment is SnsProfileRoadblockDialogFragment) {
                fragment.callback = object : SnsProfileRoadblockFragment.Callback {
                    override fun onFinish() {
                        viewModel.refresh()
                    }

                    override fun onError() {
                        viewModel.refresh()
                    }

                    // Cancelling leaves the feed as it is, with no refresh.
                    override fun onCancel() {}
                }
            }
        }
        // The listener only fires on later attaches, so the loop below also applies it to dialogs
        // already attached, such as one restored with the fragment manager's state.
        childFragmentManager.addFragmentOnAttachListener(roadblockAttachListener)
        childFragmentManager.fragments.forEach {
            roadblockAttachListener.onAttachFragment(childFragmentManager, it)
        }
    }

    override fun createInjector(): SnsInjector<LiveFeedNearbyFragment> = object : SnsInjector<LiveFeedNearbyFragment> {
        override fun inject(it: LiveFeedNearbyFragment) {
            feedComponent.inject(it)
        }
    }

    /**
     * Sent as the feed source name for this tab.
     */
    override val feedSource: String
        get() = "nearby"

    override val liveFeedTab: LiveFeedTab
        get() = LiveFeedTab.NEARBY

    override fun onAttach(context: Context) {
        initTheme(R.attr.snsLiveFeedNearbyStyle, R.style.Sns_Feed_Nearby)
        super.onAttach(context)
    }

    /**
     * Shows the profile roadblock dialog.
     */
    fun showProfileRoadblock() {
        val args = ProfileRoadblockArgs("nearbyTab")
        SnsProfileRoadblockDialogFragment.getOrCreateFrom(this, args)
    }
}
