/*
 * Shows a paged list of past broadcasts inside a multi-state container and sends taps on its rows
 * to detail dialogs, mini profiles and the go-live flow. Data comes from two view models. The
 * injected StreamHistoryViewModel supplies the paging list, content states and profile events.
 * FeedViewModel supplies broadcast permission, cooldown, photo, connection and roadblock events.
 * Observers for all of these are registered in onViewCreated; the dialogs they open report back
 * through onActivityResult, where the request code picks the FeedViewModel callback. The
 * refreshRequested flag links the pull-to-refresh listener to the next LOADING state.
 */
package io.wondrous.sns.streamhistory.history

import android.app.Activity
import android.content.Intent
import com.meetme.util.androidx.lifecycle.observeObservable
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.android.bindFragmentId
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.sns.features.SnsFeatures
import com.selvetor.sns.features.isProfileRoadblockOn

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsHistoryTopGifter
import io.wondrous.sns.data.model.SnsStreamHistoryData
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.FeedViewModel
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel
import io.wondrous.sns.profile.roadblock.SnsProfileRoadblockDialogFragment
import io.wondrous.sns.streamhistory.newfans.StreamNewFansFragment
import io.wondrous.sns.streamhistory.topgifters.StreamNoDiamondsFragment
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersFragment
import io.wondrous.sns.streamhistory.viewers.StreamViewersFragment
import io.wondrous.sns.theme.resolveColor
import io.wondrous.sns.ui.PageLoadRetryViewHelper
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.navigation.NavigationController

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import util.StringUtils

import dialogs.UnTarget

import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter

/**
 * Dependencies are filled by the injector from createInjector, and the options menu is enabled in
 * onCreate.
 */
class StreamHistoryFragment : SnsDaggerFragment<StreamHistoryFragment>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var miniProfileManager: MiniProfileViewManager

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var navFactory: NavigationController.Factory

    @Inject
    lateinit var snsFeatures: SnsFeatures

    /**
     * Main source of history data: paging list, full-screen content states, paging footer states
     * and profile events.
     */
    @Inject
    @ViewModel
    internal lateinit var viewModel: StreamHistoryViewModel

    /**
     * Created lazily through the injected factory, so its first access must come after injection;
     * the first access is in onViewCreated.
     */
    private val feedViewModel: FeedViewModel by viewModels { viewModelFactory }
    /**
     * Built on first use and bound to this fragment.
     */
    private val navigator by lazy { navFactory.create(this) }

    private val stateView: SnsMultiStateView by bindFragmentId(R.id.sns_stream_history_state_view)
    private val recyclerView: RecyclerView by bindFragmentId(R.id.sns_stream_history_recycler_view)

    /**
     * Set by the pull-to-refresh listener and cleared by the next LOADING state, so a user refresh
     * only hides the retry footer instead of swapping the list for the full-screen loading view.
     */
    private var refreshRequested = false
    private lateinit var adapter: StreamHistoryAdapter
    private lateinit var mergeAdapter: MergeAdapter
    private lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper

    private val profileRoadblockTriggerViewModel: ProfileRoadblockTriggerViewModel by viewModels { viewModelFactory }

    /**
     * The info item opens the dialog, but the call still falls through to super, and its return
     * value is what gets returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_stream_history_info) {
            showInfoDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Row clicks are routed through the two listener objects. The history adapter is wrapped in a
     * MergeAdapter so PageLoadRetryViewHelper can add loading or retry rows after the history
     * items.
     */
    private fun initRecyclerView() {
        adapter = StreamHistoryAdapter(
            topGifterClickListener = object : StreamHistoryAdapter.OnTopGifterClickListener {
                override fun onMoreClick(item: SnsStreamHistoryData) {
                    openTopGifters(item)
                }

                override fun onTopGifterClick(item: SnsHistoryTopGifter) {
                    viewModel.showProfile(item)
                }
            },
            itemsClickListener = object : StreamHistoryAdapter.OnItemsClickListener {
                override fun onNewFansClicked(item: SnsStreamHistoryData) {
                    StreamNewFansFragment.show(this@StreamHistoryFragment, item.broadcastId)
                }

                override fun onViewersClicked(item: SnsStreamHistoryData) {
                    StreamViewersFragment.show(this@StreamHistoryFragment, item.broadcastId)
                }

                override fun onDiamondsClicked(item: SnsStreamHistoryData) {
                    // A broadcast with at least one diamond opens the top-gifters list, the same
                    // as "more"; zero (or a negative count) shows the no-diamonds explanation
                    // instead.
                    if (item.diamondsCount > 0) {
                        openTopGifters(item)
                    } else {
                        StreamNoDiamondsFragment.show(this@StreamHistoryFragment)
                    }
                }
            }
        )
        mergeAdapter = MergeAdapter().apply {
            addAdapter(adapter)
        }
        val context = requireContext()
        // The retry row's callback asks the view model to load the failed page again.
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(context, mergeAdapter) {
            viewModel.retry()
        }
        recyclerView.adapter = mergeAdapter
        // Bound to the view lifecycle, so list updates stop once the view is destroyed.
        viewModel.pagingData.observeObservable(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is set before refresh() so that the LOADING state caused by this refresh is
        // recognised as user-initiated.
        stateView.setOnRefreshListener {
            refreshRequested = true
            viewModel.refresh()
        }
        // Drives the full-screen state view; contentStates below drives only the paging footer.
        viewModel.contentStateLiveData.observe(viewLifecycleOwner, Observer { contentState ->
            showContentState(contentState)
        })
        viewModel.startBroadcasting.observe {
            feedViewModel.reload()
        }

        viewModel.contentStates.observeObservable(viewLifecycleOwner) {
            pageLoadRetryViewHelper.updateForContentState(it)
        }

        viewModel.profileEvents.observe(viewLifecycleOwner, Observer { event ->
            openMiniProfile(event)
        })

        // Unlike profileEvents, these open the mini profile only when the host app cannot say hi
        // to the user.
        viewModel.hostAppEvents.observe(viewLifecycleOwner, Observer { event ->
            showMiniProfileIfAllowed(event)
        })

        feedViewModel.broadcastPermissionsChanged.observe(viewLifecycleOwner, Observer {
            onBroadcastPermissionsChanged()
        })
        feedViewModel.connectionAlertRequested.observe(viewLifecycleOwner, Observer {
            showConnectionAlert()
        })
        // Each permissions emission opens the content-guidelines screen with that emission's
        // guidelines and terms URLs.
        feedViewModel.broadcastPermissions.observe(viewLifecycleOwner, Observer { permissions ->
            startActivity(appSpecifics.createContentGuidelinesIntent(requireContext(), permissions.guidelinesUrl, permissions.termsOfServicesUrl))
        })
        feedViewModel.cooldownChanges.observe(viewLifecycleOwner, Observer {
            showCooldownDialog(it)
        })
        feedViewModel.startBroadcastRequested.observe(viewLifecycleOwner, Observer {
            navigator.startBroadcasting()
        })
        feedViewModel.photoRequiredRequested.observe(viewLifecycleOwner, Observer {
            showPhotoRequiredDialog()
        })
        feedViewModel.roadblockRequested.observe(viewLifecycleOwner, Observer {
            openProfileRoadblock("startBroadcast")
        })

        // The trigger name must match the one passed to openProfileRoadblock above; its emissions
        // set the feed's refreshing state while the roadblock runs.
        if (snsFeatures.isProfileRoadblockOn) {
            profileRoadblockTriggerViewModel.observeTrigger("startBroadcast").observe {
                feedViewModel.setRefreshing(it)
            }
        }

        // Runs last; it creates pageLoadRetryViewHelper, which the contentStates observer and
        // showLoadingState read.
        initRecyclerView()
    }

    /**
     * getContentIfNotHandled returns null once the event has been consumed, so a re-delivered
     * event does not open the profile again.
     */
    private fun openMiniProfile(event: LiveDataEvent<out SnsUserDetails>) {
        event.getContentIfNotHandled()?.let {
            navigator.navigateToMiniProfile(miniProfileManager, this, it, false)
        }
    }

    private fun openTopGifters(item: SnsStreamHistoryData) {
        StreamTopGiftersFragment.show(this, item.broadcastId)
    }

    private fun onBroadcastPermissionsChanged() {
        showBroadcastPermissionsDialog()
    }

    /**
     * The tag lookup stops a second alert from stacking on one already shown. Whatever the user
     * picks reaches onActivityResult and is passed on to feedViewModel.onConnectionAlertResult.
     */
    private fun showConnectionAlert() {
        val fragmentManager = childFragmentManager
        if (fragmentManager.findFragmentByTag("connectionAlert") == null) {
            SimpleDialogFragment.Builder()
                .setMessageResId(R.string.sns_broadcast_connection_msg)
                .setNegativeButtonResId(R.string.cancel)
                .setPositiveButtonResId(R.string.btn_continue)
                .showWithRequestCode(fragmentManager, "connectionAlert", R.id.sns_request_connectionAlert_broadcaster)
        }
    }

    /**
     * Reading the content here consumes the event, and openMiniProfile reads it again through
     * getContentIfNotHandled, so it receives event.reset() instead of the already-read event.
     */
    private fun showMiniProfileIfAllowed(event: LiveDataEvent<out SnsUserDetails>) {
        event.getContentIfNotHandled()?.let {
            if (!appSpecifics.canSayHi(requireContext(), it)) {
                openMiniProfile(event.reset())
            }
        }
    }

    /**
     * Shown on the fragment manager this fragment belongs to, not on childFragmentManager.
     */
    private fun showInfoDialog() {
        SimpleDialogFragment.Builder()
            .setTitleResId(R.string.sns_stream_history_title)
            .setMessageResId(R.string.sns_stream_history_information_popup_body)
            .setPositiveButtonResId(R.string.btn_ok)
            .show(requireFragmentManager(), "StreamHistoryFragment:info")
    }

    /**
     * A null state is ignored. The EMPTY_DATA action reloads the feed, while both error actions
     * retry through stateView.refresh().
     */
    private fun showContentState(contentState: ContentState?) {
        contentState ?: return
        when (contentState) {
            ContentState.LOADING -> showLoadingState()
            ContentState.CONTENT -> stateView.showContent()
            ContentState.EMPTY_DATA -> {
                stateView.showEmptyGeneric()
                stateView.setActionBtnOnClickListener {
                    feedViewModel.reload()
                }
            }
            ContentState.ERROR -> {
                stateView.showErrorGeneric()
                stateView.setActionBtnOnClickListener {
                    stateView.refresh()
                }
            }
            ContentState.ERROR_NO_CONNECTION -> {
                stateView.showErrorNetwork()
                stateView.setActionBtnOnClickListener {
                    stateView.refresh()
                }
            }
            // NO_LOADING shows the content flipper rather than any loading or error view.
            ContentState.NO_LOADING -> stateView.showContentFlipper()
        }
    }

    /**
     * After a pull-to-refresh the list stays visible and only the retry footer is hidden. Any
     * other LOADING, such as the first load, shows the full-screen spinner.
     */
    private fun showLoadingState() {
        if (refreshRequested) {
            refreshRequested = false
            pageLoadRetryViewHelper.hideLoadRetryView()
        } else {
            stateView.showLoading()
        }
    }

    /**
     * toHours and toMinutes truncate. For example, 5400 s gives hours=1 and is shown as the hours
     * plural only, so the half hour is dropped. 90 s gives hours=0 and mins=1, and 45 s falls
     * through to the less-than-a-minute string.
     */
    private fun showCooldownDialog(cooldownDurationInSeconds: Long) {
        val hours = TimeUnit.SECONDS.toHours(cooldownDurationInSeconds).toInt()
        val mins = TimeUnit.SECONDS.toMinutes(cooldownDurationInSeconds).toInt()

        val resources = resources
        val appName = appSpecifics.appDefinition.appName
        val durationMessage = when {
            hours > 0 -> resources.getQuantityString(R.plurals.sns_guidelines_hours, hours, hours)
            mins > 0 -> resources.getQuantityString(R.plurals.sns_guidelines_minutes, mins, mins)
            else -> resources.getString(R.string.sns_duration_less_than_minute)
        }

        val messageDialog = requireContext().modalDialog {
            title = context.getString(R.string.sns_guidelines_cooldown_dialog_title)
            body = context.getString(R.string.sns_guidelines_cooldown_dialog_message, appName, durationMessage)
            primaryButtonText = context.getString(R.string.sns_guidelines_cooldown_dialog_guidlines_btn)
            footnote = context.getString(R.string.btn_close)
        }
        // This fragment is the target, so its onActivityResult gets the guidelines button's result.
        messageDialog.setTargetFragment(this, R.id.sns_request_stream_cooldown)
        // A RESULT_OK result under this request code makes onActivityResult open
        // feedViewModel.cooldownUrl().
        messageDialog.showForResult(parentFragmentManager, null, R.id.sns_request_stream_cooldown)
    }

    /**
     * The message variant depends on whether storage permission is already held. Request code 3
     * must match the first branch in onActivityResult.
     */
    private fun showBroadcastPermissionsDialog() {
        val messageRes = when {
            feedViewModel.hasStoragePermission() -> R.string.sns_broadcast_permissions_body_w_storage
            else -> R.string.sns_broadcast_permissions_body
        }
        UnTarget.builder()
            .setRequestCode(3)
            .setTitle(R.string.sns_broadcast_permissions_title)
            .setMessage(getString(messageRes, appSpecifics.appDefinition.appName))
            .show(this)
    }

    private fun showPhotoRequiredDialog() {
        val messageDialog = requireContext().modalDialog {
            title = context.getString(R.string.sns_go_live_photo_required_title)
            body = context.getString(R.string.sns_go_live_photo_required_message)
            primaryButtonText = context.getString(R.string.btn_ok)
        }
        // onActivityResult accepts this request code but takes no action for it.
        messageDialog.showForResult(parentFragmentManager, null, R.id.sns_request_profile_photo_required)
    }

    /**
     * getOrCreate on childFragmentManager ties the dialog to this fragment for the given trigger.
     */
    private fun openProfileRoadblock(trigger: String?) {
        SnsProfileRoadblockDialogFragment.getOrCreate(
            childFragmentManager,
            ProfileRoadblockArgs(trigger)
        )
    }

    /**
     * The request code chooses the branch, and each branch checks its own result code. The
     * connection alert forwards every result code, while the permission, photo and cooldown
     * branches act only on confirmed or OK results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            (requestCode == 3 && resultCode == UnTarget.RESULT_CONFIRMED) -> {
                feedViewModel.onBroadcastPermissionResult()
            }
            (requestCode == R.id.sns_request_profile_photo_required && resultCode == Activity.RESULT_OK) -> {
                // Nothing to do
            }
            (requestCode == R.id.sns_request_connectionAlert_broadcaster) -> {
                feedViewModel.onConnectionAlertResult(resultCode)
            }
            (requestCode == R.id.sns_request_stream_cooldown && resultCode == Activity.RESULT_OK) -> {
                // A null or empty URL opens nothing.
                feedViewModel.cooldownUrl()?.let {
                    if (!StringUtils.isEmpty(it)) {
                        navigator.openWebLink(Uri.parse(it))
                    }
                }
            }
        }
    }

    override fun createInjector() = SnsInjector<StreamHistoryFragment> {
        buildFragmentComponent().streamHistoryComponent().inject(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_stream_history_info_menu, menu)
        // The fallback is Color.TRANSPARENT, so an unset attribute leaves the icons untinted.
        val tintColor = requireContext().resolveColor(R.attr.snsStreamHistoryOptionsMenuIconTintColor, Color.TRANSPARENT)
        if (tintColor != Color.TRANSPARENT) {
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                // mutate() gives this item its own drawable state, so the colour filter does not
                // tint other users of the same icon resource.
                menuItem.icon?.mutate()?.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout must contain the state view and recycler view IDs looked up through
        // bindFragmentId.
        return inflater.inflate(R.layout.sns_fragment_stream_history, container, false)
    }

    companion object {
        /**
         * Lets Java callers use StreamHistoryFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = StreamHistoryFragment()
    }
}
