/*
 * Shows an end-of-broadcast screen: one streamer profile card followed by a grid of suggested
 * broadcasts, all in a single RecyclerView. onAttach injects the view models and helpers and looks
 * up the broadcast callback before any view exists. onViewCreated then merges the profile and
 * suggestion adapters into one adapter on a three-column grid. It also feeds LiveData from both
 * view models into the adapters, the background image, the progress indicator and error toasts. A
 * tapped suggestion first triggers the close callback, and navigation follows when the suggested
 * view model emits click parameters.
 */
package io.wondrous.sns.broadcast.end.extended

import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.DisplayUtils
import com.meetme.util.android.ToastUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.findBroadcastCallbacks
import io.wondrous.sns.broadcast.end.SuggestedViewModel
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerItemDecoration
import io.wondrous.sns.broadcast.end.viewer.adapter.BroadcastEndViewerSuggestionsAdapter
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject
import com.aa.swipe.R
import app.ui.res.ViewUtils

class BroadcastEndExtendedFragment : SnsFragment() {

    @Inject
    @ViewModel
    lateinit var viewModel: BroadcastEndExtendedViewModel

    @Inject
    @ViewModel
    lateinit var suggestedViewModel: SuggestedViewModel

    @Inject
    lateinit var snsImageLoader: SnsImageLoader
    @Inject
    lateinit var navigationController: NavigationController
    @Inject
    lateinit var liveBroadcastNavigator: LiveBroadcastNavigator

    /**
     * Set in onAttach only when findBroadcastCallbacks returns a value; read when a suggestion is
     * tapped.
     */
    lateinit var callback: BroadcastCallback

    companion object {
        /**
         * JvmStatic lets Java callers write BroadcastEndExtendedFragment.newInstance without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(tmgUserId: String) = BroadcastEndExtendedFragment().apply {
            // Putting the id in the arguments bundle lets the framework restore it when it
            // recreates the fragment.
            arguments = BundleBuilder.newBundle("arg_tmg_user_id", tmgUserId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offset the content below the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Grows top padding by the status bar height; onViewCreated gets a freshly inflated
            // view each time, so the padding does not pile up.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + DisplayUtils.getStatusBarHeight(context),
                view.paddingRight,
                view.paddingBottom
            )
        }

        // The follow action is a reference to the view model method, so a follow tap in the card
        // goes straight to the view model.
        val streamerProfileAdapter = BroadcastEndExtendedStreamerAdapter(snsImageLoader, viewModel::followStreamer)
        viewModel.streamerProfileWithLikesAndViews.observe {
            // The profile section always shows a one-element list, and each emission replaces the
            // previous card.
            streamerProfileAdapter.submitList(listOf(it))
        }
        viewModel.renderConfigs.observe {
            streamerProfileAdapter.renderConfig = it
        }
        viewModel.aboutMeMaxLines.observe {
            streamerProfileAdapter.linesCountCollapsed = it
        }

        val suggestionsAdapter = BroadcastEndViewerSuggestionsAdapter(
            snsImageLoader,
            object : BroadcastEndViewerSuggestionsAdapter.OnItemClickListener {
                override fun onItemClicked(item: VideoItem) {
                    // Runs the close callback before handing the item to the view model; the
                    // actual navigation happens later, in the itemClickParams observer.
                    callback.closeBtnClicked()
                    suggestedViewModel.onItemClicked(item)
                }

                override fun onFollowClicked(item: VideoItem) {
                    suggestedViewModel.onFollowClicked(item)
                }
            }
        )

        // Adding order sets display order: the profile rows come first, then the suggestions.
        val adapter = MergeAdapter().apply {
            addAdapter(streamerProfileAdapter)
            addAdapter(suggestionsAdapter)
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.sns_broadcast_end_deeplink_recycle_view)!!.apply {
            val manager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Each position's width comes from the merge adapter. For example, a span
                        // of 3 fills a whole row of this 3-column grid, and a span of 1 takes a
                        // third of it.
                        return adapter.getSpanSize(position)
                    }
                }
            }

            layoutManager = manager

            val spacing = resources.getDimension(R.dimen.sns_end_broadcast_suggestions_decoration_space).toInt()
            // The decoration is given the same column count as the GridLayoutManager, so both must
            // change together.
            addItemDecoration(BroadcastEndViewerItemDecoration(spacing, 3))
        }
        recyclerView.adapter = adapter

        viewModel.streamerProfileWithLikesAndViews.observe {
            // The list stays hidden until the first profile arrives; the background and progress
            // observers below react to the same emission.
            recyclerView.visibility = View.VISIBLE
        }
        suggestedViewModel.pagedList.observe(viewLifecycleOwner, Observer {
            suggestionsAdapter.submitList(it)
        })
        suggestedViewModel.followStates.observe(viewLifecycleOwner, Observer {
            suggestionsAdapter.addFollowedSuggestions(it)
        })
        suggestedViewModel.followStateStream.observe {
            suggestionsAdapter.updateFollowState(it.videoItem, it.isFollowed)
        }
        // Passes null as the second navigator argument, so only the context and the click params
        // drive navigation.
        suggestedViewModel.itemClickParams.observe { params ->
            liveBroadcastNavigator.navigateToBroadcast(requireContext(), null, params)
        }

        ViewUtils.setClickListener(view.findViewById<View>(R.id.sns_broadcast_end_deeplink_close)) {
            // The close button reuses the activity's back handling rather than managing the
            // fragment itself.
            requireActivity().onBackPressed()
        }

        val background = view.findViewById<ImageView>(R.id.sns_broadcast_end_deeplink_bg)!!
        viewModel.streamerProfileWithLikesAndViews.observe {
            snsImageLoader.loadImage(it.streamerProfile.profilePicLarge, background)
        }

        val progress = view.findViewById<View>(R.id.sns_broadcast_end_deeplink_progress)!!
        viewModel.streamerProfileWithLikesAndViews.observe {
            progress.visibility = View.GONE
        }

        // Every error emission shows the same generic toast, whatever the cause.
        viewModel.errors.observe {
            ToastUtils.showToast(
                requireContext(),
                R.string.sns_something_went_wrong_error
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready before any later
        // lifecycle callback reads them.
        buildFragmentComponent()
            .broadcastEndExtendedComponent()
            .inject(this)
        findBroadcastCallbacks()
            ?.let { callback = it }

        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.sns_broadcast_end_deeplink_fragment, container, false)
}
