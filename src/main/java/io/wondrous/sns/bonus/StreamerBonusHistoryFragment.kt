/*
 * Shows the streamer's bonus history as a paged list inside a multi-state view. Each list emission
 * from the view model goes to the adapter. The first month in it is checked for eligibility, and
 * if eligible it is recorded through the payout dialog helper. Content state changes are rendered
 * as loading, content, empty or error views. Pull-to-refresh invalidates the view model data and
 * sets a flag that suppresses the next loading view. Dependencies are injected through the live
 * component's streamer bonus subcomponent.
 */
package io.wondrous.sns.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import com.meetme.util.android.bindFragmentId

import io.wondrous.sns.bonus.adapter.BonusHistoryAdapter
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialogHelper
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView

import javax.inject.Inject

class StreamerBonusHistoryFragment : SnsDaggerFragment<StreamerBonusHistoryFragment>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dialogHelper: StreamerBonusPayoutDialogHelper

    /**
     * Set by the refresh listener and cleared by showLoadingUnlessRefreshing when the next LOADING
     * state arrives.
     */
    private var refreshing = false

    /**
     * This is lazily created with the injected factory, so it must not be touched before injection
     * has run.
     */
    private val viewModel: StreamerBonusHistoryViewModel by viewModels { viewModelFactory }

    private val multiStateView: SnsMultiStateView by bindFragmentId(R.id.sns_bonus_history_multi_state_view)
    private val recyclerView: RecyclerView by bindFragmentId(R.id.sns_bonus_history_recycler_view)
    /**
     * A new adapter is created in initViews each time the view is created.
     */
    private lateinit var adapter: BonusHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_streamer_bonus_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        multiStateView.setOnRefreshListener {
            refreshing = true
            viewModel.invalidateData()
        }

        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the host activity's title to the history label when this screen is created.
        requireActivity().let { activity ->
            activity.setTitle(getString(R.string.sns_streamer_bonus_history))
        }
    }

    private fun initViews() {
        adapter = BonusHistoryAdapter()
        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The this@ qualifier is needed because, inside apply, a bare adapter would mean
            // RecyclerView's own property.
            adapter = this@StreamerBonusHistoryFragment.adapter
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Only the
        // first month of each emission is checked, and a null list skips the check.
        viewModel.pagedList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)

            list?.firstOrNull()?.let { month ->
                if (dialogHelper.isEligibleMonth(month)) {
                    dialogHelper.recordDialogShown(month)
                }
            }
        }

        viewModel.contentState.observe(viewLifecycleOwner, ::renderState)
    }

    /**
     * A null state, or any state not listed, leaves the view unchanged. In the empty and error
     * states, the action button calls multiStateView.refresh.
     */
    private fun renderState(state: ContentState?) = when (state) {
        ContentState.LOADING -> showLoadingUnlessRefreshing()
        ContentState.NO_LOADING -> multiStateView.showContentFlipper()
        ContentState.CONTENT -> multiStateView.showContent()
        ContentState.EMPTY_DATA -> {
            multiStateView.showEmptyGeneric()
            multiStateView.setActionBtnOnClickListener {
                multiStateView.refresh()
            }
        }
        ContentState.ERROR -> {
            multiStateView.showErrorGeneric()
            multiStateView.setActionBtnOnClickListener {
                multiStateView.refresh()
            }
        }
        ContentState.ERROR_NO_CONNECTION -> {
            multiStateView.showErrorNetwork()
            multiStateView.setActionBtnOnClickListener {
                multiStateView.refresh()
            }
        }
        else -> Unit
    }

    // After a pull-to-refresh, the next loading state is skipped once
    private fun showLoadingUnlessRefreshing() {
        if (refreshing) {
            refreshing = false
        } else {
            multiStateView.showLoading()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = StreamerBonusHistoryFragment()
    }

    override fun createInjector(): SnsInjector<StreamerBonusHistoryFragment> {
        // viewModelFactory and dialogHelper are filled in through streamerBonusComponent() of
        // liveComponent.
        return SnsInjector { liveComponent.streamerBonusComponent().inject(it) }
    }
}
