/*
 * Shows a paged list of scheduled shows for one of four tabs and connects that list, a tab picker
 * and a start-broadcast flow to two injected view models. The view models emit events that the
 * fragment turns into adapter updates, state-view changes, toasts, navigation, dialogs and
 * tracking calls. User input such as tab picks, row taps, menu items and retries goes back to them
 * as plain view-model calls. Starting a broadcast runs through StartBroadcastViewModel, whose
 * permission, connection and cooldown dialogs report back through fragment result listeners keyed
 * by request code or tag. The list is invalidated on every resume, on pull to refresh and on error
 * retry.
 */
package io.wondrous.sns.scheduledshows.list

import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.HeaderItemDecoration
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.ui.EmptyView
import com.selvetor.di.viewmodel.ViewModel
import dialogs.UnTarget
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.broadcast.StartBroadcastViewModel
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment
import io.wondrous.sns.data.model.scheduledshows.Category
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.scheduledshows.details.ScheduledShowDetailsFragment
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.ui.PageLoadRetryViewHelper
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateViewContract
import io.wondrous.sns.util.DateUtils
import io.wondrous.sns.util.navigation.NavigationController
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject
import com.aa.swipe.R
import util.StringUtils
import tracking.Tracker
import app.ui.res.ViewUtils

/**
 * The injected fields below are lateinit and are filled by the injector from createInjector;
 * reading one before injection throws UninitializedPropertyAccessException, and every lifecycle
 * method here reads them.
 */
class ScheduledShowsFragment : SnsDaggerFragment<ScheduledShowsFragment>() {

    @Inject
    @field:ViewModel
    lateinit var viewModel: ScheduledShowsViewModel

    @Inject
    @field:ViewModel
    lateinit var startBroadcastViewModel: StartBroadcastViewModel

    @Inject
    lateinit var snsImageLoader: SnsImageLoader

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var snsTracker: Tracker

    /**
     * Short, locale-default date style, used only for section headers of shows that start neither
     * today nor tomorrow.
     */
    private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_scheduled_shows_list_fragment, container, false)

    override fun createInjector() = object : SnsInjector<ScheduledShowsFragment> {
        override fun inject(it: ScheduledShowsFragment) {
            buildFragmentComponent().scheduledShowsComponent().inject(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // Maps the tab keys the view model uses to their display labels. The same map turns a
        // picked menu title back into a key and a current key into spinner text, so the labels
        // must be distinct.
        val types = mapOf(
            "all" to getString(R.string.sns_all_shows),
            "featured" to getString(R.string.sns_featured_shows),
            "suggested" to getString(R.string.sns_shows_for_you),
            "my" to getString(R.string.sns_my_shows)
        )

        requireView().findViewById<View>(R.id.sns_scheduled_shows_spinner)?.let {
            val popupMenu = PopupMenu(requireContext(), it)
            // Rebuilds the popup each time the view model publishes an order. Keys missing from
            // the map are dropped, so an order of "my", "all", "x" yields two items.
            viewModel.menuOrder.observe { order ->
                popupMenu.menu.clear()
                order.forEach { type ->
                    types[type]?.let { popupMenu.menu.add(it) }
                }
            }
            popupMenu.setOnMenuItemClickListener { item ->
                val type = types.filter { type -> type.value == item.title }.keys.first()
                viewModel.changeType(type)
                snsTracker.track(TrackingEvent.SCHEDULED_SHOWS_TAB_SELECTED, bundleOf("tab" to type))
                true
            }
            ViewUtils.setClickListener(it, View.OnClickListener { popupMenu.show() })
        }
        requireView().findViewById<TextView>(R.id.sns_scheduled_shows_spinner_text)?.let {
            viewModel.currentType.observe { type ->
                it.text = types[type]
            }
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.sns_scheduled_shows_recycle_view)!!
        // Row callbacks forward straight to the view model. The last one first asks
        // StartBroadcastViewModel to begin its permission and precondition checks, then tells the
        // list view model a start was requested.
        val adapter = ScheduledShowsAdapter(
            snsImageLoader,
            { scheduledShow -> viewModel.showClicked(scheduledShow) },
            { scheduledShow -> viewModel.editClicked(scheduledShow) },
            { scheduledShow -> viewModel.subscribeToShow(scheduledShow) },
            {
                startBroadcastViewModel.requestStartBroadcast()
                viewModel.startBroadcast()
            }
        )
        // The shows adapter is wrapped in a MergeAdapter, and that same MergeAdapter is handed to
        // PageLoadRetryViewHelper together with the retry callback.
        val compositeAdapter = MergeAdapter()
        compositeAdapter.addAdapter(adapter)
        recyclerView.adapter = compositeAdapter
        recyclerView.addItemDecoration(createItemDecoration(adapter))
        // Item animations are off, so rows redrawn by applyScheduledShowState or a new paged list
        // change without animating.
        recyclerView.itemAnimator = null

        val pageLoadRetryViewHelper = PageLoadRetryViewHelper(requireContext(), compositeAdapter) {
            viewModel.retry2()
        }

        viewModel.networkState.observe(viewLifecycleOwner, Observer { pageLoadRetryViewHelper.updateForNetworkState(it) })
        // Each subscribe change updates the matching row and logs an rsvp or unrsvp action with
        // the tab it came from.
        viewModel.showStateChanged.observe { (showState, type) ->
            adapter.applyScheduledShowState(showState)
            val action = if (showState.isSubscribed) "rsvp" else "unrsvp"
            snsTracker.track(TrackingEvent.SCHEDULED_SHOWS_ACTION_CLICKED, bundleOf("action" to action, "tab" to type))
        }
        viewModel.showStateChangedMessage.observe {
            // The first matching branch wins: subscribed and already a streamer favorite, then
            // subscribed and not a favorite, then any unsubscribe.
            val messageResId = when {
                it.isSubscribed && it.isStreamerFavorite -> R.string.sns_scheduled_show_added_to_my_shows
                it.isSubscribed && !it.isStreamerFavorite -> R.string.sns_scheduled_show_added_to_my_shows_and_favorites
                else -> R.string.sns_scheduled_show_removed_from_my_shows
            }
            ToastUtils.show(requireContext(), messageResId)
        }

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Jumps back to the first row whenever the state becomes CONTENT.
        viewModel.contentState.observe(viewLifecycleOwner, Observer { contentState ->
            if (contentState == ContentState.CONTENT) {
                layoutManager.scrollToPosition(0)
            }
        })

        viewModel.pagedList.observe(viewLifecycleOwner, Observer { pagedList ->
            adapter.submitList(pagedList)
        })

        viewModel.descriptionLinesCount.observe {
            adapter.setMaxLines(it)
        }
        viewModel.currentUserId.observe { adapter.setCurrentUserId(it) }
        viewModel.startButtonTimeInMillis.observe {
            adapter.setStartShowWindowMillis(it)
        }

        val multiState = view.findViewById<SnsMultiStateView>(R.id.sns_scheduled_shows_state_view)!!
        multiState.setOnRefreshListener { viewModel.invalidate() }
        // This second contentState observer only forwards the state. The state view is driven by
        // contentStateChangedForTab instead, which also carries the tab so the empty view can be
        // styled for it.
        viewModel.contentState.observe(viewLifecycleOwner, Observer { contentState ->
            viewModel.contentStateChanged(contentState)
        })
        viewModel.contentStateChangedForTab.observe { (contentState, type) ->
            when (contentState) {
                ContentState.NO_LOADING -> multiState.showContentFlipper()
                ContentState.CONTENT -> multiState.showContent()
                ContentState.EMPTY_DATA -> showEmptyState(multiState, type)
                // Both error states reuse the same invalidate action as pull to refresh.
                ContentState.ERROR -> {
                    multiState.showErrorGeneric()
                    multiState.setActionBtnOnClickListener { viewModel.invalidate() }
                }
                ContentState.ERROR_NO_CONNECTION -> {
                    multiState.showErrorNetwork()
                    multiState.setActionBtnOnClickListener { viewModel.invalidate() }
                }
                else -> {}
            }
        }

        viewModel.editClicks.observe { scheduledShow ->
            navigationController.navigateToCreateScheduledShowsActivity(scheduledShow)
        }

        viewModel.openExpandedView.observe { (scheduledShow, fromTab) ->
            ScheduledShowDetailsFragment
                .show(
                    scheduledShow,
                    fromTab,
                    parentFragmentManager,
                    TAG_SHOW_DETAILS
                )
        }
        // openLive is expected to carry only shows with a broadcastId; a null id throws at the !!
        // before the tracking call runs.
        viewModel.openLive.observe { (scheduledShowState, fromTab) ->
            navigationController.navigateToBroadcast(
                scheduledShowState.show.broadcastId!!,
                "view_stream_shows_guide",
                null,
                null
            )
            snsTracker.track(TrackingEvent.SCHEDULED_SHOWS_LIVE_OPENED, bundleOf("tab" to fromTab, "subscribed" to scheduledShowState.isSubscribed))
        }

        // Each StartBroadcastViewModel event below is answered in the UI, and answers from its
        // dialogs are fed back through the fragment result listeners. streamingAllowed is the
        // point where broadcasting actually starts.
        startBroadcastViewModel.showPermissionsForBroadcast.observe { showBroadcastPermissionsDialog(it) }
        // Result of the permissions dialog shown with request code 3
        childFragmentManager.setFragmentResultListener(3.toString(), this) { _, bundle ->
            if (bundle["resultExtras"] == 1) {
                // Only a resultExtras value of 1 continues to the permission request; any other
                // value, or a missing key, leaves the flow where it is.
                startBroadcastViewModel.requestPermissions()
            }
        }
        startBroadcastViewModel.showHasNoCamera.observe {
            ToastUtils.show(requireContext(), R.string.sns_broadcast_no_camera)
        }
        startBroadcastViewModel.showBroadcasterConnectionAlert.observe { showConnectionAlert() }
        // The listener ignores the result bundle, so any result delivered under the alert's
        // request id confirms the alert.
        setFragmentResultListener(R.id.sns_request_connectionAlert_broadcaster.toString()) { _, _ ->
            startBroadcastViewModel.confirmConnectionAlert()
        }
        startBroadcastViewModel.showCooldownDialog.observe { showStreamCooldownDialog(it) }
        setFragmentResultListener(KEY_COOLDOWN_DIALOG) { _, bundle ->
            val button = bundle["key_modal_dialog_button"]
            // Only the positive button of the cooldown dialog goes on to the guideline request;
            // any other button ends the flow here.
            if (button == DialogInterface.BUTTON_POSITIVE) {
                startBroadcastViewModel.requestGuideline()
            }
        }
        startBroadcastViewModel.showGuidelineUrl.observe { openWebLink(it) }
        startBroadcastViewModel.showContentGuideline.observe {
            val intent = appSpecifics.createContentGuidelinesIntent(
                requireContext(), it.guidelinesUrl, it.termsOfServicesUrl
            )
            startActivity(intent)
        }
        startBroadcastViewModel.streamingAllowed.observe {
            navigationController.startBroadcasting()
        }
        viewModel.startBroadcastFromTab.observe { fromTab ->
            snsTracker.track(TrackingEvent.SCHEDULED_SHOWS_BROADCAST_STARTED,
                bundleOf(
                    "tab" to fromTab,
                    "source" to "start_stream_shows_guide"
                )
            )
        }
    }

    /**
     * Picks the body that mentions storage when photo messages are allowed and fills in the app
     * name. It shows the dialog with request code 3, which must match the result listener
     * registered in onViewCreated.
     */
    private fun showBroadcastPermissionsDialog(canSendPhotoMessages: Boolean) {
        val messageResId = if (canSendPhotoMessages) {
            R.string.sns_broadcast_permissions_body_w_storage
        } else {
            R.string.sns_broadcast_permissions_body
        }
        UnTarget.builder()
            .setRequestCode(3)
            .setTitle(R.string.sns_broadcast_permissions_title)
            .setMessage(getString(messageResId, appSpecifics.appDefinition.appName))
            .show(this)
    }

    override fun onResume() {
        super.onResume()
        // Invalidating on every resume reloads the list after returning from other screens, such
        // as show creation opened from the menu.
        viewModel.invalidate()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.sns_scheduled_shows_list, menu)
        val createShow = menu.findItem(R.id.menu_create_show)
        // Visibility follows createScheduledShowEnabled, and a new observer is added each time the
        // options menu is created.
        viewModel.createScheduledShowEnabled.observe { createShow.isVisible = it }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_create_show) {
            // A null show opens creation of a new show, where the edit path passes the existing
            // one.
            navigationController.navigateToCreateScheduledShowsActivity(null)
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun createItemDecoration(adapter: ScheduledShowsAdapter): RecyclerView.ItemDecoration = ScheduledShowsDecoration(
        resources.getDimensionPixelSize(R.dimen.sns_scheduled_show_date_item_height),
        true,
        object : HeaderItemDecoration.HeaderCallback, ScheduledShowsDecoration.Callback {

            // Row 0 always starts a section. A later row starts one when its category differs from
            // the row above. When both are uncategorized, it starts one when the day of year
            // differs: a show at 23:00 on day 120 followed by one at 01:00 on day 121 gets a
            // header, while two shows on day 120 do not. Equal non-null categories never split.
            override fun isHeader(position: Int): Boolean {
                if (position == 0) return true
                adapter.currentList?.let { models ->
                    if (position >= 0 && models.size > position) {
                        val current = models[position]!!
                        val previous = models[position - 1]!!
                        if (current.category != previous.category) return true
                        else if (current.category == null) {
                            val calendar = Calendar.getInstance().apply { timeInMillis = current.startTimestamp }
                            val previousCalendar = Calendar.getInstance().apply { timeInMillis = previous.startTimestamp }
                            return calendar.get(Calendar.DAY_OF_YEAR) != previousCalendar.get(Calendar.DAY_OF_YEAR)
                        }
                    }
                }

                return false
            }

            // Returns an empty string for a negative position or an empty or missing list. HOSTED
            // and ATTENDING rows get fixed titles; any other row is titled by its start date as
            // today, tomorrow or the short date.
            override fun getSectionHeader(position: Int): CharSequence {
                if (position < 0) return ""
                val showsList = adapter.currentList
                if (showsList.isNullOrEmpty()) {
                    return ""
                }
                // Positions past the end fall back to the last loaded show
                val index = if (showsList.size > position) {
                    position
                } else {
                    // With 5 shows loaded, position 7 reads index 4.
                    showsList.size - 1
                }
                val currentShow = showsList[index]!!
                currentShow.category?.let { category ->
                    when (category) {
                        Category.HOSTED -> return getString(R.string.sns_hosted)
                        Category.ATTENDING -> return getString(R.string.sns_attending)
                        else -> {}
                    }
                }
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = currentShow.startTimestamp
                }
                val formattedDate = when {
                    DateUtils.isToday(calendar) -> getString(R.string.sns_leaderboard_slice_today)
                    // isConsecutiveDay is given now first, so this branch covers shows on the day
                    // after today; today itself was matched by the branch above.
                    DateUtils.isConsecutiveDay(Calendar.getInstance(), calendar) -> getString(R.string.sns_tomorrow)
                    else -> dateFormat.format(calendar.time)
                }

                return formattedDate
            }

            // Gives false when the list is missing or the position is out of range, and true only
            // for a row in the ATTENDING category.
            override fun isAttending(position: Int) = adapter.currentList?.let {
                position >= 0 && it.size > position && it[position]!!.category == Category.ATTENDING
            } == true
        }
    )

    private fun showConnectionAlert() {
        // Nothing is shown when a dialog with this tag is already attached, so repeated alert
        // events do not stack dialogs.
        if (parentFragmentManager.findFragmentByTag(TAG_CONNECTION_ALERT) == null) {
            SimpleDialogFragment.Builder()
                .setMessageResId(R.string.sns_broadcast_connection_msg)
                .setNegativeButtonResId(R.string.cancel)
                .setPositiveButtonResId(R.string.btn_continue)
                .showWithRequestCode(
                    parentFragmentManager,
                    TAG_CONNECTION_ALERT,
                    R.id.sns_request_connectionAlert_broadcaster
                )
        }
    }

    private fun showEmptyState(multiStateView: SnsMultiStateViewContract, type: String) {
        // An unknown tab key passes 0 to setStyle, and the style is applied only when emptyView is
        // an EmptyView.
        @AttrRes val resId = when (type) {
            "featured" -> R.attr.snsScheduledShowsFeaturedEmptyViewStyle
            "all" -> R.attr.snsScheduledShowsAllEmptyViewStyle
            "my" -> R.attr.snsScheduledShowsMyEmptyViewStyle
            "suggested" -> R.attr.snsScheduledShowsSuggestedEmptyViewStyle
            else -> 0
        }
        (multiStateView.emptyView as? EmptyView)?.setStyle(resId)
        multiStateView.showEmptyGeneric()
        multiStateView.setActionBtnOnClickListener {
            // The empty-state button moves an empty "my" tab to "suggested" and every other empty
            // tab to "all", including "all" itself.
            val nextType = if (type == "my") {
                "suggested"
            } else {
                "all"
            }
            viewModel.changeType(nextType)
        }
    }

    private fun openWebLink(url: String) {
        // Empty URLs are ignored rather than parsed.
        if (!StringUtils.isEmpty(url)) {
            navigationController.openWebLink(Uri.parse(url))
        }
    }

    private fun showStreamCooldownDialog(cooldownDurationInSeconds: Long) {
        val appName = appSpecifics.appDefinition.appName
        // The cooldown seconds are turned into display text by
        // ContentGuidelinesFragment.formatDuration.
        val duration = ContentGuidelinesFragment.formatDuration(resources, cooldownDurationInSeconds)
        requireContext().modalDialog {
            title = getString(R.string.sns_guidelines_cooldown_dialog_title)
            body = getString(R.string.sns_guidelines_cooldown_dialog_message, appName, duration)
            primaryButtonText = getString(R.string.sns_guidelines_cooldown_dialog_guidlines_btn)
            secondaryButtonText = getString(R.string.btn_close)
            // This tag is the same key the cooldown result listener in onViewCreated waits on.
            tag = KEY_COOLDOWN_DIALOG
        }.show(parentFragmentManager, null)
    }

    companion object {

        /**
         * Used both to look up an existing connection alert and as the tag that alert is shown
         * under.
         */
        private const val TAG_CONNECTION_ALERT = "connectionAlert"
        private const val TAG_SHOW_DETAILS = "tag_show_details"
        private const val KEY_COOLDOWN_DIALOG = "key_cooldown_dialog"
    }
}
