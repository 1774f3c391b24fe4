/*
 * Bottom sheet listing the new fans of one broadcast, read from the fragment arguments.
 * onViewCreated hands the broadcast id to the view model as its search query, then waits for the
 * location-display flag before building the adapter, retry helper and recycler binding. The paged
 * list, the favorite toast and the follow-toggle result listener are also set up only after that
 * flag arrives. Tapping a fan opens a mini profile, and a refresh request invalidates the view
 * model's data.
 */
package io.wondrous.sns.streamhistory.newfans

import com.meetme.util.androidx.lifecycle.LiveDataUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.meetme.util.android.Bundles.BundleBuilder
import com.meetme.util.android.ToastUtils

import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsStreamNewFanData
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.UserListBottomSheetFragment
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.ui.PageLoadRetryViewHelper
import io.wondrous.sns.util.MiniProfileViewManager

import javax.inject.Inject

import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter

class StreamNewFansFragment : UserListBottomSheetFragment<StreamNewFansFragment>() {

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var miniProfileManager: MiniProfileViewManager

    /**
     * The lazy delegate reads viewModelFactory on first access, so that field must already be
     * injected when viewModel is first used.
     */
    private val viewModel: StreamNewFansViewModel by viewModels { viewModelFactory }

    /**
     * These three are assigned only in initRecycleView, once the location flag has been observed.
     */
    private lateinit var adapter: StreamNewFansAdapter
    private lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper
    private lateinit var mergeAdapter: MergeAdapter

    override fun createInjector() = object : SnsInjector<StreamNewFansFragment> {
        override fun inject(target: StreamNewFansFragment) {
            snsComponent().streamOverviewComponent().inject(target)
        }
    }

    override val titleResId: Int = R.string.sns_stream_history_new_fans

    override fun onRefreshRequested() {
        viewModel.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a broadcast id there is nothing to query, so the sheet closes before any
        // observer is registered.
        val broadcastId = arguments?.getString(BROADCAST_ID)
        if (broadcastId == null) {
            dismiss()
            return
        }

        viewModel.searchQuery = broadcastId
        viewModel.contentState.observe(viewLifecycleOwner) { showContentState(it) }
        viewModel.networkState.observe(viewLifecycleOwner) { pageLoadRetryViewHelper.updateForNetworkState(it) }
        // Each emission builds a fresh adapter and rebinds the recycler, because the location flag
        // is fixed per adapter.
        LiveDataUtils.observeObservable(viewModel.locationDisplayEnabled, viewLifecycleOwner) { initRecycleView(view, it) }
    }

    private fun initRecycleView(view: View, locationDisplayEnabled: Boolean) {
        adapter = StreamNewFansAdapter(imageLoader, locationDisplayEnabled) { handleNewFanSelected(it) }
        // The fan adapter is wrapped in a merge adapter, which is what the recycler and the retry
        // helper both receive.
        mergeAdapter = MergeAdapter()
        mergeAdapter.addAdapter(adapter)

        // The retry helper is given the merge adapter holding the fan rows, and its retry action
        // goes back to the view model.
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(requireContext(), mergeAdapter) { viewModel.retry2() }

        view.findViewById<RecyclerView>(R.id.sns_stream_user_recycler_view)!!.apply {
            this.adapter = mergeAdapter
        }
        viewModel.pagedList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Each userFavorited emission shows a short "added to favorites" toast.
        LiveDataUtils.observeObservable(viewModel.userFavorited, viewLifecycleOwner) {
            ToastUtils.show(requireContext(), R.string.sns_favorites_added, Toast.LENGTH_SHORT)
        }

        // A result under this key is expected to carry a UserProfileResult parcelable, which is
        // forwarded to favoriteUser; bundles without it are ignored.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")
                ?.let(viewModel::favoriteUser)
        }
    }

    /**
     * Opens the mini profile by the fan's network user id; every other argument is passed as a
     * fixed flag or null.
     */
    private fun handleNewFanSelected(fan: SnsStreamNewFanData) {
        miniProfileManager.create(
            fan.networkUserId,
            null,
            null,
            null,
            false,
            false,
            false,
            true,
            false,
            true,
            false,
            null,
            null,
            false,
            false,
            null
        ).show(this)
    }

    /**
     * Inflates the base sheet through a context wrapped with the new-fans feature theme, so views
     * created by super.onCreateView pick up the new-fans style attribute and its fallback style.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themeWrapper = SnsFeatureTheme(
            R.attr.snsStreamNewFansMainFragmentStyle,
            R.style.Sns_MultiStateView_StreamNewFansFragment
        )
        val inflaterWithTheme = inflater.cloneInContext(themeWrapper.wrap(requireContext()))
        return super.onCreateView(inflaterWithTheme, container, savedInstanceState)
    }

    companion object {

        private const val BROADCAST_ID = "broadcast_id"

        @JvmStatic
        fun newInstance(broadcastId: String?) = StreamNewFansFragment().apply {
            arguments = BundleBuilder()
                .putString(BROADCAST_ID, broadcastId)
                .build()
        }

        @JvmStatic
        fun show(fragment: Fragment, broadcastId: String) {
            val tag = StreamNewFansFragment::class.java.simpleName
            // The sheet is shown only when no fragment with this class-name tag exists in the
            // child manager, so repeated calls do not stack duplicate sheets.
            if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
                StreamNewFansFragment.newInstance(broadcastId).show(fragment.childFragmentManager, tag)
            }
        }
    }
}
