/*
 * Shows one tab of the fans pager for a single broadcast. newInstance packs the broadcast id and
 * three role flags into the arguments bundle, and the getters read them back from that bundle on
 * every access. Once the view exists, onViewCreated asks the view model for the broadcast's fans
 * and builds a ViewerAdapter from the result. A row click maps the tapped view back to its adapter
 * position and opens a mini profile for that viewer.
 */
package io.wondrous.sns.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.androidx.lifecycle.observeSingle
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fans.FansTabViewModel
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.ui.adapters.ViewerAdapter
import javax.inject.Inject

/**
 * The fans pager's tab for one broadcast's fans: the broadcast and the viewer's role flags
 * (broadcasting, on the end screen, bouncer) come as arguments. It lists the broadcast's viewers by the
 * diamonds they gave in it (FansTabViewModel's broadcast fans, ViewerAdapter rows); a viewer's row opens
 * their mini profile.
 */
class BroadcastFansFragment : SnsDaggerFragment<BroadcastFansFragment>() {

    /**
     * Set by the injector from createInjector; viewModel below is built lazily through this
     * factory, so it must be injected before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    /**
     * requireArguments throws when the fragment has no arguments, and the !! throws when the id is
     * absent, so the fragment must be made through newInstance.
     */
    val broadcastId: String get() = requireArguments().getString(ARG_BROADCAST_ID)!!
    val isBroadcasting: Boolean get() = requireArguments().getBoolean(ARG_IS_BROADCASTING)
    val isOnEndScreen: Boolean get() = requireArguments().getBoolean(ARG_IS_ON_END_SCREEN)
    val isBouncer: Boolean get() = requireArguments().getBoolean(ARG_IS_BOUNCER)

    /**
     * Scoped to this fragment, so each tab instance gets its own FansTabViewModel from the
     * injected factory.
     */
    private val viewModel: FansTabViewModel by viewModels { viewModelFactory }

    override fun createInjector(): SnsInjector<BroadcastFansFragment> = SnsInjector { liveComponent.inject(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fans_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is found by the platform id android.R.id.list, and the !! fails at once if the
        // inflated layout has no such view.
        val list = view.findViewById<RecyclerView>(android.R.id.list)!!
        val callback = object : ViewerAdapter.IBroadcastViewersCallback {
            override fun onItemClicked(itemView: View) {
                // Rows exist only after the observer below has set a ViewerAdapter, so the cast
                // holds whenever a row is clicked; getChildAdapterPosition turns the tapped row
                // view into its index in the viewer list.
                val user = (list.adapter as ViewerAdapter).getItem(list.getChildAdapterPosition(itemView)).userDetails
                // Opens the tapped viewer's mini profile in this broadcast and passes on the
                // viewer's broadcasting and bouncer flags; every other positional argument is
                // fixed here.
                appSpecifics.miniProfileViewManager.create(
                    user.tmgUserId, null, broadcastId, null, isBroadcasting, false, isBouncer, false, null, null, false, false, null
                ).show(this@BroadcastFansFragment)
            }

            // the tab shows no selection
            override fun onViewChecked(container: View, isChecked: Boolean) = Unit
        }
        // The list gets its adapter only inside this observer, so until the fans arrive the list
        // is empty and no row can be clicked.
        viewModel.getBroadcastFans(broadcastId).observeSingle(viewLifecycleOwner) { fans ->
            list.adapter = ViewerAdapter(
                fans.viewersCollection, callback, imageLoader, null, getString(R.string.sns_broadcast_chat_msg_modbot_watching)
            ).apply {
                // Showing locations and the mod bot row both follow the settings that come with
                // the fans.
                delegate.showLocation = fans.isLocationDisplayEnabled
                setShowModBot(fans.isModbotViewerEnabled)
            }
        }
    }

    /**
     * Only newInstance writes these keys, and only the getters above read them.
     */
    companion object {
        private const val ARG_BROADCAST_ID = "fans.broadcastId"
        private const val ARG_IS_BROADCASTING = "fans.isBroadcasting"
        private const val ARG_IS_ON_END_SCREEN = "fans.isOnEndScreen"
        private const val ARG_IS_BOUNCER = "fans.isBouncer"

        @JvmStatic
        fun newInstance(
            broadcastId: String,
            isBroadcasting: Boolean,
            isOnEndScreen: Boolean,
            isBouncer: Boolean
        ): BroadcastFansFragment = BroadcastFansFragment().apply {
            // getBoolean returns false for a missing key, so any flag left out of a bundle built
            // elsewhere reads as false.
            arguments = bundleOf(
                ARG_BROADCAST_ID to broadcastId,
                ARG_IS_BROADCASTING to isBroadcasting,
                ARG_IS_ON_END_SCREEN to isOnEndScreen,
                ARG_IS_BOUNCER to isBouncer
            )
        }
    }
}
