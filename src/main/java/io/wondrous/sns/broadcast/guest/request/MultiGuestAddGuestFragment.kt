/*
 * Shows a bottom-sheet dialog where a host can add a requesting guest while spots remain, or
 * replace one of the active guests listed below. Every action runs through the activity-scoped
 * GuestViewModel, which is injected by the guest request subcomponent. The view is inflated first,
 * then onViewCreated builds the adapter and starts the observers. The observers keep the guest
 * list, the spots-left row and the location display current, and open a mini profile when
 * broadcast and viewer ids arrive. onDestroyView releases the adapter. The companion's show opens
 * at most one sheet per fragment manager, tagged by TAG.
 */
package io.wondrous.sns.broadcast.guest.request

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.Views
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsImageLoader
import app.ui.res.ViewUtils
import io.wondrous.sns.broadcast.guest.GuestViewModel
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigator
import io.wondrous.sns.broadcast.guest.request.adapter.GuestReplaceAdapter
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.ModalBottomSheetFragment
import io.wondrous.sns.ui.ChatMessagesFragment
import io.wondrous.sns.util.MiniProfileViewManager
import javax.inject.Inject
import com.aa.swipe.R

class MultiGuestAddGuestFragment : ModalBottomSheetFragment<MultiGuestAddGuestFragment>() {

    @ViewModel @Inject
    lateinit var viewModel: GuestViewModel

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var miniProfileManager: MiniProfileViewManager

    @Inject
    lateinit var guestNavigator: GuestNavigator

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: GuestReplaceAdapter

    /**
     * This ratio is passed to the base bottom sheet for sizing.
     */
    override fun getHeightRatio(): Float {
        return 0.8f
    }

    /**
     * Releases the adapter before the view is torn down. The adapter is only created in
     * onViewCreated, so this depends on that method having run.
     */
    override fun onDestroyView() {
        adapter.onDestroy()
        super.onDestroyView()
    }

    /**
     * Injection goes through the guest request subcomponent, which supplies the shared view model
     * and a new navigator.
     */
    override fun createInjector() = SnsInjector<MultiGuestAddGuestFragment> {
        fragmentComponent().guestRequestComponent().inject(this@MultiGuestAddGuestFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_multi_guest_add_guest_fragment, container, false)
    }

    /**
     * Replace dismisses the sheet before it emits the chosen guest's stream uid. An item tap only
     * subscribes to that viewer; the mini profile itself opens later from the
     * broadcastAndViewerIds observer.
     */
    private fun setupAdapter() {
        adapter = GuestReplaceAdapter(imageLoader, object : GuestReplaceAdapter.OnItemClickListener {
            override fun onReplaceBtnClicked(guestStreamUid: Int) {
                dismiss()
                viewModel.emitActiveGuestSelected(guestStreamUid)
            }

            override fun onItemClicked(viewerObjectId: String) {
                viewModel.subscribeToGuestViewer(viewerObjectId)
            }
        })
        recyclerView.adapter = adapter
    }

    private fun showMiniProfile(broadcastId: String, viewerObjectId: String) {
        // Does nothing if a mini profile already exists in the child fragment manager, so repeated
        // emissions don't stack profiles.
        if (!miniProfileManager.exists(childFragmentManager)) {
            // The participant object id comes from the first ChatMessagesFragment on the activity.
            // It is null when the chat has no matching participant.
            val chatFragment = FragmentUtils.getFragments(requireActivity().supportFragmentManager, ChatMessagesFragment::class.java)[0]
            miniProfileManager.create(
                    viewerObjectId,
                    null,
                    broadcastId,
                    chatFragment.getParticipant(viewerObjectId)?.objectId,
                    true,
                    false,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null
            ).show(childFragmentManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userName = arguments?.getString(ARG_USER_NAME)
        val addGuestMessage: TextView = view.findViewById<TextView>(R.id.sns_multi_guest_add_guest_message)!!
        // A null or empty name falls back to the message without a name.
        addGuestMessage.text = if (userName.isNullOrEmpty()) {
            getString(R.string.sns_multi_guest_add_guest_page_message_no_username)
        } else {
            getString(R.string.sns_multi_guest_add_guest_page_message, userName)
        }

        ViewUtils.setOnClickListener(view.findViewById<View>(R.id.sns_multi_guest_back_btn)) {
            dismiss()
        }

        // Dismisses the sheet first, then asks the view model to accept the guest.
        ViewUtils.setOnClickListener(view.findViewById<View>(R.id.sns_multi_guest_add_btn)) {
            dismiss()
            viewModel.acceptMultiGuest()
        }

        val addGuestLayout: View = view.findViewById<View>(R.id.sns_multi_guest_add_guest_item)!!
        val spotsLeftTextView: TextView = view.findViewById<TextView>(R.id.sns_multi_guest_spots_left_view)!!
        recyclerView = view.findViewById<RecyclerView>(R.id.sns_multi_guest_replace_rv)!!

        setupAdapter()

        // The replace list always shows the active guests, whether or not any spots remain.
        viewModel.activeGuests.observe {
            adapter.submitList(it)
        }

        viewModel.remainingGuestSpotsCount.observe {
            // For example, a count of 2 sets the plural text for 2 and shows the add row. A count
            // of 0 hides the row and leaves the old text unchanged.
            val hasRemainingSpots = it > 0
            if (hasRemainingSpots) {
                spotsLeftTextView.text = resources.getQuantityString(R.plurals.sns_multi_guest_spots_left, it, it)
            }
            Views.setVisibilityFromBoolean(hasRemainingSpots, addGuestLayout)
        }

        viewModel.broadcastAndViewerIds.observe {
            showMiniProfile(it.first, it.second)
        }

        // Forwards the location setting to the adapter each time it changes.
        viewModel.showLocation.observe {
            adapter.showLocation = it
        }
    }

    override fun getTheme(): Int {
        return R.style.Sns_GuestRequests_AddGuestDialogStyle
    }

    @SuppressLint("InlinedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turns off the background dim and makes the status bar translucent for this dialog. If
        // the window is null, this step is skipped.
        dialog.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        return dialog
    }

    companion object {

        private const val TAG = "MultiGuestAddGuestFragment"
        /**
         * Resolves to "MultiGuestAddGuestFragment:args:userName".
         */
        private const val ARG_USER_NAME = "$TAG:args:userName"

        fun newInstance(userName: String?) = MultiGuestAddGuestFragment().apply {
            arguments = BundleBuilder.of(ARG_USER_NAME, userName)
        }

        fun show(fragmentManager: FragmentManager, userName: String?) {
            // Because the sheet only opens when no fragment with this tag exists, repeated calls
            // don't open a second one.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(userName).show(fragmentManager, TAG)
            }
        }
    }
}
