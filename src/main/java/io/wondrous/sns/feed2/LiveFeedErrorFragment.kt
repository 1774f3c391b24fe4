/*
 * Shows a feed's full-screen error as a fragment of its own. newInstance stores the variant.
 * onViewCreated builds an EmptyView in code, makes its button visible, picks the click action and
 * the style attribute for the variant, and then applies that style.
 */
package io.wondrous.sns.feed2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.meetme.util.android.ui.EmptyView
import com.meetme.util.androidx.fragment.sharedViewModels
import io.wondrous.sns.ErrorScreenVariant
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

/**
 * A feed's full-screen error on its own, styled per [ErrorScreenVariant] as the feed tabs' error
 * views are: maintenance and suspension open the website, the upgrade screen the app's market page
 * (with the app's name), no connection asks the parent feed tab to refresh.
 */
class LiveFeedErrorFragment : SnsDaggerFragment<LiveFeedErrorFragment>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val navViewModel by sharedViewModels<LiveFeedNavigationViewModel> { viewModelFactory }

    override fun createInjector(): SnsInjector<LiveFeedErrorFragment> =
        SnsInjector { snsComponent().feedComponent().inject(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        EmptyView(inflater.context, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorView = view as EmptyView
        errorView.setButtonVisibility(View.VISIBLE)
        // This stays null for every variant but UPGRADE_APP, which passes the app's name along
        // with its style.
        var appName: String? = null
        // The when is an expression over the enum with no else branch, so a new ErrorScreenVariant
        // needs its own branch here.
        val styleAttr = when (requireArguments().getSerializable(ARG_VARIANT) as ErrorScreenVariant) {
            ErrorScreenVariant.MAINTENANCE -> {
                errorView.setButtonClickListener(View.OnClickListener { navViewModel.openWebsite() })
                R.attr.snsFeedErrorMaintenanceStyle
            }
            ErrorScreenVariant.NO_CONNECTION -> {
                // The refresh goes to the parent fragment. If the parent is not an
                // AbsLiveFeedUiFragment, the safe cast gives null and the click does nothing.
                errorView.setButtonClickListener(View.OnClickListener {
                    (parentFragment as? AbsLiveFeedUiFragment<*>)?.onRefreshRequested()
                })
                R.attr.snsFeedErrorNoConnectionStyle
            }
            ErrorScreenVariant.UPGRADE_APP -> {
                // The navigation view model only posts the request as a one-off event, and the
                // screen hosting the tabs observes it.
                errorView.setButtonClickListener(View.OnClickListener { navViewModel.openSnsAppMarketplacePage() })
                appName = appSpecifics.appDefinition.appName
                R.attr.snsFeedErrorUpgradeAppStyle
            }
            ErrorScreenVariant.SUSPENDED -> {
                errorView.setButtonClickListener(View.OnClickListener { navViewModel.openWebsite() })
                R.attr.snsFeedErrorBannedUserStyle
            }
            ErrorScreenVariant.NEARBY_PROFILE_ROADBLOCK -> R.attr.snsFeedErrorNearbyProfileRoadblockStyle
        }
        // The style is applied last, once the when has chosen both the attribute and the optional
        // app name.
        errorView.applyStyleAttr(styleAttr, appName)
    }

    companion object {
        private const val ARG_VARIANT = "errorScreenVariant"

        @JvmStatic
        fun newInstance(variant: ErrorScreenVariant): LiveFeedErrorFragment =
            LiveFeedErrorFragment().apply { arguments = bundleOf(ARG_VARIANT to variant) }
    }
}
