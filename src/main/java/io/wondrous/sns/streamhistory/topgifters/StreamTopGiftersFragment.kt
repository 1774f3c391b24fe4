/*
 * Shows a bottom sheet listing the top gifters of one broadcast. It reads the broadcast id from
 * its arguments and hands it to the view model. Once the view model reports whether locations may
 * be shown, it builds the list adapter, the merge adapter and the retry helper, then binds the
 * paged list. Network state drives the retry helper. Tapping a gifter opens a mini profile. A
 * follow-toggle fragment result goes to the view model, and each successful follow shows a toast.
 */
package io.wondrous.sns.streamhistory.topgifters

import com.meetme.util.androidx.lifecycle.LiveDataUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.Bundles
import com.meetme.util.android.ToastUtils
import io.wondrous.sns.NetworkState
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsTopGifter
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.UserListBottomSheetFragment
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.ui.PageLoadRetryViewHelper
import io.wondrous.sns.util.MiniProfileViewManager
import javax.inject.Inject
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter

class StreamTopGiftersFragment : UserListBottomSheetFragment<StreamTopGiftersFragment>() {

    companion object {

        /**
         * Show fragment using the fragment manager of [fragment], unless it is already shown
         */
        @JvmStatic
        fun show(fragment: Fragment, broadcastId: String) {
            // The class's simple name is the tag, so a second call made while a sheet is already
            // in the same parent fragment manager does nothing.
            val tag = StreamTopGiftersFragment::class.java.simpleName
            if (fragment.parentFragmentManager.findFragmentByTag(tag) == null) {
                newInstance(broadcastId).show(fragment.parentFragmentManager, tag)
            }
        }

        /**
         * Create a new [StreamTopGiftersFragment] with the given [broadcastId]
         */
        @JvmStatic
        fun newInstance(broadcastId: String): StreamTopGiftersFragment {
            return StreamTopGiftersFragment().apply {
                // The id is stored under "broadcast_id", the key that onViewCreated reads back.
                arguments = Bundles.BundleBuilder()
                    .putString("broadcast_id", broadcastId)
                    .build()
            }
        }


    }


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var miniProfileManager: MiniProfileViewManager
    @Inject
    lateinit var imageLoader: SnsImageLoader

    /**
     * Created lazily on first access, using the injected factory.
     */
    private val viewModel: StreamTopGiftersViewModel by viewModels { viewModelFactory }
    private lateinit var adapter: StreamTopGiftersAdapter
    private lateinit var mergeAdapter: MergeAdapter
    private lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper

    override fun createInjector(): SnsInjector<StreamTopGiftersFragment> =
        SnsInjector { snsComponent().streamOverviewComponent().inject(it) }

    override val titleResId = R.string.sns_stream_history_top_gifters
    /**
     * A refresh request is passed to the view model's invalidate.
     */
    override fun onRefreshRequested() {
        viewModel.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val broadcastId = arguments?.getString("broadcast_id")
        // Without a broadcast id there is nothing to load, so the sheet closes itself. The
        // state-loss-allowing variant avoids failing if state has already been saved.
        if (broadcastId == null) {
            dismissAllowingStateLoss()
            return
        }
        // Set before any observers are attached, so the data source factory already targets this
        // broadcast when paging starts.
        viewModel.broadcastId = broadcastId
        viewModel.contentState.observe(viewLifecycleOwner, ::showContentState)
        viewModel.networkState.observe(viewLifecycleOwner) { networkState: NetworkState? ->
            pageLoadRetryViewHelper.updateForNetworkState(networkState)
        }
        // The view model's stream takes only its first config value, so each subscription sets up
        // the list at most once.
        LiveDataUtils.observeObservable(viewModel.locationDisplayEnabled, viewLifecycleOwner) { locationDisplayEnabled ->
            initRecycleView(view, locationDisplayEnabled)
        }
        LiveDataUtils.observeObservable(viewModel.favoriteChanges, viewLifecycleOwner) {
            // A duration of 0 is the short toast length.
            ToastUtils.showToast(requireContext(), R.string.sns_favorites_added, 0)
        }
        // If the result bundle holds no profile result, the follow request is ignored.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")?.let { result ->
                viewModel.favoriteUser(result)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned with a context wrapped in the top-gifters feature theme, so the
        // layout that super inflates picks up those styles.
        val cloned = inflater.cloneInContext(
            SnsFeatureTheme(
                R.attr.snsStreamTopGiftersMainFragmentStyle,
                R.style.Sns_MultiStateView_StreamTopGifters
            ).wrap(requireContext())
        )
        return super.onCreateView(cloned, container, savedInstanceState)
    }

    private fun initRecycleView(view: View, locationDisplayEnabled: Boolean) {
        // The location flag is fixed when the adapter is built, and item clicks go to
        // showMiniProfile.
        adapter = StreamTopGiftersAdapter(imageLoader, locationDisplayEnabled, ::showMiniProfile)
        // The list adapter is wrapped in a MergeAdapter. That merge adapter is what both the retry
        // helper and the RecyclerView receive.
        mergeAdapter = MergeAdapter().also { mergeAdapter ->
            mergeAdapter.addAdapter(adapter)
        }
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(
            requireContext(), mergeAdapter, {
            // Tapping retry calls the view model's retry2.
            viewModel.retry2()
        }
        )
        val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.sns_stream_user_recycler_view)!!
        recyclerView.adapter = mergeAdapter
        // Each new paged list is submitted to the adapter, and the observer is tied to the view
        // lifecycle.
        viewModel.pagedList.observe(viewLifecycleOwner) { pagedList -> adapter.submitList(pagedList) }
    }

    /**
     * The mini profile is keyed only by the gifter's network user id. The other arguments are
     * fixed null and boolean values.
     */
    private fun showMiniProfile(topGifter: SnsTopGifter) {
        miniProfileManager.create(
            topGifter.networkUserId, null, null, null, false, false, false, true, false, true, false, null, null,
            false, false, null
        ).show(this)
    }

}
