/*
 * Shows the list of followed users, with a multi-select mode for unfollowing several at once. A
 * long click toggles an item's selected flag and starts a support action mode whose title is the
 * selected count. While that mode is open, plain clicks toggle selection instead of opening the
 * profile. The unfollow action opens a yes/no dialog targeted at this fragment, and
 * onActivityResult hands the selected items to the view model and ends the mode. Ending the mode
 * by any path clears every selected flag, and a follow toggle reported back from the profile
 * screen unfollows that one user.
 */
package io.wondrous.sns.followers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.snackbar.Snackbar
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.SimpleDialogFragment
import components.ComponentLocator
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.theme.resolveColor
import io.wondrous.sns.ui.UserItem
import com.aa.swipe.R

class FollowingFragment : AbsFollowersFragment(), ActionMode.Callback {

    /**
     * Found in onAttach and cleared in onDetach; notified after each list submission so the host
     * can refresh its counts.
     */
    private var countsChangedListener: OnCountsChangedListener? = null

    /**
     * Non-null only while selection mode is shown: it is set in updateActionMode and reset in
     * onDestroyActionMode, and its nullness decides whether a click selects or navigates.
     */
    private var actionMode: ActionMode? = null

    override fun getViewModelClass(): Class<out AbsFollowersViewModel> = FollowingViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These observe with the fragment as owner, so they stay subscribed while the view is torn
        // down and recreated.
        viewModel.getUnfollowedUsers().observe(this) { notifyUsersRemoved() }
        viewModel.getUnfollowedFailedEvent().observe(this) { showErrorSnackbar() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new tab value rebinds the empty-state button so that it opens that tab.
        viewModel.liveFeedTab.observe(viewLifecycleOwner) { tab -> multiStateView.setActionBtnOnClickListener { navigator.navigateToBrowseBroadcastsTab(tab) } }
    }

    override fun onAttach(context: Context) {
        // Injected members are filled in before the base class's onAttach runs.
        ComponentLocator.from(requireContext()).fragmentComponentBuilder()
            .fragment(this)
            .build()
            .followingComponent()
            .inject(this)
        super.onAttach(context)

        // Every later use goes through a safe call, so a missing listener only skips the
        // notification.
        countsChangedListener = FragmentUtils.findListener(this, OnCountsChangedListener::class.java)
    }

    override fun onDetach() {
        super.onDetach()
        countsChangedListener = null
    }

    override fun submitItems(items: List<UserItem>) {
        super.submitItems(items)

        countsChangedListener?.onCountsChanged()
    }

    override fun onUserClicked(itemView: View, item: UserItem) {
        // In selection mode a click toggles the item at the view's adapter position.
        if (actionMode != null) {
            val position = recyclerView.getChildAdapterPosition(itemView)
            toggleItemSelection(item, position)
        } else {
            super.onUserClicked(itemView, item)
        }
    }

    /**
     * A long click always toggles selection and consumes the event; the first selected item is
     * what starts selection mode.
     */
    override fun onUserLongClicked(v: View, item: UserItem): Boolean {
        val position = recyclerView.getChildAdapterPosition(v)
        toggleItemSelection(item, position)
        return true
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // Leave selection mode once this page is hidden
        actionMode?.also { actionMode ->
            if (!menuVisible) {
                actionMode.finish()
            }
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.sns_followers_context, menu)
        // Zero is the fallback when the attribute does not resolve, and in that case the icons
        // keep their own colours.
        val tint = requireContext().resolveColor(R.attr.snsFollowersActionModeIconTint, 0)
        if (tint != 0) {
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                item.icon?.let { DrawableCompat.setTint(it, tint) }
            }
        }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The menu does not change after creation, so false reports that nothing was updated.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sns_menu_unfollow -> {
                // For example, three selected items give the plural title and message for 3, while
                // exactly one selected item names that user in the message instead.
                val count = adapter.getSelectedCount()
                SimpleDialogFragment.Builder().apply {
                    setTitle(resources.getQuantityString(R.plurals.sns_unfollow_dialog_title, count, count))
                    setPositiveButtonResId(R.string.sns_btn_yes)
                    setNegativeButtonResId(R.string.sns_btn_no)
                    val message = if (count == 1) {
                        // With a count of 1, this expects the single selected item back, and !!
                        // throws if none is returned.
                        val item = adapter.getSelectedItem()!!
                        val userName = Profiles.withDefaultName(item.userDetails.firstName)
                        getString(R.string.sns_unfollow_dialog_message_one, userName)
                    } else {
                        resources.getQuantityString(R.plurals.sns_unfollow_dialog_message_multiple, count, count)
                    }
                    setMessage(message)
                }.build().apply {
                    // The dialog's answer comes back through onActivityResult under this request
                    // code.
                    setTargetFragment(this@FollowingFragment, R.id.sns_request_unfollow_user)
                }.show(parentFragmentManager, "unfollow")
                return true
            }
        }

        return false
    }

    /**
     * Runs for finish() from any path and when the user closes the mode; position tracks the index
     * in adapter.items so that only rows that were selected are redrawn.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        actionMode = null
        val adapter = adapter
        var position = 0

        for (item in adapter.items) {
            if (item.selected) {
                item.selected = false
                adapter.notifyItemChanged(position)
            }

            position++
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == R.id.sns_request_unfollow_user) {
            if (resultCode == Activity.RESULT_OK) {
                // The selection must be read here, before the mode ends, because
                // onDestroyActionMode clears the flags.
                val unfollowedList = adapter.items.filter(UserItem::selected)
                viewModel.unfollowUsers(unfollowedList)
            }
            // Any dialog result, Yes or No, ends selection mode.
            actionMode?.finish()
        } else if (requestCode == R.id.sns_request_view_profile) {
            // The follow state was toggled on the profile screen, so that user leaves this list
            if (resultCode == Activity.RESULT_OK && data?.action == "com.meetme.intent.action.TOGGLE_FOLLOW") {
                val profileIntentResult: UserProfileResult? = data?.getParcelableExtra("com.meetme.intent.extra.profileIntentResult")
                if (profileIntentResult != null) {
                    val targetId = profileIntentResult.parseUserId
                    // Matches the returned user id against each item's object id; if there is no
                    // match, the list is left as it is.
                    val userToChange = adapter.items.firstOrNull { targetId == it.userDetails.user.objectId }
                    if (userToChange != null) {
                        viewModel.unfollowUsers(listOf(userToChange))
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * For example, selecting a first item starts the mode titled "1", and deselecting the last one
     * finishes it, which resets actionMode through onDestroyActionMode.
     */
    private fun updateActionMode() {
        val selectedCount = adapter.getSelectedCount()
        if (selectedCount > 0) {
            if (actionMode == null) {
                // Stays null when the fragment has no activity, and the next selection change
                // tries again.
                actionMode = (activity as AppCompatActivity?)?.startSupportActionMode(this)
            }
            actionMode?.title = selectedCount.toString()
        } else {
            actionMode?.finish()
        }
    }

    private fun toggleItemSelection(item: UserItem, position: Int) {
        item.selected = !item.selected
        adapter.notifyItemChanged(position)

        updateActionMode()
    }

    private fun showErrorSnackbar() {
        // The snackbar is indefinite, so it stays until it is dismissed or until Try again reloads
        // the list.
        Snackbar.make(requireView(), R.string.sns_generic_error, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.sns_try_again) { viewModel.loadFollowers(true) }
                .show()
    }

    private fun notifyUsersRemoved() {
        if (appSpecifics.isDebugging()) {
            Log.i(TAG, "Users were removed from the list")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through a clone bound to requireContext() gives the layout that context's
        // resources and theme.
        val cloneInflater = inflater.cloneInContext(requireContext())
        return super.onCreateView(cloneInflater, container, savedInstanceState)
    }

    /**
     * Cast to the type that getViewModelClass names.
     */
    override val viewModel: FollowingViewModel
        get() = super.viewModel as FollowingViewModel

    /**
     * Implemented by a host that FragmentUtils.findListener locates from this fragment.
     */
    interface OnCountsChangedListener {
        fun onCountsChanged()
    }
}
