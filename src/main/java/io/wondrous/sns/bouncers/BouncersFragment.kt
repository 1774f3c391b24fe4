/*
 * Bouncers list screen built on AbsUserListFragment. It injects its dependencies in onAttach,
 * themes its inflater and supplies the string resources, formatters and click handlers that the
 * base class uses. Clicks are sent to BouncersViewModel. The fragment observes the view model's
 * openProfile and openMiniProfile events and navigates in response. Removing bouncers goes through
 * a confirmation modal dialog that is shown for a result.
 */
package io.wondrous.sns.bouncers

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meetme.util.android.ToastUtils
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.selvetor.di.viewmodel.ViewModel
import components.ComponentLocator
import io.wondrous.sns.R
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.userslist.AbsUserListFragment
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.navigation.NavigationController
import java.util.Date
import javax.inject.Inject

class BouncersFragment : AbsUserListFragment<BouncersFragment, SnsBouncerUserListItem>() {

    companion object {

        fun newInstance(): BouncersFragment {
            return BouncersFragment()
        }
    }

    @Inject
    lateinit var navFactory: NavigationController.Factory

    @Inject
    lateinit var miniProfileViewManager: MiniProfileViewManager

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @ViewModel
    @Inject
    override lateinit var viewModel: BouncersViewModel

    /**
     * The value is lazy because navFactory is only set by injection in onAttach. Reading navigator
     * before then would throw.
     */
    private val navigator by lazy { navFactory.create(this) }

    override fun onAttach(context: Context) {

        // Injection runs before super.onAttach, so every lateinit field, viewModel included, is
        // set before the base class's attach logic runs.
        ComponentLocator.from(requireContext())
            .fragmentComponentBuilder()
            .fragment(this)
            .build()
            .bouncersComponent()
            .inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val featureTheme = SnsFeatureTheme(R.attr.snsBouncersTheme, R.style.Sns_MultiStateView_Bouncers)
        // The inflater is cloned with a themed context, so views inflated by the base class pick
        // up snsBouncersTheme and the Bouncers multi-state view style.
        return super.onCreateView(inflater.cloneInContext(featureTheme.wrap(requireContext())), container, savedInstanceState)
    }

    override val titleResId = R.string.sns_remove_bouncer_dialog_hint

    /**
     * The position argument is ignored. If formatUserDetails returns null, the title falls back to
     * an empty string.
     */
    override val titleFormatter: ((SnsBouncerUserListItem, UserRenderConfig, Int) -> String)? = (fun(bouncer: SnsBouncerUserListItem, renderConfig: UserRenderConfig, _: Int): String {
        return Users.formatUserDetails(requireContext(), bouncer.details, renderConfig.showGender, renderConfig.showLocation, renderConfig.showAge, renderConfig.hideIfNotEnoughData) ?: ""
    })
    override val selectedUsersPluralResId = R.string.sns_remove_bouncer_dialog_message_multiple
    override val undoPluralResId = R.string.sns_blocked_users_unblock_undo_multiple
    override val undoSingleResId = R.string.sns_blocked_users_unblock_undo_single
    override val actionSingleResId = R.string.sns_manage_bouncers_dialog_remove
    override val singleSelectedResId = R.string.sns_remove_bouncer_dialog_message_one
    override val isSearchEnabled = true
    /**
     * This goes to the view model's long-click handler, while onUserClicked below calls
     * onUserClick.
     */
    override val itemClickListener = (fun (user: SnsBouncerUserListItem, position: Int) {
        viewModel.onUserLongClick(user, position)
    })
    /**
     * The date is formatted with the year and an abbreviated month, then inserted into the
     * sns_bouncer_added_on string.
     */
    override val dateFormatter: ((Date) -> String)? = { date ->
        DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH).let { getString(R.string.sns_bouncer_added_on, it) }
    }

    override fun onUserClicked(item: SnsBouncerUserListItem, position: Int) {
        viewModel.onUserClick(item, position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again each time onViewCreated runs.
        LiveDataUtils.observeObservable(viewModel.openMiniProfile, viewLifecycleOwner) { user ->
            openMiniProfile(user)
        }
        LiveDataUtils.observeObservable(viewModel.openProfile, viewLifecycleOwner) { user ->
            openProfile(user)
        }
    }

    override fun showUsersActionDialog(event: LiveDataEvent<out List<SnsBouncerUserListItem>>) {
        // The dialog is shown only when the event returns content. A null result skips it, so an
        // event that was already handled does not open a second dialog.
        val users = event.getContentIfNotHandled()
        if (users != null) {
            requireActivity().modalDialog {
                title = getString(R.string.sns_manage_bouncers_confirmation_dialog_title)
                body = buildActionTitle(users)
                primaryButtonText = getString(actionSingleResId)
                footnote = getString(R.string.cancel)
                // The body comes from buildActionTitle(users), which uses the single or plural
                // resource ids declared above. The primary button reuses actionSingleResId.
                themeRes = R.style.Sns_ModalDialogTheme_UsersList
            }.showForResult(childFragmentManager, "usersList:action", R.id.sns_request_confirm_unblock)
        }
    }

    private fun openProfile(user: SnsBouncerUserListItem) {
        // The mini profile is opened only when canSayHi is false. Debug builds also show a toast.
        // When canSayHi is true, this method does nothing.
        if (appSpecifics.canSayHi(requireContext(), user.details).not()) {
            if (appSpecifics.isDebugging()) {
                ToastUtils.show(requireContext(),
                    "Host profile can not be opened, opening mini profile...")
            }
            openMiniProfile(user)
        }
    }

    private fun openMiniProfile(user: SnsBouncerUserListItem) {
        navigator.navigateToMiniProfile(miniProfileViewManager, this,
                user.details, false)
    }
}
