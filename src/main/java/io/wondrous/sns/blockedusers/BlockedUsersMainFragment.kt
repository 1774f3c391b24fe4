/*
 * Shows the user's blocked accounts, lets them select entries and unblock them through a
 * contextual action mode with a confirmation dialog, and filters the list with a search view
 * placed in the host's action bar. BlockedUsersViewModel publishes LiveData for the list, content
 * state, network state, selection count and unblock results. The fragment renders these into the
 * adapter, multi-state view, progress bar, action mode and snackbars. User input goes back as
 * view-model calls: row taps, debounced search text, pull-to-refresh, dialog results, and undo or
 * retry actions. Setup in onViewCreated builds the adapters before the unblock and search wiring
 * that uses them.
 */
package io.wondrous.sns.blockedusers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.meetme.util.android.DialogDismissListener
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.android.bindFragmentId
import com.meetme.util.android.helper.InputHelper
import com.meetme.utils.rxjava.addDisposable
import io.reactivex.functions.Consumer
import io.wondrous.sns.NetworkState
import io.wondrous.sns.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.blockedusers.adapter.BlockedUserDiffItemCallback
import io.wondrous.sns.blockedusers.adapter.BlockedUsersAdapter
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.resolveColor
import io.wondrous.sns.ui.PageLoadRetryViewHelper
import io.wondrous.sns.ui.views.SnsSearchView
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.util.OnBackPressedListener
import io.wondrous.sns.util.extensions.getViewsByType
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Requires an AppCompatActivity host, because the action bar, search view and action mode all cast
 * the activity. The dialog-dismiss callback delivers the unblock confirmation, and the back-press
 * callback lets an open search close before the host handles back.
 */
class BlockedUsersMainFragment : SnsDaggerFragment<BlockedUsersMainFragment>(), DialogDismissListener, OnBackPressedListener {

    companion object {
        fun newInstance() = BlockedUsersMainFragment()
    }

    @Inject
    lateinit var imageLoader: SnsImageLoader
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var featureTheme: SnsTheme

    private lateinit var mergeAdapter: MergeAdapter
    /**
     * Adds a load/retry row to mergeAdapter; its retry button calls viewModel.retry().
     */
    lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper
    private lateinit var blockedAdapter: BlockedUsersAdapter
    private lateinit var actionMode: UnblockActionMode
    /**
     * Set by pull-to-refresh so that the next LOADING state hides the retry row instead of showing
     * the full-screen loader; showLoadingOrRetry clears it again.
     */
    private var isRefreshing = false
    /**
     * Caches the last searchEnabled value, so a menu created after that value arrived still gets
     * the right visibility.
     */
    private var isSearchVisible = false
    private lateinit var search: SnsSearchView
    private var searchMenuItem: MenuItem? = null
    /**
     * Created through the injected factory and scoped to this fragment, so it outlives view
     * recreation.
     */
    private val viewModel by viewModels<BlockedUsersViewModel> { viewModelFactory }
    /**
     * -1 means openSearch has not yet saved the action bar options; closeSearch then falls back to
     * enabling home-as-up and the title.
     */
    private var savedDisplayOptions: Int = -1

    /**
     * Looked up in the fragment's view, so these are usable only between onCreateView and the
     * view's destruction.
     */
    private val recyclerView by bindFragmentId<RecyclerView>(R.id.sns_users_list_recycler_view)
    private val multiStateView by bindFragmentId<SnsMultiStateView>(R.id.sns_blocked_users_multi_state_view)
    private val progressBar by bindFragmentId<ProgressBar>(R.id.sns_users_list_progress_bar)

    override fun createInjector() = SnsInjector<BlockedUsersMainFragment> {
        snsComponent().blockedUsersComponent().inject(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time rather than later at the first cast to AppCompatActivity.
        if (activity !is AppCompatActivity) {
            throw IllegalAccessError("This fragment should be attached to AppCompatActivity")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_action_mode_search, menu)
        searchMenuItem = menu.findItem(R.id.menu_search)
        // The menu can be created before or after searchEnabled emits; this line and the observer
        // in initSearchView together cover both orders.
        searchMenuItem?.isVisible = isSearchVisible
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity?.onBackPressed()
            R.id.menu_search -> openSearch()
            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled items consume the event; anything else goes to the superclass.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through a context wrapped by featureTheme, so the layout resolves that theme's
        // attributes.
        return inflater
            .cloneInContext(featureTheme.wrap(requireContext()))
            .inflate(R.layout.sns_fragment_blocked_users, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh leaves unblock mode and marks the reload as a refresh for
        // showLoadingOrRetry.
        multiStateView.setOnRefreshListener {
            isRefreshing = true
            viewModel.exitUnblockMode()
        }

        setHasOptionsMenu(true)
        // Must run first: the selection listener and the search subscription set up next both use
        // mergeAdapter or blockedAdapter.
        initRecyclerView()
        initUnblockMode()
        initSearchView()
    }

    private fun initSearchView() {
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setDisplayShowCustomEnabled(true)
            it.setCustomView(R.layout.sns_search_view)

            // remove the toolbar's insets so the search view fills it
            val searchView = it.customView
            val toolbar = searchView?.parent as androidx.appcompat.widget.Toolbar
            toolbar.setContentInsetsAbsolute(0, 0)

            search = it.customView as SnsSearchView
            search.visibility = View.GONE
            search.layoutParams = androidx.appcompat.widget.Toolbar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            search.setSearchHint(getString(R.string.sns_blocked_users_search_hint))
            search.setOnSearchHintIconClickListener {
                closeSearch()
            }
            search.setOnSearchCloseClickListener { closeSearch(); false }

            // A result of 0 means the attribute gave no color, and the default hint color is kept.
            val hintColor = requireContext().resolveColor(R.attr.snsUserSearchHintColor, 0)
            if (hintColor != 0) {
                // Applies the color to every EditText inside the search view.
                search.getViewsByType(EditText::class.java).forEach {
                    it.setHintTextColor(hintColor)
                }
            }

            observeSearchQuery()
        }

        // Keeps the menu item and the cached flag in sync as the view model turns search on or
        // off.
        viewModel.searchEnabled.observe { isVisible ->
            searchMenuItem?.setVisible(isVisible)
            isSearchVisible = isVisible
        }
    }

    private fun initUnblockMode() {
        // Configured before the observers below, so a visibility value delivered at once can start
        // it.
        actionMode = UnblockActionMode().apply {
            setIconTint(requireContext().resolveColor(R.attr.snsDeleteActionModeIconTint, 0))
            setDestroyListener { viewModel.toggleSelectedUsers() }
            setClickListener { showUnblockDialog() }
        }
        viewModel.unblockModeVisibility.observe(viewLifecycleOwner, Observer { updateUnblockMode(it) })
        viewModel.unblockModeSelectedUsersAmount.observe(viewLifecycleOwner, Observer {
            // The subtitle shows the selected count; a null count shows as an empty string.
            actionMode.setSubtitle(it?.toString() ?: "")
        })
        // Only the changed row is redrawn. The index goes straight to mergeAdapter, where
        // blockedAdapter was added first, so list positions and merged positions match.
        viewModel.userSelectionListener = { _, index -> mergeAdapter.notifyItemChanged(index) }
        viewModel.removedUsers.observe(viewLifecycleOwner, Observer {
            showUnblockUndoSnackbar(it)
        })
        viewModel.unblockUsersState.observe(viewLifecycleOwner, Observer {
            renderNetworkState(it)
        })
        viewModel.blockError.observe(viewLifecycleOwner, Observer {
            showUnblockErrorSnackbar()
        })
    }

    private fun showUnblockErrorSnackbar() {
        // Does nothing once the fragment's view is gone.
        val view = view ?: return
        Snackbar.make(view, R.string.sns_blocked_users_snack_bar_error, Snackbar.LENGTH_LONG)
            .setAction(R.string.sns_blocked_users_snack_bar_retry) {
                viewModel.runPendingAction()
            }.show()
    }

    private fun initRecyclerView() {
        // A tap hides the keyboard, which may be up from the search field, and toggles that user's
        // selection by position.
        blockedAdapter = BlockedUsersAdapter(imageLoader, { user, position ->
            InputHelper.hideKeyboardForActivity(activity)
            viewModel.toggleUser(user, position)
        }, BlockedUserDiffItemCallback())

        mergeAdapter = MergeAdapter().apply { addAdapter(blockedAdapter) }
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(requireContext(), mergeAdapter) {
            viewModel.retry()
        }

        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@BlockedUsersMainFragment.context)
            adapter = mergeAdapter
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        viewModel.blockedUsers.observe(viewLifecycleOwner, Observer { blockedAdapter.submitList(it) })
        viewModel.contentState.observe(viewLifecycleOwner, Observer { state -> renderContentState(state) })
        viewModel.networkState.observe(viewLifecycleOwner, Observer { pageLoadRetryViewHelper.updateForNetworkState(it) })
    }

    /**
     * Every empty and error state sets its action button to call multiStateView.refresh(). A null
     * state is ignored.
     */
    private fun renderContentState(state: BlockedUsersContentState?) {
        when (state) {
            BlockedUsersContentState.CONTENT -> multiStateView.showContent()
            BlockedUsersContentState.EMPTY_DATA -> {
                multiStateView.showEmptyGeneric()
                multiStateView.setActionBtnOnClickListener(View.OnClickListener {
                    multiStateView.refresh()
                })
            }
            BlockedUsersContentState.ERROR -> {
                multiStateView.showErrorGeneric()
                multiStateView.setActionBtnOnClickListener(View.OnClickListener {
                    multiStateView.refresh()
                })
            }
            BlockedUsersContentState.ERROR_NO_INTERNET -> {
                multiStateView.showErrorNetwork()
                multiStateView.setActionBtnOnClickListener(View.OnClickListener {
                    multiStateView.refresh()
                })
            }
            BlockedUsersContentState.LOADING -> showLoadingOrRetry()
            BlockedUsersContentState.EMPTY_SEARCH_DATA -> {
                multiStateView.showEmptySpecific(1)
                multiStateView.setActionBtnOnClickListener(View.OnClickListener {
                    multiStateView.refresh()
                })
            }
            BlockedUsersContentState.NO_LOADING -> multiStateView.showContentFlipper()
            null -> {}
        }
    }

    /**
     * Both null and false finish the action mode; only true starts it, with the status bar color
     * from the theme.
     */
    private fun updateUnblockMode(isUnblockModeVisible: Boolean?) = if (isUnblockModeVisible == true) {
        actionMode.start(
            activity as AppCompatActivity,
            requireContext().resolveColor(R.attr.snsDeleteActionModeStatusBarColor, 0)
        )
    } else {
        actionMode.finish()
    }

    private fun renderNetworkState(networkState: NetworkState?) {
        // FAILED hides the progress bar and offers a retry snackbar; a null state is ignored.
        when (networkState ?.status) {
            NetworkState.Status.LOADING -> progressBar.visibility = View.VISIBLE
            NetworkState.Status.CANCELED, NetworkState.Status.SUCCESS -> progressBar.visibility = View.GONE
            NetworkState.Status.FAILED -> showErrorState()
            null -> {}
        }
    }

    private fun showUnblockUndoSnackbar(unblockedUsers: Map<Int, SnsBlockedUser>?) {
        // A null or empty map shows no snackbar.
        if (unblockedUsers.isNullOrEmpty()) {
            return
        }

        // Three removed users give the plural message with the count 3; a single user gives the
        // message with that user's fullName.
        val message = if (unblockedUsers.size > 1) {
            getString(R.string.sns_blocked_users_unblock_undo_multiple, unblockedUsers.size)
        } else {
            getString(
                R.string.sns_blocked_users_unblock_undo_single, unblockedUsers.values.first().fullName
            )
        }
        val view = view
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(R.string.btn_undo) {
                    // Undo hands the same map back to blockUsers, keys included.
                    viewModel.blockUsers(unblockedUsers)
                }.show()
        }

    }

    private fun observeSearchQuery() {
        // Held in disposables. skipInitialValue ignores the text emitted on subscription, and
        // debounce waits for one second without typing. Results are then delivered on the main
        // thread, because the subscriber touches the adapter.
        disposables.addDisposable(
            search.queryTextChanges()
                .skipInitialValue()
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(Consumer {
                    // Clears the shown list first so results for the old query are not left on
                    // screen while the new query loads.
                    blockedAdapter.submitList(null)
                    viewModel.updateQuery(it.toString())
                })
        )
    }

    private fun closeSearch() {
        search.hide()
        searchMenuItem?.isVisible = true
        (activity as AppCompatActivity).supportActionBar?.let {
            // Restores whatever options openSearch saved, or the default up-and-title setup if
            // none were saved.
            if (savedDisplayOptions != -1) {
                it.setDisplayOptions(savedDisplayOptions)
            } else {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowTitleEnabled(true)
            }
        }
    }

    private fun openSearch() {
        search.show()
        searchMenuItem?.isVisible = false
        (activity as AppCompatActivity).supportActionBar?.let {
            // Saved before changing, so closeSearch can restore the exact previous display
            // options.
            savedDisplayOptions = it.displayOptions
            it.setDisplayHomeAsUpEnabled(false)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    private fun showLoadingOrRetry() {
        // After a pull-to-refresh, only the retry row is hidden and the flag is consumed, so a
        // later non-refresh load shows the full loader again.
        if (isRefreshing) {
            pageLoadRetryViewHelper.hideLoadRetryView()
            isRefreshing = false
        } else {
            multiStateView.showLoading()
        }
    }

    private fun showUnblockDialog() {
        // With no list loaded yet, no dialog is shown.
        val blockedUsers = viewModel.blockedUsers.value ?: return
        val selectedUsers = ArrayList(blockedUsers.filter { it.isSelected })
        // Expects at least one selected user; with none, first() throws. The action mode's click
        // listener is the only caller here.
        val message = if (selectedUsers.size > 1) {
            getString(R.string.sns_blocked_users_unblock_dialog_body, selectedUsers.size)
        } else {
            getString(R.string.sns_blocked_user_unblock_dialog_body, selectedUsers.first().fullName)
        }
        SimpleDialogFragment.Builder()
            .setTitleResId(R.string.sns_blocked_users_unblock_dialog_title)
            .setMessage(message)
            .setNegativeButtonResId(R.string.cancel)
            .setPositiveButtonResId(R.string.sns_blocked_users_unblock_dialog_confirmation)
            .build().showWithRequestCode(parentFragmentManager, "blockedUsers:unblock", R.id.sns_request_confirm_unblock)
    }

    private fun showErrorState() {
        progressBar.visibility = View.GONE
        showUnblockErrorSnackbar()
    }

    override fun onBackPressed(): Boolean {
        // An open search is closed and back is consumed; otherwise false lets the host handle
        // back.
        return when (search.visibility) {
            View.VISIBLE -> {
                closeSearch()
                true
            }
            else -> false
        }
    }

    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only a confirmed unblock dialog acts; cancel and other request codes change nothing.
            R.id.sns_request_confirm_unblock -> if (resultCode == Activity.RESULT_OK) {
                viewModel.unblockSelected()
            }
            else -> {
                // do nothing
            }
        }
    }
}
