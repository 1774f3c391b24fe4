/*
 * Shows the user's date night dates as a paged list and routes row taps: a row opens the user's
 * mini profile, the claim button starts a claim in DateNightDatesViewModel, and the video button
 * opens that user's broadcast. The fragment is injected through the live component's next-date
 * component, builds its adapter once the view exists, then mirrors the view model's LiveData into
 * the adapter and the multi-state view. Claim progress uses two streams: a one-time claim-start
 * event marks a row as loading and the claim-loading flag clears it. Pull-to-refresh reloads
 * through the view model's invalidate.
 */
package io.wondrous.sns.nextdate.datenight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.android.bindFragmentId
import com.meetme.util.android.toastError
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.model.SnsDateNightData
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.util.MiniProfileViewManager
import javax.inject.Inject

/**
 * The date night sub-tab of the next-date feed: the user's date night dates, with a claim button
 * per date. Written from its callers (LiveFeedNextDateFragment, NextDateComponent) and
 * DateNightDatesViewModel, in the shape of DatesFragment.
 */
class DateNightDatesFragment : SnsDaggerFragment<DateNightDatesFragment>() {

    /**
     * Created in onViewCreated, so it exists only after the view does; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var adapter: DateNightDatesAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The viewModels delegate is lazy and uses the injected factory, so injection must have
     * happened before anything reads viewModel.
     */
    private val viewModel: DateNightDatesViewModel by viewModels { viewModelFactory }
    private val recyclerView by bindFragmentId<RecyclerView>(R.id.sns_date_night_dates_recycler_view)
    private val multiStateView by bindFragmentId<SnsMultiStateView>(R.id.sns_date_night_dates_multi_state_view)

    @Inject
    lateinit var imageLoader: SnsImageLoader
    @Inject
    lateinit var miniProfileManager: MiniProfileViewManager
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    override fun createInjector(): SnsInjector<DateNightDatesFragment> = object : SnsInjector<DateNightDatesFragment> {
        override fun inject(it: DateNightDatesFragment) {
            liveComponent.nextDateComponent().inject(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sns_fragment_date_night_dates, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DateNightDatesAdapter(imageLoader, object : DateNightDatesAdapter.OnItemClickListener {
            override fun onItemClicked(user: SnsDateUser) {
                showMiniProfile(user)
            }

            override fun onClaimClicked(data: SnsDateNightData) {
                viewModel.startClaim(data)
            }

            override fun onVideoButtonClicked(data: SnsDateNightData) {
                // Starts the host app's broadcast screen for this date's user, identified by their
                // network user id.
                startActivity(appSpecifics.createBroadcastIntent(requireContext(), data.userInfo.networkUserId, null))
            }
        })
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))

        // Observers are tied to viewLifecycleOwner, so they stop with the view and a recreated
        // view gets fresh ones without duplicates.
        viewModel.pagedList.observe(viewLifecycleOwner, Observer { list -> adapter.submitList(list) })
        viewModel.contentState.observe(viewLifecycleOwner, Observer { state -> setContentState(state) })
        viewModel.renderConfig.observe { adapter.setRenderConfig(it) }
        viewModel.privateVideoChatData.observe(viewLifecycleOwner, Observer { adapter.setPrivateVideoChat(it) })
        // The claimed row shows its loading view until the claim stops loading.
        viewModel.claimStart.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { adapter.showLoading(it) }
        })
        // Any value other than true, null included, hides the loading row.
        viewModel.claimLoading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading != true) adapter.hideLoading()
        })
        // Every error gives the same generic toast; the error itself is not shown to the user.
        viewModel.errors.observe(viewLifecycleOwner, Observer {
            requireContext().toastError(R.string.error_unexpected)
        })

        // Pull-to-refresh invalidates the data in the view model.
        multiStateView.setOnRefreshListener { viewModel.invalidate() }
    }

    private fun setContentState(state: ContentState?) {
        // A null state leaves the current view unchanged; error and empty states refresh on action.
        when (state) {
            ContentState.ERROR -> {
                multiStateView.showErrorGeneric()
                multiStateView.setActionBtnOnClickListener(View.OnClickListener { multiStateView.refresh() })
            }
            ContentState.EMPTY_DATA -> {
                multiStateView.showEmptyGeneric()
                multiStateView.setActionBtnOnClickListener(View.OnClickListener { multiStateView.refresh() })
            }
            ContentState.ERROR_NO_CONNECTION -> {
                multiStateView.showErrorNetwork()
                multiStateView.setActionBtnOnClickListener(View.OnClickListener { multiStateView.refresh() })
            }
            ContentState.LOADING -> multiStateView.showLoading()
            // NO_LOADING only stops the refresh indicator and keeps whichever view is already
            // showing.
            ContentState.NO_LOADING -> multiStateView.stopRefreshing()
            ContentState.CONTENT -> multiStateView.showContent()
            null -> Unit
        }
    }

    /**
     * Builds a mini profile for the tapped user's network user id and shows it over this fragment.
     */
    private fun showMiniProfile(item: SnsDateUser) {
        miniProfileManager.create(
            item.networkUserId, null, null, null, false, false, false, true, false, true, false,
            null, null, false, false, null
        ).show(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = DateNightDatesFragment()
    }
}
