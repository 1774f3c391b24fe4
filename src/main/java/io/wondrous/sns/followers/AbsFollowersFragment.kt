/*
 * Base screen for a list of users backed by the AbsFollowersViewModel subclass returned by
 * getViewModelClass. onCreate gets the view model and subscribes to its items, empty, error,
 * user-selection and adapter-enabled streams. onViewCreated binds the list, multi-state view and
 * loading spinner, then attaches the adapter and auto-paging. User actions go back to the view
 * model: pull-to-refresh and resume reload from the start, auto-paging loads the next page, clicks
 * select a user, and a follow toggle returned from a profile screen updates follow state.
 */
package io.wondrous.sns.followers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.android.recyclerview.RecyclerViews
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.BadgeDrawables
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.StartBroadcastViewModel
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.theme.SnsThemedFragment
import io.wondrous.sns.ui.UserItem
import io.wondrous.sns.ui.UserItemAdapter
import io.wondrous.sns.ui.UserItemDiffCallback
import io.wondrous.sns.ui.UserItemViewHolder
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject

abstract class AbsFollowersFragment : SnsThemedFragment(), UserItemViewHolder.OnUserClickListener,
        RecyclerViews.OnScrollAutoPagingListener.OnAutoPageListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var imageLoader: SnsImageLoader
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    lateinit var navFactory: NavigationController.Factory
    @Inject
    lateinit var miniProfileViewManager: MiniProfileViewManager
    @Inject
    @ViewModel
    lateinit var startBroadcastViewModel: StartBroadcastViewModel

    /**
     * Set in onCreate and read through viewModel, so subclasses can override that getter.
     */
    private lateinit var followersViewModel: AbsFollowersViewModel
    lateinit var adapter: UserItemAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var multiStateView: SnsMultiStateView
    lateinit var loadingMore: ProgressBar
    lateinit var navigator: NavigationController
    /**
     * Holds the runtime subclass name, because javaClass resolves to the concrete fragment, not
     * this abstract class.
     */
    val TAG: String = javaClass.simpleName

    protected abstract fun getViewModelClass(): Class<out AbsFollowersViewModel>

    open val viewModel: AbsFollowersViewModel
        get() = followersViewModel

    /**
     * The auto-paging scroll listener checks this, so paging stops once the view model reports no
     * further pages.
     */
    override fun isAutoPageEnabled(): Boolean {
        return viewModel.canLoadMore()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_followers, container, false)
    }

    /**
     * Must run before anything touches recyclerView, multiStateView or loadingMore, because they
     * are lateinit, so onViewCreated calls it first. The divider decoration is added only when a
     * divider drawable is returned. Pull-to-refresh passes true, the same reload-from-start used
     * in onResume.
     */
    protected fun bindViews(root: View) {
        recyclerView = root.findViewById<RecyclerView>(android.R.id.list)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        val divider = BadgeDrawables.listDivider(requireContext())
        if (divider != null) {
            val decorator = DividerItemDecoration(context, RecyclerView.VERTICAL)
            decorator.setDrawable(divider)
            recyclerView.addItemDecoration(decorator)
        }
        multiStateView = root.findViewById<SnsMultiStateView>(R.id.sns_followers_multi_state_view)!!
        multiStateView.setOnRefreshListener { viewModel.loadFollowers(true) }
        loadingMore = root.findViewById<ProgressBar>(R.id.sns_loading_more)!!
    }

    /**
     * Subclasses that override this must call super, so the multi-state view still switches and
     * the paging spinner is hidden in both cases.
     */
    @CallSuper
    open fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            multiStateView.showEmptyGeneric()
        } else {
            multiStateView.showContent()
        }
        loadingMore.visibility = View.GONE
    }

    /**
     * Passes false to append the next page instead of restarting the list.
     */
    override fun onAutoPage() {
        viewModel.loadFollowers(false)
    }

    override fun onUserClicked(itemView: View, item: UserItem) {
        viewModel.selectUser(item.userDetails)
    }

    override fun onUserLongClicked(v: View, item: UserItem): Boolean {
        return false
    }

    /**
     * adapter is created in onViewCreated, which runs before onResume, so it is initialized here.
     * While the adapter is disabled, returning to the screen does not reload.
     */
    override fun onResume() {
        super.onResume()
        if (adapter.isEnabled()) {
            viewModel.loadFollowers(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes. The
        // observers below use the fragment lifecycle and get values only from STARTED onward,
        // which comes after onViewCreated has built adapter and bound the views they touch.
        followersViewModel = ViewModelProvider(this, viewModelFactory).get(getViewModelClass())
        viewModel.items().observe(this, Observer { items -> submitItems(items) })
        viewModel.emptyState().observe(this, Observer { isEmpty -> updateEmptyState(isEmpty) })
        viewModel.errorState().observe(this, Observer { error -> showError(error) })
        // Both observers receive each user event, and whether either one acts depends on whether
        // the event content is still unhandled when it reads it.
        viewModel.userDetailsEvents().observe(this, Observer { event -> handleUserEvent(event) })
        viewModel.userDetailsEvents().observe(this, Observer { event -> openMiniProfile(event) })
        viewModel.adapterEnabled().observe(this, Observer { enabled -> setAdapterEnabled(enabled) })
        navigator = navFactory.create(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        adapter = UserItemAdapter(this, imageLoader)
        recyclerView.adapter = adapter
        RecyclerViews.addAutoPaging(recyclerView, this)
        // Bound to viewLifecycleOwner, unlike the onCreate observers, because the adapter is
        // recreated with each view.
        LiveDataUtils.observe(viewModel.renderConfig(), viewLifecycleOwner) { adapter.setRenderConfig(it) }
    }

    @CallSuper
    open fun submitItems(items: List<UserItem>) {
        // The diff is computed against the old list before the adapter's list is replaced, then
        // dispatched so only changed rows update. For example, going from [A,B] to [A,C,B] gives
        // one insertion at position 1.
        val oldItems = adapter.items
        val diff = DiffUtil.calculateDiff(UserItemDiffCallback(oldItems, items))
        adapter.items = items
        diff.dispatchUpdatesTo(adapter)
    }

    @CallSuper
    fun showError(isNetworkException: Boolean) {
        if (isNetworkException) {
            multiStateView.showErrorNetwork()
        } else {
            multiStateView.showErrorGeneric()
        }
        // The action button is rebound each time an error is shown and triggers the view's
        // refresh.
        multiStateView.setActionBtnOnClickListener { multiStateView.refresh() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Follow state changes only after a successful return from the profile request whose
        // intent carries the toggle-follow action. Null data or a missing result extra is ignored.
        if (requestCode == R.id.sns_request_view_profile && resultCode == Activity.RESULT_OK) {
            data?.let {
                if ("com.meetme.intent.action.TOGGLE_FOLLOW" == it.action) {
                    it.getParcelableExtra<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")
                            ?.let { result ->
                                viewModel.updateFollowState(result.parseUserId, result.selected, result.source)
                            }
                }
            }
        }
    }

    private fun setAdapterEnabled(isEnabled: Boolean) {
        adapter.setEnabled(isEnabled)
    }

    /**
     * Consumes the event content. When canSayHi refuses the user, the event is reset so
     * openMiniProfile can read it again and show the mini profile.
     */
    private fun handleUserEvent(event: LiveDataEvent<out SnsUserDetails>) {
        event.getContentIfNotHandled()?.let { user ->
            // Falls back to the mini profile when the app specifics decline the user
            if (!appSpecifics.canSayHi(requireContext(), user)) {
                openMiniProfile(event.reset())
            }
        }
    }

    /**
     * Does nothing when getContentIfNotHandled returns null.
     */
    private fun openMiniProfile(event: LiveDataEvent<out SnsUserDetails>) {
        event.getContentIfNotHandled()?.let { user ->
            navigator.navigateToMiniProfile(miniProfileViewManager, this, user, false)
        }
    }
}
