/*
 * The screen shown to a viewer once a broadcast ends: the streamer's avatar, name and follow
 * toggle, plus one grid that holds top gifters and suggested broadcasts. Injected fields arrive
 * through createInjector, the callback is set in onAttach or by setCallback, and the whole view is
 * then wired in onViewCreated. LiveData from the two view models drives every view, while clicks
 * go back to those view models or to the BroadcastCallback host. Navigation to another broadcast
 * or to a profile is triggered by events that the view models emit.
 */
package io.wondrous.sns.broadcast.end.viewer

import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.meetme.util.android.DisplayUtils
import com.selvetor.di.viewmodel.ViewModel
import follow.FollowState
import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.end.SuggestedViewModel
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerItemDecoration
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerSuggestionsAdapter
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerSuggestionsHeaderAdapter
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerTopGiftersAdapter
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerTopGiftersHeaderAdapter
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewersDialog
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.findBroadcastCallbacks
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import com.aa.swipe.R
import app.ui.res.ViewUtils

class BroadcastEndViewerFragment : SnsDaggerFragment<BroadcastEndViewerFragment>() {

    @Inject
    lateinit var navFactory: NavigationController.Factory

    @Inject
    lateinit var appSpecificMethods: SnsAppSpecifics

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    @ViewModel
    lateinit var viewModel: BroadcastEndViewerViewModel

    @Inject
    @ViewModel
    lateinit var suggestedViewModel: SuggestedViewModel

    @Inject
    lateinit var liveBroadcastNavigator: LiveBroadcastNavigator

    /**
     * The host that handles close, next broadcast, follow state and profile requests; its
     * getSnackbarView also supplies the view the follow snackbar attaches to.
     */
    private lateinit var callback: BroadcastCallback

    private lateinit var navigationController: NavigationController

    fun setCallback(callback: BroadcastCallback) {
        this.callback = callback
    }

    override fun createInjector(): SnsInjector<BroadcastEndViewerFragment> {
        return SnsInjector {
            buildFragmentComponent().broadcastEndViewerComponent().inject(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is set here only when findBroadcastCallbacks finds one. Otherwise
        // setCallback must be called before the view is created, because clicks, the follow state
        // observer and the snackbar all read the lateinit callback and would throw if it were
        // unset.
        findBroadcastCallbacks()?.let { setCallback(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationController = navFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_broadcast_end_viewer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On Lollipop and later the status bar height is added to the inflated view's own top
        // padding. The view is inflated fresh each time, so the extra padding does not pile up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + DisplayUtils.getStatusBarHeight(activity),
                view.paddingRight,
                view.paddingBottom
            )
        }

        // The !! makes a layout without this view fail right here instead of at a later click.
        val followButton = view.findViewById<ToggleButton>(R.id.sns_follow)!!
        ViewUtils.setOnClickListener(followButton) { viewModel.followStreamer() }
        // The follow button is shown only while the streamer is not followed; its checked state
        // and the host both follow followStreamerButtonState, which carries the broadcast id
        // along.
        viewModel.streamerNotFollowing.observe { followButton.setVisible(it) }
        viewModel.followStreamerButtonState.observe {
            followButton.isChecked = it.isFollowing
            callback.setFollowing(it.isFollowing, it.broadcastId)
        }

        val profileImageView = view.findViewById<ImageView>(R.id.sns_profileImg)!!
        ViewUtils.setOnClickListener(profileImageView) { viewModel.showStreamerProfile() }
        viewModel.profileImage.observe { url ->
            imageLoader.loadVideoProfileAvatar(
                url,
                profileImageView,
                SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE
            )
        }

        val name = view.findViewById<TextView>(R.id.sns_end_name_msg)!!
        // The name stays hidden until the first value arrives; an absent first name becomes null
        // through orNull and is replaced by Profiles' default name.
        viewModel.firstName.observe {
            name.visibility = View.VISIBLE
            name.text = Profiles.withDefaultName(it.orNull())
        }

        val closeButton = view.findViewById<View>(R.id.sns_close_btn)
        ViewUtils.setOnClickListener(closeButton) { callback.closeBtnClicked() }

        val nextButton = view.findViewById<View>(R.id.sns_nextBroadcastBtn)
        ViewUtils.setOnClickListener(nextButton) { callback.onNextBroadcast(true) }

        // The order in which adapters are added below sets the grid order: gifters header,
        // gifters, suggestions header, suggestions. Hiding one adapter shifts the positions of
        // everything after it.
        val topGiftersHeaderAdapter = BroadcastEndViewerTopGiftersHeaderAdapter { viewModel.showAllViewers() }
        val topGiftersAdapter = BroadcastEndViewerTopGiftersAdapter(imageLoader) { viewModel.showViewerProfile(it) }
        val suggestionsHeaderAdapter = BroadcastEndViewerSuggestionsHeaderAdapter()
        val onItemClickListener = object : BroadcastEndViewerSuggestionsAdapter.OnItemClickListener {
            override fun onFollowClicked(videoItem: VideoItem) {
                suggestedViewModel.onFollowClicked(videoItem)
            }

            // The host closes the end screen first; the suggested view model then handles the
            // click and later emits itemClickParams, which opens the chosen broadcast.
            override fun onItemClicked(videoItem: VideoItem) {
                callback.closeBtnClicked()
                suggestedViewModel.onItemClicked(videoItem)
            }
        }
        val suggestionsAdapter = BroadcastEndViewerSuggestionsAdapter(imageLoader, onItemClickListener)
        val adapter = MergeAdapter()
        adapter.addAdapter(topGiftersHeaderAdapter)
        adapter.addAdapter(topGiftersAdapter)
        adapter.addAdapter(suggestionsHeaderAdapter)
        adapter.addAdapter(suggestionsAdapter)

        val items = view.findViewById<RecyclerView>(R.id.sns_broadcast_end_viewer_rv)!!
        // The span count of 3 must match maxSpanCount in the item decoration below. Each
        // position's width in spans comes from the MergeAdapter, so headers and items can take
        // different widths.
        val layoutManager = GridLayoutManager(items.context, 3).apply {
            // If an adapter reports 3 spans for its header and 1 for each item, the header fills a
            // whole row and every three items share the next row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return adapter.getSpanSize(position)
                }
            }
        }
        items.layoutManager = layoutManager
        // getDimension returns pixels as a float and toInt truncates them, so 7.5 becomes 7.
        val itemDecoration = BroadcastEndViewerItemDecoration(
            spacing = items.resources.getDimension(R.dimen.sns_end_broadcast_suggestions_decoration_space).toInt(),
            numColumns = 3
        )
        items.addItemDecoration(itemDecoration)
        items.adapter = adapter
        // Both observers below react to the first non-null value only, then detach
        val topGiftersVisibleData = viewModel.topGiftersVisible
        topGiftersVisibleData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // The value is read from the LiveData itself, so a null leaves the observer
                // attached until a real value comes; after that the gifters' visibility is fixed
                // for the life of this view.
                val topGiftersVisible = topGiftersVisibleData.value ?: return
                topGiftersVisibleData.removeObserver(this)
                adapter.setAdapterVisible(topGiftersHeaderAdapter, topGiftersVisible)
                adapter.setAdapterVisible(topGiftersAdapter, topGiftersVisible)
            }
        })
        val topGiftersData = viewModel.topGifters
        topGiftersData.observe(viewLifecycleOwner, object : Observer<List<SnsVideoViewer>> {
            override fun onChanged(value: List<SnsVideoViewer>) {
                // As above, the list is taken once; later updates to topGifters never reach the
                // adapter.
                val topGifters = topGiftersData.value ?: return
                topGiftersData.removeObserver(this)
                topGiftersAdapter.setTopGifters(topGifters)
            }
        })
        // Unlike the gifters, suggestions follow every emission, so a later true can show them
        // again after an EMPTY_DATA state hid them.
        viewModel.suggestionsEnabled.observe {
            adapter.setAdapterVisible(suggestionsHeaderAdapter, it)
            adapter.setAdapterVisible(suggestionsAdapter, it)
        }
        // Only EMPTY_DATA hides the suggestions; all other states leave their current visibility
        // as it is.
        suggestedViewModel.contentState.observe(viewLifecycleOwner, Observer {
            if (it == ContentState.EMPTY_DATA) {
                adapter.setAdapterVisible(suggestionsHeaderAdapter, false)
                adapter.setAdapterVisible(suggestionsAdapter, false)
            }
        })
        // A whole page list replaces the suggestions, followStates marks several items as followed
        // at once, and followStateStream updates one item at a time.
        suggestedViewModel.pagedList.observe(viewLifecycleOwner, Observer { suggestionsAdapter.submitList(it) })
        suggestedViewModel.followStates.observe(viewLifecycleOwner, Observer { suggestionsAdapter.addFollowedSuggestions(it) })
        suggestedViewModel.followStateStream.observe { suggestionsAdapter.updateFollowState(it.videoItem, it.isFollowed) }

        viewModel.showHostAppProfileEvent.observe { handleFollowEvent(it) }
        viewModel.showMiniProfileEvent.observe { showStreamerProfile(it) }
        // The !! throws if a null user details value is emitted.
        viewModel.streamerUserDetails.observe { showFollowSnackbar(it!!) }
        // requireFragmentManager throws if the fragment is no longer attached when fans emits.
        viewModel.fans.observe { BroadcastEndViewerAllViewersDialog.show(requireFragmentManager(), it.broadcastId, it.userId) }

        suggestedViewModel.itemClickParams.observe {
            liveBroadcastNavigator.navigateToBroadcast(requireContext(), null, it)
        }
    }

    /**
     * The undo action calls the same followStreamer that the follow button uses.
     */
    private fun showFollowSnackbar(userDetails: SnsUserDetails) {
        Snackbar.make(
            callback.getSnackbarView(),
            getString(
                R.string.sns_broadcast_now_following,
                Profiles.withDefaultName(userDetails.firstName)
            ),
            Snackbar.LENGTH_LONG
        )
            .setAction(R.string.btn_undo) { viewModel.followStreamer() }
            .show()
    }

    /**
     * The event is consumed here. If the host app allows saying hi, nothing else happens.
     * Otherwise reset() is passed on so that showStreamerProfile's own getContentIfNotHandled call
     * can get the content again after this method took it.
     */
    private fun handleFollowEvent(event: LiveDataEvent<SnsUserDetails>) {
        val details = event.getContentIfNotHandled() ?: return
        val canSayHi = appSpecificMethods.canSayHi(requireContext(), details)
        if (!canSayHi) {
            showStreamerProfile(event.reset())
        }
    }

    /**
     * An event that was already handled returns at once, so a redelivered event opens no second
     * profile.
     */
    private fun showStreamerProfile(event: LiveDataEvent<SnsUserDetails>) {
        val userDetails = event.getContentIfNotHandled() ?: return
        callback.showStreamerProfile(userDetails, true)
    }

    companion object {

        @JvmStatic
        fun newInstance(broadcast: SnsVideo, isFollowing: FollowState): BroadcastEndViewerFragment {
            return BroadcastEndViewerFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_broadcast_id", broadcast.getObjectId())
                    putBoolean("arg_broadcast_is_following", isFollowing.isFollowing())
                }
            }
        }
    }
}
