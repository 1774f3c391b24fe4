/*
 * Shows a bottom sheet where a broadcaster manages video guests, with the current guests and
 * pending guest requests in one list. onViewCreated binds the header views and builds two adapters
 * joined by a MergeAdapter. It then asks the view model to load requests and observes its streams.
 * Each (active, pending) pair from activeGuestDiffPairs flows through updateGuestLists into
 * updateViewState, which sets which headers, buttons and empty or error states are visible.
 * Confirmations open through the navigator, and their outcomes come back in onActivityResult keyed
 * by request ids. kickUserName and muteAllEnabled carry state between a click or observer and the
 * later step that reads it.
 */
package io.wondrous.sns.broadcast.guest.request

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.Views
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.guest.GuestViewModel
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigator
import io.wondrous.sns.broadcast.guest.parseStreamClientId
import io.wondrous.sns.broadcast.guest.request.adapter.GuestActiveAdapter
import io.wondrous.sns.broadcast.guest.request.adapter.GuestPendingAdapter
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.exception.SnsBannedException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.UserValidationException
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.ModalBottomSheetFragment
import io.wondrous.sns.ui.ChatMessagesFragment
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import app.ui.res.ViewUtils
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter

/**
 * The lateinit view and adapter fields are assigned only in onViewCreated, so onDestroyView, the
 * observers and the click handlers all depend on that method having run first.
 */
@Suppress("TooManyFunctions")
class GuestRequestsFragment : ModalBottomSheetFragment<GuestRequestsFragment>() {

    companion object {
        private const val DIALOG_TAG = "GuestRequestsFragment"

        @JvmStatic
        fun newInstance(): GuestRequestsFragment = GuestRequestsFragment()

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // Checking the tag first means a second call to show does nothing while a sheet with
            // DIALOG_TAG is still registered with the manager.
            if (fragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
                newInstance().show(fragmentManager, DIALOG_TAG)
            }
        }

        @JvmStatic
        fun dismiss(manager: FragmentManager) {
            // Uses the same tag as show, so it finds the instance that show added.
            FragmentUtils.dismissFragment(manager, DIALOG_TAG)
        }
    }

    @field:[Inject ViewModel]
    lateinit var viewModel: GuestViewModel

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var miniProfileManager: MiniProfileViewManager

    @Inject
    lateinit var navigator: GuestNavigator

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    private lateinit var recyclerView: RecyclerView
    private lateinit var multiStateView: SnsMultiStateView
    private lateinit var requestsOnlyListHeader: View
    private lateinit var requestsOnlyTitleView: TextView
    private lateinit var requestsOnlyRemoveAllBtn: View
    private lateinit var activeGuestsListHeader: View
    private lateinit var activeGuestsRemoveAllBtn: View
    private lateinit var activeGuestsMuteAllBtn: View
    private lateinit var activeGuestsMuteAllText: TextView
    private lateinit var pendingGuestsListHeader: View
    private lateinit var pendingGuestsRemoveAllBtn: View
    private lateinit var mergeAdapter: MergeAdapter
    private lateinit var pendingGuestsAdapter: GuestPendingAdapter
    private lateinit var activeGuestsAdapter: GuestActiveAdapter
    /**
     * Kept as a field, not a local, so removeDataObserver can later detach guestsObserver from
     * this same LiveData instance.
     */
    private lateinit var activeAndPendingGuestsListData: LiveData<Pair<List<SnsVideoGuestBroadcast>, List<SnsVideoGuestBroadcast>>>
    /**
     * Holds the objectId of the viewer whose remove button was clicked, not a display name. It
     * stays null until such a click, and onActivityResult only terminates a guest when it is
     * non-null.
     */
    private var kickUserName: String? = null
    /**
     * Written by the isGuestMuteEnabled observer and read by updateMuteAllButton. Until the first
     * emission arrives, mute-all stays hidden.
     */
    private var muteAllEnabled: Boolean = false

    /**
     * Inflated with no parent on first access, which happens in setupAdapters when the view is
     * added to the merge adapter after the pending list.
     */
    private val pendingGuestsListEmptyView by lazy {
        LayoutInflater.from(context).inflate(R.layout.sns_guest_requests_dialog_empty, null)
    }

    /**
     * Held as a field so the exact instance can be passed to removeObserver. The pair is
     * destructured as (active, pending) in that order.
     */
    private val guestsObserver = Observer<Pair<List<SnsVideoGuestBroadcast>, List<SnsVideoGuestBroadcast>>> { (activeGuests, pendingGuests) ->
        updateGuestLists(activeGuests, pendingGuests)
    }

    override fun getHeightRatio() = 0.8f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull refresh is disabled. The action buttons set in handleError and updateViewState call
        // refresh(), and this listener turns that into a new loadGuestRequests call.
        multiStateView = view.findViewById<SnsMultiStateView>(R.id.sns_guest_requests_multi_state_view)!!
        multiStateView.apply {
            setRefreshEnabled(false)
            setNestedScrollEnabled(false)
            setOnRefreshListener {
                viewModel.loadGuestRequests()
            }
        }
        recyclerView = view.findViewById<RecyclerView>(R.id.sns_guest_requests_rv)!!

        // The requests-only header is part of the inflated layout. The active and pending headers
        // are inflated separately and live inside the list. All three reuse the same child ids, so
        // each lookup is scoped to its own header view.
        requestsOnlyListHeader = view.findViewById<View>(R.id.sns_guest_requests_header)!!
        requestsOnlyTitleView = requestsOnlyListHeader.findViewById<TextView>(R.id.sns_guest_requests_dialog_header)!!
        requestsOnlyRemoveAllBtn = requestsOnlyListHeader.findViewById<View>(R.id.sns_guest_requests_remove_all_btn)!!
        activeGuestsListHeader = createHeaderView(R.string.sns_guest_requests_current_guests_header)
        activeGuestsRemoveAllBtn = activeGuestsListHeader.findViewById<View>(R.id.sns_guest_requests_remove_all_btn)!!
        activeGuestsMuteAllBtn = activeGuestsListHeader.findViewById<View>(R.id.sns_guest_requests_mute_all_btn)!!
        activeGuestsMuteAllText = activeGuestsListHeader.findViewById<TextView>(R.id.sns_guest_requests_mute_all_text)!!
        pendingGuestsListHeader = createHeaderView(R.string.sns_guest_requests_pending_header)
        pendingGuestsRemoveAllBtn = pendingGuestsListHeader.findViewById<View>(R.id.sns_guest_requests_remove_all_btn)!!

        ViewUtils.setClickListener(activeGuestsMuteAllBtn, View.OnClickListener { viewModel.updateGuestMuteStatus() })
        // The dialog receives the active adapter's current item count at click time. A confirmed
        // result returns through sns_multi_guest_remove_active_guests_dialog in onActivityResult.
        ViewUtils.setClickListener(activeGuestsRemoveAllBtn, View.OnClickListener { navigator.showRemoveActiveGuestsDialog(this, activeGuestsAdapter.itemCount) })
        // Both remove-all buttons for pending requests call the same view-model method. Only the
        // header they sit in differs.
        ViewUtils.setClickListener(pendingGuestsRemoveAllBtn, View.OnClickListener { viewModel.removePendingGuests() })

        requestsOnlyTitleView.text = getString(R.string.sns_guest_requests)
        ViewUtils.setClickListener(requestsOnlyRemoveAllBtn, View.OnClickListener { viewModel.removePendingGuests() })

        // Must run after both headers are created, because setupAdapters adds them to the merge
        // adapter.
        setupAdapters()

        viewModel.loadGuestRequests()

        // Shows the loading state whenever the view model signals a refresh of guest requests.
        viewModel.guestRequestsRefresh.observe { multiStateView.showLoading() }

        viewModel.guestRequestErrorStream.observe { handleError(it) }

        // The string payload of this result picks between dismissing and reloading; see
        // handleRefreshResult.
        viewModel.removeGuestsResult.observe { result ->
            handleRefreshResult(result)
        }

        viewModel.broadcastAndViewerIds.observe { (broadcastId, viewerId) ->
            showMiniProfile(broadcastId, viewerId)
        }

        activeAndPendingGuestsListData = LiveDataUtils.toLiveDataStream(viewModel.activeGuestDiffPairs)
        activeAndPendingGuestsListData.observe(viewLifecycleOwner, guestsObserver)

        // Only the first component of the emitted value is used, as the stream client id of the
        // active guest to drop from the list.
        viewModel.guestMuteUpdated.observe { (streamId) -> removeActiveGuest(streamId) }

        // The field is updated before updateMuteAllButton runs, because that method reads
        // muteAllEnabled rather than this parameter.
        viewModel.isGuestMuteEnabled.observe { isMuteEnabled ->
            muteAllEnabled = isMuteEnabled
            activeGuestsAdapter.muteVisible = muteAllEnabled
            updateMuteAllButton(activeGuestsAdapter.getItems())
        }
        viewModel.guestViewerVipBadgeEnabled.observe { isVipEnabled ->
            activeGuestsAdapter.showBadge = isVipEnabled
            pendingGuestsAdapter.showBadge = isVipEnabled
        }
        viewModel.showLocation
            .observe { isLocationEnabled ->
                activeGuestsAdapter.showLocation = isLocationEnabled
                pendingGuestsAdapter.showLocation = isLocationEnabled
            }

        viewModel.addGuestConfirmAction
            .observe {
                handleGuestAction(it)
            }

        viewModel.guestActionResult
            .observe {
                // A failure goes to handleError along with the guest's name, which the
                // not-available modal receives. A result without a throwable closes the sheet.
                it.throwable?.let { throwable -> handleError(throwable, it.guestName) } ?: dismiss()
            }
    }

    /**
     * Inflated with no parent because MergeAdapter hosts it as a list item, not a child of a
     * layout.
     */
    private fun createHeaderView(@StringRes headerRes: Int) =
        LayoutInflater.from(context).inflate(R.layout.sns_guest_requests_dialog_list_header, null).apply {
            findViewById<TextView>(R.id.sns_guest_requests_dialog_header)!!.setText(headerRes)
        }

    private fun handleError(throwable: Throwable, userName: String? = null) {
        // Banned, unavailable and connection errors keep the sheet open with a retry button. Any
        // other error goes to the navigator and then dismiss() is called.
        when (throwable) {
            is UserValidationException -> {
                // Unlike the other branches, this neither dismisses nor changes the multi-state
                // view. onActivityResult reloads requests for the
                // sns_request_guest_is_not_available code.
                navigator.showGuestNotAvailableModal(this, userName)
            }
            is SnsBannedException, is TemporarilyUnavailableException -> {
                multiStateView.showErrorGeneric()
                multiStateView.setActionBtnOnClickListener { multiStateView.refresh() }
            }
            is ConnectionFailedException -> {
                multiStateView.showErrorNetwork()
                multiStateView.setActionBtnOnClickListener { multiStateView.refresh() }
            }
            else -> {
                navigator.showGuestError(this, throwable)
                dismiss()
            }
        }
    }

    /**
     * Only the replace confirmation and the multi-guest add are handled. Every other action type
     * is ignored.
     */
    private fun handleGuestAction(guestAction: GuestSelectedAction.AddGuestConfirmAction) {
        when (guestAction.type) {
            ActionType.REPLACE_CONFIRMATION -> {
                navigator.showReplaceGuestConfirmationDialog(this, guestAction.currentGuestName, guestAction.newGuestName)
            }
            ActionType.MULTI_GUEST_ADD_GUEST ->
                navigator.showMultiGuestAddGuestFragment(childFragmentManager, guestAction.newGuestName)
            else -> {
            }
        }
    }

    private fun setupAdapters() {
        // A row click in either adapter asks the view model to subscribe to that viewer. Mute and
        // remove exist only for active guests, and add exists only for pending ones.
        activeGuestsAdapter =
            GuestActiveAdapter(imageLoader, object : GuestActiveAdapter.OnItemClickListener {
                override fun onItemClicked(viewerObjectId: String) {
                    viewModel.subscribeToGuestViewer(viewerObjectId)
                }

                override fun onMuteBtnClicked(item: SnsVideoGuestBroadcast) {
                    viewModel.toggleMute(item)
                }

                override fun onRemoveBtnClicked(item: SnsVideoGuestBroadcast) {
                    // Recorded before the dialog opens so onActivityResult can tell which viewer
                    // to terminate once the confirmation returns.
                    kickUserName = item.videoViewer.objectId
                    navigator.showRemoveActiveGuestDialog(
                        requireContext(),
                        childFragmentManager,
                        item.videoViewer.userDetails.fullName
                    )
                }
            })
        pendingGuestsAdapter =
            GuestPendingAdapter(imageLoader, object : GuestPendingAdapter.OnItemClickListener {
                override fun onItemClicked(viewerObjectId: String) {
                    viewModel.subscribeToGuestViewer(viewerObjectId)
                }

                override fun onAddBtnClicked(item: SnsVideoGuestBroadcast) {
                    viewModel.selectGuest(item)
                }
            })

        // The list order is fixed as: active header, active guests, pending header, pending
        // guests, then the empty view. updateViewState later toggles these views through
        // setViewVisible instead of removing them.
        mergeAdapter = MergeAdapter().apply {
            addView(activeGuestsListHeader, 1)
            addAdapter(activeGuestsAdapter)
            addView(pendingGuestsListHeader, 2)
            addAdapter(pendingGuestsAdapter)
            addView(pendingGuestsListEmptyView, 3)
        }

        recyclerView.adapter = mergeAdapter
    }

    /**
     * Finds the first active guest whose parsed stream client id equals guestUid. For example,
     * stream ids [5, 7] with guestUid 7 give index 1. That item is removed, one guest remains, and
     * mute-all is hidden.
     */
    private fun removeActiveGuest(guestUid: Int) {
        val indexToRemove = activeGuestsAdapter.getItems().indexOfFirst {
            val streamId = it.parseStreamClientId()
            (streamId == guestUid)
        }
        // indexOfFirst returns -1 when nothing matches, which equals NO_POSITION. In that case
        // nothing is removed, but the mute-all button is still recomputed.
        if (indexToRemove != RecyclerView.NO_POSITION) {
            activeGuestsAdapter.removeItem(indexToRemove)
        }
        updateMuteAllButton(activeGuestsAdapter.getItems())
    }

    private fun handleRefreshResult(result: Result<String>) {
        // "active" calls dismiss(), "pending" reloads requests, and any other string is ignored. Null
        // data means the call failed and result.error is handled.
        result.data?.let {
            when (it) {
                "active" -> {
                    dismiss()
                }
                "pending" -> {
                    viewModel.loadGuestRequests()
                }
            }
        } ?: run {
            handleError(result.error)
        }
    }

    /**
     * Try and show mini profile, but a manager checks that we dont show a new one if one exists.
     */
    private fun showMiniProfile(
        broadcastId: String,
        viewerObjectId: String
    ) {
        // streamerId is the objectId of the participant returned by the first ChatMessagesFragment
        // in the activity's fragment manager, or null when it has no participant for this viewer.
        if (!miniProfileManager.exists(requireActivity())) {
            val streamerId = (FragmentUtils.getFragmentsByType(
                requireActivity().supportFragmentManager,
                ChatMessagesFragment::class.java
            )[0] as ChatMessagesFragment).getParticipant(viewerObjectId)?.objectId
            miniProfileManager.create(
                viewerObjectId,
                null,
                broadcastId,
                streamerId,
                true,
                false,
                false,
                false,
                null,
                null,
                false,
                false,
                null
            ).show(requireActivity())
        }
    }

    override fun createInjector(): SnsInjector<GuestRequestsFragment> = object : SnsInjector<GuestRequestsFragment> {
        override fun inject(it: GuestRequestsFragment) {
            // Injects the enclosing fragment through the guest request component. The it parameter
            // is not used.
            fragmentComponent().guestRequestComponent()
                .inject(this@GuestRequestsFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_guest_requests, container, false)
    }

    @SuppressLint("InlinedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Clears the dim behind the dialog so the content below stays undimmed, and requests a
        // translucent status bar.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        return dialog
    }

    override fun onDestroyView() {
        // Both adapters are released before super.onDestroyView runs.
        pendingGuestsAdapter.onDestroy()
        activeGuestsAdapter.onDestroy()
        super.onDestroyView()
    }

    private fun removeDataObserver() {
        // Called just before removeActiveGuests, so list emissions during the removal no longer
        // reach the adapters. Nothing in this class adds the observer back.
        activeAndPendingGuestsListData.removeObserver(guestsObserver)
    }

    private fun updateGuestLists(activeGuests: List<SnsVideoGuestBroadcast>, pendingGuests: List<SnsVideoGuestBroadcast>) {
        activeGuestsAdapter.submitList(activeGuests)
        pendingGuestsAdapter.submitList(pendingGuests)
        // The adapters are given their new lists before visibility is recomputed from the same
        // lists.
        updateViewState(activeGuests, pendingGuests)
    }

    /**
     * With 0 active and 0 pending guests, the empty state shows. With 0 active and 2 pending, the
     * requests-only header and both pending remove-all buttons show. With 3 active and 0 pending,
     * the requests-only header is hidden, both list headers and the empty view show, and the
     * active remove-all button shows because 3 > 1.
     */
    private fun updateViewState(
        activeGuests: List<SnsVideoGuestBroadcast>,
        pendingGuests: List<SnsVideoGuestBroadcast>
    ) {
        val activeGuestsSize = activeGuests.size
        val pendingGuestsSize = pendingGuests.size
        val hasActiveGuests = activeGuestsSize > 0
        val hasGuestRequests = pendingGuestsSize > 0

        if (appSpecifics.isDebugging()) {
            Log.i(DIALOG_TAG, "Ui updated activeGuestsSize = $activeGuestsSize guestRequestsSize = $pendingGuestsSize")
        }

        // Here both pending remove-all buttons are hidden, and the action button refreshes the
        // requests.
        if (!hasActiveGuests && !hasGuestRequests) {
            requestsOnlyListHeader.visibility = View.VISIBLE
            Views.setVisibilityFromBoolean(
                false,
                pendingGuestsRemoveAllBtn,
                requestsOnlyRemoveAllBtn
            )
            multiStateView.showEmptyGeneric()
            multiStateView.setActionBtnOnClickListener { multiStateView.refresh() }
        } else {
            multiStateView.showContent()

            requestsOnlyListHeader.setVisible(!hasActiveGuests)
            mergeAdapter.setViewVisible(activeGuestsListHeader, hasActiveGuests)
            // The pending header follows hasActiveGuests, not hasGuestRequests. With no active
            // guests, the requests-only header takes its place.
            mergeAdapter.setViewVisible(pendingGuestsListHeader, hasActiveGuests)
            mergeAdapter.setViewVisible(pendingGuestsListEmptyView, !hasGuestRequests)

            pendingGuestsRemoveAllBtn.setVisible(hasGuestRequests)
            requestsOnlyRemoveAllBtn.setVisible(hasGuestRequests)

            // Remove-all for active guests appears only with two or more guests. A single guest
            // has its own remove button.
            activeGuestsRemoveAllBtn.setVisible(activeGuestsSize > 1)
            updateMuteAllButton(activeGuests)
        }
    }

    /**
     * Mute-all shows only when muting is enabled and there are at least two active guests. The
     * label reads unmute all when every guest is muted, otherwise mute all. For example, guests
     * muted [true, false] give mute all.
     */
    private fun updateMuteAllButton(activeGuests: List<SnsVideoGuestBroadcast>) {
        val shouldShowMuteAll = muteAllEnabled && activeGuests.size > 1
        activeGuestsMuteAllBtn.setVisible(shouldShowMuteAll)
        if (shouldShowMuteAll) {
            val firstUnmutedGuest = activeGuests.firstOrNull { !it.isMuted }
            if (firstUnmutedGuest == null) {
                activeGuestsMuteAllText.setText(R.string.sns_guest_requests_unmute_all)
            } else {
                activeGuestsMuteAllText.setText(R.string.sns_guest_requests_mute_all)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Asks the view model to refresh the broadcast's guest state on every dismissal, before
        // the dialog's own teardown.
        viewModel.refreshGuestBroadcastState()
        super.onDismiss(dialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request codes are resource ids. Codes not listed here go to the superclass.
        when (requestCode) {
            R.id.sns_request_replace_my_guest -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.emitActiveGuestSelected()
                }
            }
            R.id.sns_request_kick_my_guest -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Without a recorded viewer, a confirmed kick does nothing and the sheet stays
                    // open.
                    kickUserName?.let {
                        viewModel.terminateGuestByViewer(it)
                        dismiss()
                    }
                }
            }
            R.id.sns_multi_guest_remove_active_guests_dialog -> {
                if (resultCode == Activity.RESULT_OK) {
                    removeDataObserver()
                    viewModel.removeActiveGuests()
                }
            }
            // Requests are reloaded whatever the result code is.
            R.id.sns_request_guest_is_not_available -> viewModel.loadGuestRequests()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
