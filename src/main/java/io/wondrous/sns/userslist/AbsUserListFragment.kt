/*
 * Base screen for a list of users that supports paging, multi-select with a delete-style action
 * mode, search in the action bar and a confirmation dialog. Every widget is bound to the abstract
 * view model: its LiveData feeds the adapter, the full-screen content states, the paging retry
 * row, the action mode and the snackbars, and user input goes back to it through reset, search,
 * selection and action calls. Removing selected users is a round trip: the menu item asks the view
 * model to emit the selection, which opens the modal dialog, whose OK result comes back through
 * onDialogFragmentDismissed to performActionOnSelected. The isRefreshing flag is shared between
 * the refresh listener, showLoadingState and showEmptyState.
 */
package io.wondrous.sns.userslist

import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter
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
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.meetme.util.android.DialogDismissListener
import com.meetme.util.android.helper.InputHelper
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.addDisposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.wondrous.sns.BadgeDrawables
import io.wondrous.sns.NetworkState
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.userslist.AbsUserListItem
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.theme.SnsThemedFragment
import io.wondrous.sns.theme.resolveColor
import io.wondrous.sns.ui.PageLoadRetryViewHelper
import io.wondrous.sns.ui.views.SnsSearchView
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.userslist.adapter.UserDiffItemCallback
import io.wondrous.sns.userslist.adapter.UsersAdapter
import io.wondrous.sns.util.OnBackPressedListener
import io.wondrous.sns.util.extensions.getViewsByType
import io.wondrous.sns.views.DeleteActionMode
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.aa.swipe.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * U is the item type shown and selected. Subclasses supply the view model, the search switch, the
 * date formatter and the string resources used for titles and undo messages.
 */
abstract class AbsUserListFragment<T : AbsUserListFragment<T, U>, U : AbsUserListItem> :
    SnsThemedFragment(), DialogDismissListener, OnBackPressedListener {

    companion object

    @Inject
    internal lateinit var imageLoader: SnsImageLoader

    /**
     * Injected hint text, applied to the search view in initSearchView.
     */
    @Inject
    internal lateinit var searchHintString: String

    /**
     * All observers in this class attach to this instance, so it must be ready before
     * onViewCreated runs.
     */
    protected abstract val viewModel: AbsUsersListViewModel<U>

    /**
     * Holds usersAdapter as its first adapter and is the adapter set on the RecyclerView, so row
     * refreshes for selection go through it.
     */
    private lateinit var mergeAdapter: MergeAdapter
    protected lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper
    private lateinit var usersAdapter: UsersAdapter<U>
    private lateinit var actionMode: DeleteActionMode

    /**
     * Set to true by pull-to-refresh and cleared only by showLoadingState. While it is true,
     * showEmptyState does nothing.
     */
    private var isRefreshing = false
    protected lateinit var search: SnsSearchView
    protected var searchMenuItem: MenuItem? = null
    private lateinit var multiStateView: SnsMultiStateView
    protected lateinit var recycleView: RecyclerView
    protected lateinit var progressBar: ProgressBar

    /**
     * With the default false value, showUndoSnackbar never shows anything.
     */
    protected open val isUndoEnabled = false

    /**
     * Used as the dialog body text, not its title. The title comes from buildActionTitle.
     */
    protected open val titleResId = R.string.sns_blocked_users_unblock_dialog_title

    protected abstract val isSearchEnabled: Boolean

    protected open val itemClickListener: ((U, Int) -> Unit)? = null
    protected abstract val dateFormatter: ((Date) -> String)?
    protected open val titleFormatter: ((U, UserRenderConfig, Int) -> String)? = null
    protected open val diffCallback: UserDiffItemCallback<U> = UserDiffItemCallback()

    /**
     * Plural resources receive the count and single resources receive the first user's name, in
     * buildActionTitle and showUndoSnackbar.
     */
    protected abstract val selectedUsersPluralResId: Int
    protected abstract val undoPluralResId: Int
    protected abstract val undoSingleResId: Int
    protected abstract val actionSingleResId: Int
    protected abstract val singleSelectedResId: Int

    /**
     * Holds the search-query subscription. It is cleared, not disposed, so the same container can
     * be reused when the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions throw if sns_fragment_users_list lacks any of these ids.
        multiStateView = view.findViewById<SnsMultiStateView>(R.id.sns_users_list_multi_state_view)!!
        recycleView = view.findViewById<RecyclerView>(R.id.sns_users_list_recycler_view)!!
        progressBar = view.findViewById<ProgressBar>(R.id.sns_users_list_progress_bar)!!
        multiStateView.apply {
            // The flag is raised before reset so the loading and empty states that follow the
            // reset are handled as a refresh.
            setOnRefreshListener {
                isRefreshing = true
                viewModel.reset()
            }
        }
        setHasOptionsMenu(true)
        // The adapters are built before the action-mode and search setup, whose callbacks use
        // mergeAdapter and usersAdapter.
        initRecyclerView()
        initActionMode()
        initSearchView()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.sns_fragment_users_list, container, false)

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.sns_action_mode_search, menu)
        // If the menu has no search item, searchMenuItem stays null and every later visibility
        // change on it is skipped.
        searchMenuItem = menu.findItem(R.id.menu_search)?.apply {
            isVisible = isSearchEnabled
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
            R.id.menu_search -> {
                openSearch()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Later casts of activity to AppCompatActivity depend on this check. Any other host fails
        // here, at attach time.
        if (activity !is AppCompatActivity) {
            throw IllegalAccessError("This fragment should be attached to AppCompatActivity")
        }
    }

    /**
     * Only the confirm request code is handled. A result other than RESULT_OK, or any other code,
     * does nothing.
     */
    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            R.id.sns_request_confirm_unblock -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.performActionOnSelected()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results delivered as activity results go to the same handler as dialog dismissals.
        onDialogFragmentDismissed(requestCode, resultCode, data)
    }

    /**
     * Back is consumed only to close an open search. Returning false lets the host handle it.
     */
    override fun onBackPressed(): Boolean {
        if (search.visibility == View.VISIBLE) {
            closeSearch()
            return true
        }

        return false
    }

    /**
     * Undoes openSearch: hides the field and restores the menu item, home icon and title.
     */
    private fun closeSearch() {
        search.hide()
        searchMenuItem?.isVisible = true
        with(activity as AppCompatActivity) {
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
            }
        }
    }

    private fun initRecyclerView() {
        // The row callback hides the keyboard before passing the click to onUserClicked.
        // itemClickListener is handed to the adapter separately.
        usersAdapter = UsersAdapter(
            imageLoader,
            { item, position ->
                InputHelper.hideKeyboardForActivity(activity)
                onUserClicked(item, position)
            },
            dateFormatter,
            titleFormatter,
            itemClickListener,
            diffCallback
        )

        mergeAdapter = MergeAdapter()
        mergeAdapter.addAdapter(usersAdapter)

        // The retry row is attached to the merged adapter, and its retry button calls
        // viewModel.retry.
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(requireContext(), mergeAdapter) {
            viewModel.retry()
        }

        recycleView.apply {
            layoutManager = LinearLayoutManager(this@AbsUserListFragment.context)
            adapter = mergeAdapter

            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // When no themed divider drawable is returned, the decoration keeps its default
            // drawable.
            BadgeDrawables.listDivider(requireContext())?.run { dividerItemDecoration.setDrawable(this) }
            addItemDecoration(dividerItemDecoration)

            setHasFixedSize(true)
        }

        // Each new list replaces the adapter contents. The diffing uses diffCallback.
        viewModel.users.observe(viewLifecycleOwner, Observer { usersAdapter.submitList(it) })
        viewModel.contentState.observe(viewLifecycleOwner, Observer { updateContentState(it) })
        viewModel.networkState.observe(viewLifecycleOwner, Observer { pageLoadRetryViewHelper.updateForNetworkState(it) })

        // The render config is observed through LiveDataUtils rather than as LiveData, and each
        // value restyles the adapter rows.
        LiveDataUtils.observeObservable(viewModel.renderConfig, viewLifecycleOwner) { usersAdapter.updateRenderConfig(it) }
    }

    private fun initSearchView() {
        with(activity as AppCompatActivity) {
            supportActionBar?.apply {
                setDisplayShowCustomEnabled(true)
                setCustomView(R.layout.sns_search_view)
                (customView?.parent as Toolbar).apply {
                    // Zero insets let the search view, with match-parent params, span the whole
                    // toolbar.
                    setContentInsetsAbsolute(0, 0)
                    search = customView as SnsSearchView
                    // Hidden until openSearch shows it.
                    search.visibility = View.GONE
                    search.layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    search.setSearchHint(searchHintString)
                    search.setOnSearchHintIconClickListener { closeSearch() }
                    search.setOnSearchCloseClickListener {
                        closeSearch()
                        false // Return false if you have not handled the event yourself
                    }

                    // resolveColor returns the fallback 0 when the attribute is missing. In that
                    // case the EditText hint colors are left unchanged.
                    requireContext().resolveColor(R.attr.snsUserSearchHintColor, 0).let { hintColor ->
                        if (hintColor != 0) {
                            search.getViewsByType(EditText::class.java).forEach { it.setHintTextColor(hintColor) }
                        }
                    }
                }
                // Subscribes only after search has been assigned, because observeSearchQuery reads
                // it.
                observeSearchQuery()
            }
        }
    }

    private fun initActionMode() {
        actionMode = DeleteActionMode()
        actionMode.run {
            iconTint = requireContext().resolveColor(R.attr.snsDeleteActionModeIconTint, 0)
            statusBarColor = requireContext().resolveColor(R.attr.snsDeleteActionModeStatusBarColor, 0)
            // Closing the action mode clears the whole selection in the view model.
            destroyListener = { viewModel.deselectAll() }
            actionItemListener = { item ->
                when (item?.itemId) {
                    // Remove does not delete anything directly. The emitted selection returns as
                    // selectedUsersEvent and opens the confirmation dialog.
                    R.id.menu_remove -> viewModel.emitSelectedUsers()
                    R.id.menu_select_all -> viewModel.selectAll(true)
                    R.id.menu_deselect_all -> viewModel.selectAll(false)
                }
            }
        }

        viewModel.run {
            actionModeActive.observe(viewLifecycleOwner, Observer { updateActionMode(it) })
            // A null count leaves the action-mode title empty.
            selectedUsersAmount.observe(viewLifecycleOwner, Observer { selectedUsersAmount -> actionMode.title = selectedUsersAmount?.toString() ?: "" })
            // Only the changed row is redrawn. Because usersAdapter is the first adapter in
            // mergeAdapter, its positions match the merged positions.
            setSelectionListener { _, position -> mergeAdapter.notifyItemChanged(position) }
            removedUsers.observe(viewLifecycleOwner, Observer { removedMap -> showUndoSnackbar(removedMap) })
            actionNetworkState.observe(viewLifecycleOwner, Observer { actionNetworkState -> updateNetworkState(actionNetworkState) })
            errorEvent.observe(viewLifecycleOwner, Observer { showErrorSnackbar() })
            // Select-all is hidden once everything is selected. The full redraw updates every
            // row's selected look.
            allSelected.observe(viewLifecycleOwner, Observer { isAllSelected -> setActivated(isAllSelected) })
            notAllSelected.observe(viewLifecycleOwner, Observer { isNotAllSelected -> setSelectionEmpty(isNotAllSelected) })
            selectedUsersEvent.observe(viewLifecycleOwner, Observer { user -> showUsersActionDialog(user) })
        }
    }

    /**
     * getContentIfNotHandled returns the list only on its first read, so a redelivered event does
     * not open the dialog again.
     */
    protected open fun showUsersActionDialog(event: LiveDataEvent<out List<U>>) {
        event.getContentIfNotHandled()?.let { selectedUsers ->
            requireActivity().modalDialog {
                title = buildActionTitle(selectedUsers)
                body = getString(titleResId)
                primaryButtonText = getString(actionSingleResId)
                footnote = getString(R.string.cancel)
                themeRes = R.style.Sns_ModalDialogTheme_UsersList
            }.let {
                // The request code returns through onDialogFragmentDismissed, which acts on
                // the selected users only on RESULT_OK.
                it.showForResult(requireFragmentManager(), "usersList:action", R.id.sns_request_confirm_unblock)
            }
        }
    }

    /**
     * For example, 3 users give the plural string formatted with 3, and 1 user gives the single
     * string with that user's name. An empty list throws from first().
     */
    protected fun buildActionTitle(selectedUsers: List<U>): String = when (selectedUsers.size) {
        in 2..Int.MAX_VALUE -> getString(selectedUsersPluralResId, selectedUsers.size)
        else -> getString(singleSelectedResId, selectedUsers.first().name)
    }

    /**
     * A null value is treated like false and ends the action mode.
     */
    private fun updateActionMode(isActionModeVisible: Boolean?) {
        if (isActionModeVisible == true) {
            actionMode.start(activity as AppCompatActivity)
        } else {
            actionMode.finishAndRestoreStatusBar()
        }
    }

    /**
     * Uses the same count rule as buildActionTitle. Tapping undo hands the same map back to
     * restoreUsers. Nothing is shown when the map is null or empty, or when the fragment has no
     * view.
     */
    protected open fun showUndoSnackbar(removedMap: Map<Int, U>?) {
        if (!removedMap.isNullOrEmpty()) {
            if (isUndoEnabled) {
                val message = when (removedMap.size) {
                    in 2..Int.MAX_VALUE -> getString(undoPluralResId, removedMap.size)
                    else -> getString(undoSingleResId, removedMap.values.first().name)
                }
                view?.let {
                    Snackbar.make(it, message, Snackbar.LENGTH_LONG).setAction(R.string.btn_undo) { viewModel.restoreUsers(removedMap) }.show()
                }
            }
        }
    }

    /**
     * With no one selected, both remove and deselect-all are hidden. Otherwise both are shown.
     */
    private fun setSelectionEmpty(isNoOneSelected: Boolean) {
        actionMode.run {
            setRemoveVisible(!isNoOneSelected)
            deselectAllVisible = !isNoOneSelected
        }
    }

    private fun setActivated(isAllSelected: Boolean) {
        actionMode.selectAllVisible = !isAllSelected
        mergeAdapter.notifyDataSetChanged()
    }

    /**
     * Open so subclasses can change click handling. By default the click is forwarded to the view
     * model.
     */
    protected open fun onUserClicked(item: U, position: Int) {
        viewModel.onUserClick(item, position)
    }

    /**
     * A null or unmatched status leaves the progress bar as it is.
     */
    private fun updateNetworkState(networkState: NetworkState?) {
        when (networkState?.status) {
            NetworkState.Status.LOADING -> progressBar.visibility = View.VISIBLE
            NetworkState.Status.SUCCESS, NetworkState.Status.CANCELED -> progressBar.visibility = View.GONE
            NetworkState.Status.FAILED -> hideProgressAndShowError()
            else -> Unit
        }
    }

    // Runs a search one second after the query text stops changing
    private fun observeSearchQuery() {
        // skipInitialValue avoids a search when the subscription starts. distinctUntilChanged sits
        // after the debounce, so typing "ab", editing, and settling on "ab" again within a second
        // does not search twice. The list is emptied before each new search so old results are not
        // shown while the new ones load.
        val disposable = search.queryTextChanges()
            .skipInitialValue()
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe(Consumer<CharSequence> { query ->
                usersAdapter.submitList(null)
                viewModel.search(query.toString())
            })
        disposables.addDisposable(disposable)
    }

    private fun hideProgressAndShowError() {
        progressBar.visibility = View.GONE
        showErrorSnackbar()
    }

    /**
     * Unlike showEmptyState, this keeps the search menu item available so the query can be
     * changed.
     */
    private fun showEmptySearchState() {
        multiStateView.run {
            showEmptySpecific(1)
            setActionBtnOnClickListener { multiStateView.refresh() }
        }
        actionMode.finishAndRestoreStatusBar()
    }

    private fun showEmptyState() {
        // During a pull-to-refresh, empty results do not replace the current screen.
        if (isRefreshing) return
        multiStateView.run {
            showEmptyGeneric()
            setActionBtnOnClickListener { multiStateView.refresh() }
        }
        // With no data at all, search is hidden as well.
        searchMenuItem?.isVisible = false
        actionMode.finishAndRestoreStatusBar()
    }

    private fun showLoadingState() {
        // A refresh hides the paging retry row and clears the flag instead of showing the
        // full-screen loader, so the next loading state shows the loader again.
        if (isRefreshing) {
            pageLoadRetryViewHelper.hideLoadRetryView()
            isRefreshing = false
        } else {
            multiStateView.showLoading()
        }
    }

    /**
     * The snackbar's retry button repeats the view model's pending action, not a page load.
     */
    private fun showErrorSnackbar() {
        view?.let {
            Snackbar.make(it, R.string.sns_blocked_users_snack_bar_error, Snackbar.LENGTH_LONG)
                .setAction(R.string.sns_blocked_users_snack_bar_retry) {
                    viewModel.runPendingAction()
                }
                .show()
        }
    }

    private fun openSearch() {
        search.show()
        searchMenuItem?.isVisible = false
        with(activity as AppCompatActivity) {
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(false)
                setDisplayShowTitleEnabled(false)
            }
        }
    }

    /**
     * A null state is ignored. Both error states, and both empty states, give their action button
     * a refresh of the state view.
     */
    private fun updateContentState(contentState: UsersListContentState?) {
        contentState?.let {
            when (contentState) {
                UsersListContentState.LOADING -> showLoadingState()
                UsersListContentState.NO_LOADING -> multiStateView.showContentFlipper()
                UsersListContentState.CONTENT -> multiStateView.showContent()
                UsersListContentState.EMPTY_DATA -> showEmptyState()
                UsersListContentState.EMPTY_SEARCH_DATA -> showEmptySearchState()
                UsersListContentState.ERROR -> multiStateView.run {
                    showErrorGeneric()
                    setActionBtnOnClickListener { multiStateView.refresh() }
                }
                UsersListContentState.ERROR_NO_INTERNET -> multiStateView.run {
                    showErrorNetwork()
                    setActionBtnOnClickListener { multiStateView.refresh() }
                }
            }
        }
    }
}
