/*
 * Shows a paged history of dates in a list and lets the user open a mini profile, start a
 * broadcast intent for a date's user, record favorite changes and delete a date. DatesViewModel
 * LiveData drives everything: paged data goes into DatesAdapter, which sits inside a MergeAdapter
 * so PageLoadRetryViewHelper can show load and retry rows beside it, and content states switch
 * SnsMultiStateView. Deletion is two-step: a confirmation dialog carries the user id in its result
 * intent, and onActivityResult hands it to the view model.
 */
package io.wondrous.sns.nextdate.dateshistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.android.bindFragmentId
import com.meetme.util.android.toast
import com.meetme.util.android.toastError
import com.meetme.util.android.toastSuccess
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.model.SnsDateData
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.ui.PageLoadRetryViewHelper
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.util.MiniProfileViewManager
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter
import com.aa.swipe.R

class DatesFragment : SnsDaggerFragment<DatesFragment>() {

    /**
     * Assigned only in initRecyclerView, which onViewCreated calls after registering observers
     * that touch it; those observers receive values only once the view lifecycle is started, by
     * which time this is set.
     */
    private lateinit var adapter: DatesAdapter

    /**
     * Holds DatesAdapter as its first child; the retry helper receives this merge adapter rather
     * than the dates adapter.
     */
    private lateinit var mergeAdapter: MergeAdapter

    private lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: DatesViewModel by viewModels { viewModelFactory }
    private val recyclerView by bindFragmentId<RecyclerView>(R.id.sns_next_date_dates_recycler_view)
    private val multiStateView by bindFragmentId<SnsMultiStateView>(R.id.sns_next_date_dates_multi_state_view)

    @Inject
    lateinit var imageLoader: SnsImageLoader
    @Inject
    lateinit var miniProfileManager: MiniProfileViewManager
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    // Set by a pull-to-refresh so the next loading state uses the retry view instead of the full loading view
    private var refreshing: Boolean = false

    /**
     * Injection goes through the next-date subcomponent of liveComponent.
     */
    override fun createInjector(): SnsInjector<DatesFragment> = object : SnsInjector<DatesFragment> {
        override fun inject(it: DatesFragment) {
            liveComponent.nextDateComponent().inject(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_next_date_dates, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.contentState.observe(viewLifecycleOwner, Observer { state -> setContentState(state) })
        viewModel.networkState.observe(viewLifecycleOwner, Observer { pageLoadRetryViewHelper.updateForNetworkState(it) })
        viewModel.videoCallFeatureEnabled.observe(viewLifecycleOwner, Observer { adapter.videoCallEnabled = it })
        viewModel.deleteDateEnabled.observe(viewLifecycleOwner, Observer { adapter.longClickEnabled = it })
        viewModel.deleteDateErrorEvent.observe(viewLifecycleOwner, Observer {
            requireContext().toastError(R.string.error_unexpected)
        })
        // The emitted value is used as the participant name in the success toast; null emissions
        // show nothing.
        viewModel.deletedUserId.observe(viewLifecycleOwner, Observer { name ->
            if (name != null) {
                showDeleteSuccess(name)
            }
        })

        initRecyclerView()

        // The flag must be set before invalidate so that the LOADING state it triggers is treated
        // as a refresh.
        multiStateView.setOnRefreshListener {
            refreshing = true
            viewModel.invalidate()
        }
    }

    private fun initRecyclerView() {
        adapter = DatesAdapter(imageLoader, object : DatesAdapter.OnItemClickListener {
            override fun onItemClicked(item: SnsDateUser) {
                showMiniProfile(item)
            }

            override fun onItemLongClicked(data: SnsDateData): Boolean {
                showDeleteDialog(data)
                return true
            }

            override fun onVideoButtonClicked(item: SnsDateUser) {
                startActivity(
                    appSpecifics.createBroadcastIntent(
                        requireContext(), item.networkUserId,
                        null
                    )
                )
            }
        })

        mergeAdapter = MergeAdapter()
        mergeAdapter.addAdapter(adapter)

        // Retry rows call retry2 on the view model.
        pageLoadRetryViewHelper =
            PageLoadRetryViewHelper(requireContext(), mergeAdapter) { viewModel.retry2() }

        recyclerView.adapter = mergeAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))

        // The lambda passes the paged list straight to the dates adapter.
        viewModel.pagedList.observe(viewLifecycleOwner, Observer { list -> adapter.submitList(list) })

        viewModel.renderConfig.observe { adapter.renderConfig = it }

        viewModel.userFavorited.observe {
            requireContext().toastSuccess(R.string.sns_favorites_added, 0)
        }
        // Results keyed by this action carry a UserProfileResult; a missing parcelable is ignored.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            val result = bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")
            result?.let { viewModel.submitFavoriteChange(it) }
        }
    }

    /**
     * A null state leaves the view unchanged. The error and empty states each rewire the action
     * button to trigger refresh on the multi-state view.
     */
    private fun setContentState(state: ContentState?) {
        state?.let {
            when (state) {
                ContentState.ERROR -> {
                    multiStateView.showErrorGeneric()
                    with(multiStateView) {
                        setActionBtnOnClickListener(View.OnClickListener { multiStateView.refresh() })
                    }
                }
                ContentState.EMPTY_DATA -> {
                    multiStateView.showEmptyGeneric()
                    with(multiStateView) { setActionBtnOnClickListener(View.OnClickListener { multiStateView.refresh() }) }
                }
                ContentState.ERROR_NO_CONNECTION -> {
                    multiStateView.showErrorNetwork()
                    with(multiStateView) { setActionBtnOnClickListener(View.OnClickListener { multiStateView.refresh() }) }
                }
                ContentState.LOADING -> showLoadingState()
                // Only ends the pull-to-refresh indicator; the shown content is left as is.
                ContentState.NO_LOADING -> multiStateView.stopRefreshing()
                ContentState.CONTENT -> multiStateView.showContent()
            }
        }
    }

    override fun onDestroyView() {
        // The delete dialog lives in the parent fragment manager under the tag "delete_date", so
        // it is dismissed here by that tag.
        FragmentUtils.dismissByTag(parentFragmentManager, "delete_date")
        super.onDestroyView()
    }

    private fun showMiniProfile(item: SnsDateUser) {
        // Arguments are positional; keep their order matching MiniProfileViewManager.create.
        miniProfileManager.create(
            item.networkUserId, null, null, null, false, false, false, true, false, true, false,
            null, null, false, false, null
        ).show(this)
    }

    private fun showDeleteDialog(item: SnsDateData) {
        // The dialog's result intent gets the user's network id under "date_game_id" after it is
        // shown; onActivityResult reads that same key back when the request code matches.
        SimpleDialogFragment.Builder()
            .setMessage(getString(R.string.sns_next_date_delete_date_message, item.userInfo.fullName))
            .setPositiveButtonResId(R.string.sns_btn_yes)
            .setNegativeButtonResId(R.string.sns_btn_no)
            .showWithRequestCode(parentFragmentManager, "delete_date", R.id.sns_request_next_date_delete_date)
            .resultIntent.putExtra("date_game_id", item.userInfo.networkUserId)
    }

    private fun showLoadingState() {
        // Example: after a pull-to-refresh, refreshing is true, so the first LOADING clears the
        // flag and hides the retry view; a later LOADING with the flag false shows the full
        // loading view.
        if (refreshing) {
            refreshing = false
            pageLoadRetryViewHelper.hideLoadRetryView()
        } else {
            multiStateView.showLoading()
        }
    }

    private fun showDeleteSuccess(participantName: String) {
        requireContext().toast(getString(R.string.sns_next_date_delete_successful_message, participantName))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code given to showWithRequestCode; a non-OK result or a missing id
        // deletes nothing.
        if (requestCode == R.id.sns_request_next_date_delete_date) {
            if (resultCode == Activity.RESULT_OK) {
                data?.getStringExtra("date_game_id")?.let { viewModel.deleteDate(it) }
            }
        }
    }

    companion object {

        /**
         * Takes no arguments; dependencies arrive through injection.
         */
        @JvmStatic
        fun newInstance() = DatesFragment()
    }
}
