/*
 * Bottom sheet that lists the viewers of one broadcast, whose id comes from the fragment
 * arguments. onViewCreated dismisses when the id is missing, otherwise hands it to the view model
 * and observes content state, network state, favorite confirmations and the location-display flag.
 * The list itself is built only when that flag arrives, because the adapter takes it at
 * construction. Tapping a row opens a mini profile, and a follow toggle posted back as a fragment
 * result is forwarded to the view model as a favorite.
 */
package io.wondrous.sns.streamhistory.viewers

import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.Bundles
import com.meetme.util.android.ToastUtils
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsViewer
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamhistory.UserListBottomSheetFragment
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.ui.PageLoadRetryViewHelper
import io.wondrous.sns.util.MiniProfileViewManager
import javax.inject.Inject
import com.aa.swipe.R

class StreamViewersFragment : UserListBottomSheetFragment<StreamViewersFragment>() {
    @Inject
    internal lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var miniProfileManager: MiniProfileViewManager

    /**
     * Built by the injected factory, so injection through createInjector must have run before this
     * is first read.
     */
    private val viewModel: StreamViewersViewModel by viewModels { viewModelFactory }

    /**
     * Resolves dependencies through the stream overview subcomponent of the sns component.
     */
    override fun createInjector(): SnsInjector<StreamViewersFragment> {
        return object : SnsInjector<StreamViewersFragment> {
            override fun inject(it: StreamViewersFragment) {
                this@StreamViewersFragment
                    .snsComponent()
                    .streamOverviewComponent()
                    .inject(it)
            }
        }
    }

    override val titleResId = R.string.sns_viewers

    override fun onRefreshRequested() {
        viewModel.invalidate()
    }

    private lateinit var adapter: StreamViewersAdapter
    private lateinit var mergeAdapter: MergeAdapter
    private lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val broadcastId = arguments?.getString(KEY_BROADCAST_ID)
        if (broadcastId == null) {
            // nothing to list without a broadcast, close the sheet
            dismiss()
            return
        }

        // Tells the view model which broadcast to load viewers for, before any of its streams are
        // observed.
        viewModel.setQuery(broadcastId)

        viewModel
            .contentState
            .observe(
                viewLifecycleOwner,
                Observer {
                    showContentState(it)
                }
            )

        viewModel
            .networkState
            .observe(
                viewLifecycleOwner,
                Observer {
                    pageLoadRetryViewHelper.updateForNetworkState(it)
                }
            )
        // Each favorite event shows a short confirmation toast.
        LiveDataUtils.observeObservable(viewModel.userFavorited, viewLifecycleOwner) {
            ToastUtils.show(requireContext(), R.string.sns_favorites_added, Toast.LENGTH_SHORT)
        }
        // Each value of the flag builds a fresh adapter, merge adapter and retry helper, and
        // starts observing the paged list again.
        LiveDataUtils.observeObservable(viewModel.locationDisplayEnabled, viewLifecycleOwner) { isLocationEnabled ->
            initRecyclerView(view, isLocationEnabled)
        }
        // The bundle is read for a UserProfileResult; when none is present, nothing is forwarded.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")?.run {
                viewModel.postFavorite(this)
            }
        }
    }

    private fun initRecyclerView(view: View, locationDisplayEnabled: Boolean) {
        adapter = StreamViewersAdapter(
            imageLoader = imageLoader,
            locationDisplayEnabled = locationDisplayEnabled,
            clickListener = { showMiniProfile(it) }
        )
        // The RecyclerView is given the merge adapter, not the paged adapter, and the retry helper
        // works on that same merge adapter.
        mergeAdapter = MergeAdapter().apply {
            addAdapter(adapter)
        }
        // A retry from the helper calls viewModel.retry2().
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(
            requireContext(),
            mergeAdapter,
            { viewModel.retry2() }
        )

        view.findViewById<RecyclerView>(R.id.sns_stream_user_recycler_view)!!.also {
            it.adapter = mergeAdapter
        }

        // Each paged list is submitted to the adapter, which diffs it against the previous one
        // using StreamViewerDiffItemCallback.
        viewModel.pagedList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
    }

    private fun showMiniProfile(clickedUser: SnsViewer) {
        // Opens a mini profile for the tapped viewer's networkUserId with a fixed source tag,
        // hosted by this fragment.
        miniProfileManager.create(
            clickedUser.networkUserId,
            "miniprofile_via_stream_viewers_list",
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base layout is inflated with a context themed by the stream-viewers attribute and
        // style, so the sheet's views take that theme.
        val themedContext = SnsFeatureTheme(
            R.attr.snsStreamViewersMainFragmentStyle,
            R.style.Sns_MultiStateView_StreamViewersFragment
        ).wrap(requireContext())
        return super.onCreateView(inflater.cloneInContext(themedContext), container, savedInstanceState)
    }

    companion object {

        private const val KEY_BROADCAST_ID = "broadcast_id"

        @JvmStatic
        fun newInstance(broadcastId: String?) = StreamViewersFragment().apply {
            arguments = Bundles.Builder().putString(KEY_BROADCAST_ID, broadcastId).build()
        }

        @JvmStatic
        fun show(fragment: Fragment, broadcastId: String) {
            val fragmentClass = StreamViewersFragment::class
            val fragmentClassName = fragmentClass.java.simpleName
            // The class's simple name is the tag, so while a sheet with that tag is still in the
            // host's child manager, later calls show nothing and no duplicate sheet opens.
            if (fragment.childFragmentManager.findFragmentByTag(fragmentClassName) == null) {
                newInstance(broadcastId).show(fragment.childFragmentManager, fragmentClassName)
            }
        }
    }
}
