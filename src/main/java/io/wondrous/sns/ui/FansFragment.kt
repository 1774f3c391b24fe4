/*
 * Lists one period of a user's top fans as a paged list. newInstance stores the period, user,
 * follow source, header name and broadcast id in the arguments. onViewCreated builds a FansAdapter
 * and connects it to the view model's paged list and location setting. It then connects two
 * profile-event streams and finally calls updateModel with the user, broadcast and period. A row
 * click goes to the view model, and a profile opens when either event stream delivers a pair of
 * user id and optional broadcast.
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
import com.meetme.util.androidx.lifecycle.observeObservable
import io.wondrous.sns.fans.FansViewModel
import io.wondrous.sns.ui.adapters.FansAdapter
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

/**
 * One period's tab ("WEEK" or "ALL") of a user's top fans in the fans pager: the period, the user,
 * the follow source, the header name and the broadcast come as arguments. It lists the user's fans by the
 * diamonds they gave in the period (FansViewModel's pages); a fan's row opens their profile.
 */
class FansFragment : SnsDaggerFragment<FansFragment>() {

    /**
     * Injected through createInjector; the lazily built viewModel depends on it, so reading
     * viewModel before injection fails.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    /**
     * period and userId throw when missing from the arguments; followSource and broadcastId may be
     * null.
     */
    val period: String get() = requireArguments().getString(ARG_PERIOD)!!
    val userId: String get() = requireArguments().getString(ARG_USER_ID)!!
    val followSource: String? get() = requireArguments().getString(ARG_FOLLOW_SOURCE)
    val fansHeaderName: String? get() = requireArguments().getString(ARG_FANS_HEADER_NAME)
    val broadcastId: String? get() = requireArguments().getString(ARG_BROADCAST_ID)

    /**
     * Scoped to the fragment, so the WEEK and ALL tabs each get their own FansViewModel.
     */
    private val viewModel: FansViewModel by viewModels { viewModelFactory }

    override fun createInjector(): SnsInjector<FansFragment> = SnsInjector { liveComponent.inject(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fans_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row click only passes the row's value to onOpenProfileClick; nothing opens here
        // directly.
        val adapter = FansAdapter(imageLoader) { viewModel.onOpenProfileClick(it) }
        view.findViewById<RecyclerView>(android.R.id.list)!!.adapter = adapter
        // Each new paged list the view model publishes replaces the list held by the adapter.
        viewModel.pagedList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Keeps the rows' extra info in step with the location display setting for as long as the
        // view lives.
        viewModel.locationDisplayEnabled.observeObservable(viewLifecycleOwner) { adapter.setShowInfo(it) }
        // the module's mini profile, or the host app's profile where the config has the host app show it
        viewModel.openProfileEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Unlike the broadcast tab, every role flag is passed as false: the profile opens
                // with this tab's follow source and the objectId of the event's optional second
                // value.
                appSpecifics.miniProfileViewManager.create(
                    it.first, followSource, it.second?.objectId, null, false, false, false, false, null, null, false, false, null
                ).show(this)
            }
        }
        // The host app's profile receives the same user id and broadcast objectId that the mini
        // profile would have received.
        viewModel.openHostAppProfileEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { appSpecifics.openUserProfileForBroadcast(requireContext(), it.first, false, it.second?.objectId) }
        }
        // Starts the load for this user, broadcast and period; it runs again every time the view
        // is created, with the same arguments.
        viewModel.updateModel(userId, broadcastId, period)
    }

    /**
     * These are private literals; they do not share constants with UiTarget's keys, even where the
     * strings are the same.
     */
    companion object {
        private const val ARG_PERIOD = "fans.period"
        private const val ARG_USER_ID = "fans.userId"
        private const val ARG_FOLLOW_SOURCE = "fans.followSource"
        private const val ARG_FANS_HEADER_NAME = "fans.headerName"
        private const val ARG_BROADCAST_ID = "fans.broadcastId"

        @JvmStatic
        fun newInstance(
            period: String,
            userId: String,
            followSource: String?,
            fansHeaderName: String?,
            broadcastId: String?
        ): FansFragment = FansFragment().apply {
            // A null follow source, header name or broadcast id is stored as a null entry, and the
            // nullable getters read it back as null.
            arguments = bundleOf(
                ARG_PERIOD to period,
                ARG_USER_ID to userId,
                ARG_FOLLOW_SOURCE to followSource,
                ARG_FANS_HEADER_NAME to fansHeaderName,
                ARG_BROADCAST_ID to broadcastId
            )
        }
    }
}
