/*
 * Shows the safety pledge as a full-screen dialog the user cannot cancel, and only when the
 * SAFETY_PLEDGE feature is on; otherwise it closes itself at once. After injection through the
 * fragment component, the fragment observes the view model's pages, dismissal and background-check
 * flag for the view's lifetime. It pushes these values into the page adapter or closes the dialog.
 * Each page's next button moves the pager and reports that page as accepted to the view model.
 */
package com.selvetor.safety

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.aa.swipe.R
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import com.selvetor.widget.DisableableViewPager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import javax.inject.Inject

/**
 * Presents the safety pledge pages in a full-screen dialog that the user cannot cancel.
 */
class SafetyPledgeFragment : SnsDialogDaggerFragment<SafetyPledgeFragment>(),
    SafetyPledgePageView.SafetyPledgePagerListener {

    companion object

    /**
     * Comes from an activity-scoped ViewModelProvider in SafetyPledgeModule, so this fragment
     * shares the activity's instance.
     */
    @ViewModel
    @Inject
    lateinit var safetyPledgeViewModel: SafetyPledgeViewModel

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var features: SnsFeatures

    /**
     * Assigned only in onViewCreated when the feature is enabled; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SafetyPledgePageAdapter

    private lateinit var pager: DisableableViewPager

    override fun createInjector(): SnsInjector<SafetyPledgeFragment> {
        return SnsInjector { safetyPledgeFragment ->
            buildFragmentComponent().safetyPledgeComponent().inject(safetyPledgeFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate because setStyle must be called before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Sns_Dialog_FullScreen)
        // Back presses and outside taps cannot close it, so only dismissPledge does.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_fragment_safety_pledge, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the feature is off, this closes the dialog without setting up the pager or
        // observers.
        if (features.isEnabled(SnsFeature.SAFETY_PLEDGE)) {
            val appDefinition = appSpecifics.appDefinition
            adapter = SafetyPledgePageAdapter(this, appDefinition.appName)
            pager = view.findViewById(R.id.safety_pledge_view_pager)!!
            pager.adapter = adapter

            // These observers use viewLifecycleOwner, so they are removed with the view and not
            // stacked when the view is recreated.
            safetyPledgeViewModel.pagesData.observe(viewLifecycleOwner, Observer { pages ->
                setPages(pages)
            })
            safetyPledgeViewModel.dismissed.observe(viewLifecycleOwner, Observer {
                dismissPledge()
            })
            safetyPledgeViewModel.showBackgroundCheckText.observe(viewLifecycleOwner, Observer { showBackgroundCheckText ->
                setShowBackgroundCheckText(showBackgroundCheckText)
            })
        } else {
            dismissPledge()
        }
    }

    // Listen for the callback from the page view and advance to the next page
    override fun onNextButton(page: SafetyPledgePage) {
        // Moves the pager to the index the adapter returns for this page, then records the
        // acceptance.
        pager.currentItem = adapter.getPageNumber(page)
        safetyPledgeViewModel.acceptPage(page)
    }

    private fun setPages(pages: List<SafetyPledgePage>) {
        adapter.pages = pages
    }

    private fun dismissPledge() {
        dismiss()
    }

    private fun setShowBackgroundCheckText(showBackgroundCheckText: Boolean) {
        adapter.backgroundCheckTextEnabled = showBackgroundCheckText
    }

}
