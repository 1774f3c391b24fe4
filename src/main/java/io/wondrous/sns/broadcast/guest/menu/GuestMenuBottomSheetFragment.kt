/*
 * Bottom sheet that lists menu actions for a guest in a broadcast. Its view model decides which
 * items appear and in what order. Taps go to the view model by item id, and each result (follow,
 * profile, gifts, display change) is passed to the host's Callback before the sheet dismisses
 * itself. Arguments arrive as GuestMenuArgs under ARGS_DATA, set by newInstance.
 */
package io.wondrous.sns.broadcast.guest.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.ui.views.menu.SnsMenu
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import com.aa.swipe.R

class GuestMenuBottomSheetFragment : SnsBottomSheetDialogDaggerFragment<GuestMenuBottomSheetFragment>() {

    interface Callback {
        fun onShowProfile(parseUserId: String)
        fun onFollow(profile: UserProfileResult)
        fun onShowGifts(networkUserId: String, socialNetwork: String, firstName: String?)
        fun onDisplaySelected(display: GuestDisplay)
    }

    @ViewModel
    @Inject
    lateinit var viewModel: GuestMenuViewModel

    /**
     * When no callback is set the result is dropped, but the sheet still dismisses.
     */
    var callback: Callback? = null

    override fun createInjector() = SnsInjector<GuestMenuBottomSheetFragment> {
        // Injection goes through the guest menu subcomponent of the fragment component.
        fragmentComponent().guestMenuComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_broadcast_guest_menu_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title
        val guestMenuHeader = view.findViewById<TextView>(R.id.guest_menu_header)!!
        // The header is shown only when a user name was passed; otherwise it keeps its layout
        // state.
        arguments?.get(ARGS_DATA)?.let {
            (it as GuestMenuArgs).userName?.let { name ->
                guestMenuHeader.setVisible(true)
                guestMenuHeader.text = name
            }
        }

        // Menu Items
        val menuView = view.findViewById<GuestMenuView>(R.id.guest_menu_view)!!
        // Returning true consumes the click, so nothing else handles the item.
        menuView.listener = MenuItem.OnMenuItemClickListener {
            viewModel.selectItem(it.itemId)
            true
        }

        // The menu is rebuilt from the resource on each emission and reordered by the emitted item
        // ids.
        viewModel.menuItems.observe { menuIds ->
            val menu = SnsMenu(requireContext(), R.menu.sns_guest_menu)
            menu.reorder(menuIds)
            menuView.setMenu(menu)
        }

        // Follow Result
        viewModel.followedResult.observe {
            // Passes the follow result on to the host.
            callback?.onFollow(it)
            dismiss()
        }

        // Show Profile Result
        viewModel.profileResult.observe {
            // The host opens the profile by its parse user id.
            callback?.onShowProfile(it.parseUserId)
            dismiss()
        }

        // Show Gifts Result
        viewModel.giftsResult.observe {
            // The host gets the ids the gift screen needs plus the user's first name.
            callback?.onShowGifts(it.networkUserId, it.socialNetworkName, it.userDetails.firstName)
            dismiss()
        }

        // Update Display Result
        viewModel.displayChanges.observe { display ->
            callback?.onDisplaySelected(display)
            dismiss()
        }
    }

    companion object {
        /**
         * Key shared with GuestMenu.Module, which reads the args back.
         */
        internal const val ARGS_DATA = "args_data"

        @JvmStatic
        fun newInstance(data: GuestMenuArgs): GuestMenuBottomSheetFragment {
            return GuestMenuBottomSheetFragment()
                .apply {
                    // The args are stored under ARGS_DATA for the module and the header.
                    arguments = bundleOf(ARGS_DATA to data)
                }
        }

        @JvmStatic
        fun showIfAbsent(fm: FragmentManager, tag: String, data: GuestMenuArgs) {
            // Adds the sheet only when no fragment with this tag is already attached.
            if (fm.findFragmentByTag(tag) == null) {
                fm.beginTransaction()
                    .add(newInstance(data), tag)
                    .commit()
            }
        }
    }
}
