/*
 * Shows one feed tab's empty screen as a fragment of its own. newInstance stores the screen type
 * and the tab in the arguments, and onViewCreated reads them back. It then fills the inflated
 * empty view and routes the button click to the navigation view model that the feed's tabs share.
 */
package io.wondrous.sns.feed2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.meetme.util.androidx.fragment.sharedViewModels
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

/**
 * A feed tab's empty screen on its own: the texts of its [EmptyScreenType] (a zero id leaves the
 * layout's text), and a button that goes through the feed's shared navigation view model, as the
 * tabs' own empty views do.
 */
class LiveFeedEmptyStateFragment : SnsDaggerFragment<LiveFeedEmptyStateFragment>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is obtained through sharedViewModels, as LiveFeedFragment obtains it, and
     * LiveFeedFragment observes emptyScreenClicks.
     */
    private val navViewModel by sharedViewModels<LiveFeedNavigationViewModel> { viewModelFactory }

    override fun createInjector(): SnsInjector<LiveFeedEmptyStateFragment> =
        SnsInjector { snsComponent().feedComponent().inject(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_empty_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws, and the casts fail, when the fragment was made without
        // newInstance.
        val args = requireArguments()
        val type = args.getSerializable(ARG_TYPE) as EmptyScreenType
        val tab = args.getSerializable(ARG_TAB) as LiveFeedTab
        val button = view.findViewById<TextView>(R.id.empty_view_button)!!
        // A zero id means the type has no string for this slot, so the layout's own text stays.
        if (type.titleStringId != 0) view.findViewById<TextView>(R.id.empty_view_title)!!.setText(type.titleStringId)
        if (type.messageStringId != 0) view.findViewById<TextView>(R.id.empty_view_message)!!.setText(type.messageStringId)
        if (type.buttonStringId != 0) button.setText(type.buttonStringId)
        // The filters are null here. LiveFeedFragment acts only on the type: NO_BROADCASTS starts
        // broadcasting and NO_FAVORITES switches to the trending tab.
        button.setOnClickListener { navViewModel.onEmptyScreen(type, tab, null) }
    }

    companion object {
        /**
         * The same keys are written by newInstance and read in onViewCreated.
         */
        private const val ARG_TYPE = "emptyScreenType"
        private const val ARG_TAB = "liveFeedTab"

        @JvmStatic
        fun newInstance(type: EmptyScreenType, tab: LiveFeedTab): LiveFeedEmptyStateFragment =
            LiveFeedEmptyStateFragment().apply { arguments = bundleOf(ARG_TYPE to type, ARG_TAB to tab) }
    }
}
