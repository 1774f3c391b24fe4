/*
 * Shows one scheduled show's details in a bottom-sheet dialog and binds each view to observable
 * streams of ScheduledShowDetailsViewModel. onViewCreated looks up every view, sets text,
 * visibility and drawable level from view-model emissions, and sends clicks back to the view
 * model. State also passes both ways through the shared ScheduledShowsViewModel: tab state changes
 * come in, while subscription, favorite and report actions go out. Edit, live, profile and
 * calendar events are turned here into navigation, intents or dialogs. Callers use the companion's
 * show(), which adds the dialog only when no fragment with the given tag is present.
 */
package io.wondrous.sns.scheduledshows.details

import android.content.Intent
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.StartBroadcastViewModel
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.scheduledshows.list.ScheduledShowState
import io.wondrous.sns.scheduledshows.list.ScheduledShowsViewModel
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.util.DateUtils
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.util.navigation.NavigationController
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import com.aa.swipe.R
import tracking.Tracker
import app.ui.res.ViewUtils

class ScheduledShowDetailsFragment : SnsBottomSheetDialogDaggerFragment<ScheduledShowDetailsFragment>() {

    /**
     * Per-dialog view model that drives every view below and receives all click callbacks.
     */
    @Inject
    @ViewModel
    lateinit var viewModel: ScheduledShowDetailsViewModel

    /**
     * Shared list view model, read for tab state and report outcomes and written to for subscribe,
     * favorite and report actions.
     */
    @Inject
    @ViewModel
    lateinit var sharedShowsViewModel: ScheduledShowsViewModel

    /**
     * Only requestStartBroadcast() is called on it, from the start-show button.
     */
    @Inject
    @ViewModel
    lateinit var sharedStartBroadcastViewModel: StartBroadcastViewModel

    @Inject
    lateinit var snsImageLoader: SnsImageLoader

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var streamerProfileManager: StreamerProfileViewManager

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var snsTracker: Tracker

    /**
     * Circle crossfade options with the profile icon as placeholder, used only for the streamer
     * photo.
     */
    private val placeholderOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
        .placeholderRes(R.drawable.sns_ic_profile_50)
        .build()

    /**
     * Both formats use the default locale's SHORT style, so the text varies by device locale; they
     * are built once per fragment instance.
     */
    private val timeFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    override fun createInjector() = object : SnsInjector<ScheduledShowDetailsFragment> {
        override fun inject(target: ScheduledShowDetailsFragment) =
            this@ScheduledShowDetailsFragment.fragmentComponent().scheduledShowsComponent()
                .inject(target)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_scheduled_shows_details_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each !! lookup throws if the inflated layout lacks that id.
        val reportBtn = view.findViewById<View>(R.id.sns_scheduled_show_report)!!
        val reportLabel = view.findViewById<View>(R.id.sns_scheduled_show_report_label)!!
        val calendarBtn = view.findViewById<View>(R.id.sns_scheduled_show_add_to_calendar)!!
        val calendarLabel = view.findViewById<View>(R.id.sns_scheduled_show_add_to_calendar_label)!!

        val startShow = view.findViewById<View>(R.id.sns_scheduled_show_details_start_show)!!

        val time = view.findViewById<TextView>(R.id.sns_scheduled_show_item_time)!!
        // Example: a timestamp today at 12:00 gives the "today" string plus the noon string;
        // tomorrow at 18:30 gives the tomorrow string plus the short time, such as "6:30 PM" in a
        // US locale; any other day uses the short date.
        viewModel.showTime.observe { timestamp ->
            val calendar = Calendar.getInstance()
                .also {
                    it.timeInMillis = timestamp
                }
            val dateString = when {
                DateUtils.isToday(calendar) -> getString(R.string.sns_leaderboard_slice_today) // Today
                // Checked only after isToday fails, so a time today never reaches the tomorrow
                // branch.
                DateUtils.isConsecutiveDay(Calendar.getInstance(), calendar) -> getString(R.string.sns_tomorrow) // Tomorrow
                else -> {
                    dateFormat.format(calendar.time)
                }
            }
            // Exactly 12:00 local time gets the noon string instead of the formatted clock time.
            val timeString = if (isNoon(timestamp)) getString(R.string.sns_noon) else timeFormat.format(
                Date(
                    timestamp
                )
            )
            time.text = "$dateString $timeString"
        }

        val bell = view.findViewById<ToggleButton>(R.id.sns_scheduled_show_item_bell)!!
        // The bell is hidden for the viewer's own show; isCurrentUserShow has separate observers
        // for the bell, the edit button, the report button and the report label.
        viewModel.isCurrentUserShow.observe { isCurrentShow ->
            bell.visibility = if (isCurrentShow) GONE else VISIBLE
        }
        // Checked state follows the view model's subscription stream, not only the user's tap.
        viewModel.isSubscribed.observe { hasSubscribed ->
            bell.isChecked = hasSubscribed
        }
        ViewUtils.setOnClickListener(bell) {
            viewModel.clickSubscribe()
        }

        val edit = view.findViewById<TextView>(R.id.sns_scheduled_show_item_edit)!!
        ViewUtils.setOnClickListener(edit) {
            viewModel.clickEdit()
        }
        viewModel.isCurrentUserShow.observe { isCurrentUserShow ->
            edit.visibility = if (isCurrentUserShow) VISIBLE else GONE
        }

        val title = view.findViewById<TextView>(R.id.sns_scheduled_show_item_title)!!
        viewModel.title.observe { titleText ->
            title.text = titleText
        }

        val userPhotoFrame = view.findViewById<View>(R.id.sns_scheduled_show_item_user_background)
        // Throws ClassCastException if the view is not an ImageView or its drawable is not a
        // LevelListDrawable; level 2 is set for favorites and 1 otherwise.
        val background = (userPhotoFrame as ImageView).drawable as LevelListDrawable
        viewModel.isFavorite.observe { isFavorite ->
            background.level = if (isFavorite) 2 else 1
        }

        val userPhoto = view.findViewById<ImageView>(R.id.sns_scheduled_show_item_user_photo)!!
        // The URL is optional; orNull() passes null to the loader when it is absent.
        viewModel.imageUrl.observe { imageUrl ->
            snsImageLoader.loadImage(imageUrl.orNull(), userPhoto, placeholderOptions)
        }

        val favorites = view.findViewById<View>(R.id.sns_scheduled_show_item_favorite)!!
        viewModel.isFavorite.observe { isFavorite ->
            favorites.visibility = if (isFavorite) VISIBLE else GONE
        }

        val liveThumb = view.findViewById<View>(R.id.sns_scheduled_show_item_live_indicator)!!
        viewModel.isLive.observe { isAlive ->
            liveThumb.visibility = if (isAlive) VISIBLE else GONE
        }

        val topStreamerBadge = view.findViewById<View>(R.id.topStreamerBadge)!!
        viewModel.isTopStreamer.observe { isTopStreamer ->
            topStreamerBadge.visibility = if (isTopStreamer) VISIBLE else GONE
        }

        val topGifterBadge = view.findViewById<ImageView>(R.id.topGifterBadge)!!
        viewModel.isTopGifter.observe { isTopGifter ->
            topGifterBadge.visibility = if (isTopGifter) VISIBLE else GONE
        }

        val userName = view.findViewById<TextView>(R.id.sns_scheduled_show_item_username)!!
        viewModel.userName.observe { username ->
            userName.text = username
        }

        val caption = view.findViewById<TextView>(R.id.sns_scheduled_show_item_description)!!
        viewModel.description.observe { description ->
            caption.text = description
        }

        viewModel.isCurrentUserShow.observe { isCurrentUserShow ->
            reportBtn.visibility = if (isCurrentUserShow) GONE else VISIBLE
        }

        viewModel.isCurrentUserShow.observe { isCurrentUserShow ->
            reportLabel.visibility = if (isCurrentUserShow) GONE else VISIBLE
        }

        // Connect the Clicks
        ViewUtils.setOnClickListener(view.findViewById<View>(R.id.sns_scheduled_show_details_root)) {
            // A tap anywhere on the root goes to clickUser, which the profileOpened observer below
            // acts on.
            viewModel.clickUser()
        }

        // Share the state between Fragments
        sharedShowsViewModel.showStateChanged.observe { tabState ->
            viewModel.updateShowState(tabState.first)
        }

        // Emit the subscription change back to the Shows ViewModel
        viewModel.subscriptionChanged.observe { modifiedShow ->
            sharedShowsViewModel.subscribeToShow(modifiedShow)
        }

        viewModel.editShow.observe {
            // Dismissing after navigation keeps this sheet from staying behind the create screen.
            navigationController.navigateToCreateScheduledShowsActivity(it)
            this@ScheduledShowDetailsFragment.dismiss()
        }

        // broadcastId!! throws if a live show has no broadcast id; first is the show state and
        // second is the tab name used for tracking.
        viewModel.liveOpened.observe { showState ->
            navigationController.navigateToBroadcast(
                showState.first.show.broadcastId!!,
                "view_stream_shows_guide",
                null,
                null
            )
            // The tab and the subscription flag are taken from the show state as it was when the
            // live stream was opened.
            snsTracker.track(
                TrackingEvent.SCHEDULED_SHOWS_LIVE_OPENED,
                bundleOf(
                    "tab" to showState.second,
                    "subscribed" to showState.first.isSubscribed
                )
            )
        }

        // The favorite change is applied by the shared model, tagged with this view's source
        // label.
        viewModel.favoriteShowState.observe { showState ->
            sharedShowsViewModel.changeFavoriteStatus(showState, "expanded_show_view")
        }

        // Builds the streamer profile from the show's streamer ids and network name, passes
        // programs.second through, and shows it from this fragment.
        viewModel.profileOpened.observe { programs ->
            streamerProfileManager.create(
                programs.first.streamerNetworkId,
                programs.first.streamerId,
                programs.first.streamerSocialNetworkName,
                programs.first.streamerTmgUserId,
                "ExpandedShowView ",
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                programs.second,
                false,
                null
            )
                .show(this)
        }

        // Results posted under this key update the view model only when the bundle carries a
        // UserProfileResult; any other bundle is ignored.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")?.also {
                viewModel.updateProfileResult(it)
            }
        }

        ViewUtils.setOnClickListener(reportBtn) {
            viewModel.reportShow()
        }

        // The report controls are hidden before the shared model handles the report, and the error
        // observer below shows them again.
        viewModel.showStateReported.observe { state ->
            reportBtn.setVisible(false)
            reportLabel.setVisible(false)
            sharedShowsViewModel.reportShow(state)
        }

        sharedShowsViewModel.reportShowError.observe {
            reportBtn.setVisible(true)
            reportLabel.setVisible(true)
        }

        // On success a modal is shown on the parent manager, tagged with the same key the result
        // listener below uses.
        sharedShowsViewModel.reportShowSuccess.observe {
            requireContext().modalDialog {
                this.title = getString(R.string.sns_report_received)
                body = getString(R.string.sns_thank_you_for_report, appSpecifics.appDefinition.appName)
                primaryButtonText = getString(R.string.btn_ok)
                tag = REPORT_DIALOG_FRAG_KEY
            }.show(parentFragmentManager, null)
        }

        // A result posted under REPORT_DIALOG_FRAG_KEY closes this sheet.
        setFragmentResultListener(REPORT_DIALOG_FRAG_KEY) { _, _ ->
            dismiss()
        }

        viewModel.isStartShowVisible.observe { isStartShowVisible ->
            startShow.visibility = if (isStartShowVisible) VISIBLE else GONE
        }
        // The broadcast is requested and tracked first, and only then is the sheet dismissed.
        ViewUtils.setOnClickListener(startShow) {
            sharedStartBroadcastViewModel.requestStartBroadcast()
            viewModel.trackBroadcastStarted()
            dismiss()
        }

        ViewUtils.setOnClickListener(calendarBtn) {
            viewModel.clickCalendar()
        }
        viewModel.calendarButtonVisible.observe { isCalendarVisible ->
            calendarBtn.visibility = if (isCalendarVisible) VISIBLE else GONE
            calendarLabel.visibility = if (isCalendarVisible) VISIBLE else GONE
        }
        // The emitted pair holds the show and the event end time in milliseconds.
        viewModel.calendarOpened.observe { program ->
            addToCalendar(program)
        }
    }

    /**
     * Uses the device's default time zone and ignores seconds, so 12:00:45 also counts as noon.
     */
    private fun isNoon(time: Long): Boolean {
        return Calendar.getInstance().apply {
            timeInMillis = time
        }.let {
            it.get(Calendar.HOUR_OF_DAY) == 12 && it.get(Calendar.MINUTE) == 0
        }
    }

    private fun addToCalendar(calendarInfo: Pair<ScheduledShow, Long>) {
        // Prefills a calendar event that is not all-day, with private access and shown as free
        // time, starting at the show's start timestamp.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, calendarInfo.first.title)
            .putExtra(CalendarContract.Events.ALL_DAY, false)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarInfo.first.startTimestamp)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarInfo.second)
            .putExtra(CalendarContract.Events.DESCRIPTION, calendarInfo.first.description)
            .putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE)
            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
        // If no installed app handles the insert intent, the tap does nothing.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    companion object {

        fun newInstance(showState: ScheduledShowState, tab: String) =
            ScheduledShowDetailsFragment().apply {
                // bundleOf throws IllegalArgumentException if ScheduledShowState is not a type a
                // Bundle can hold.
                arguments = bundleOf(
                    "arg_show" to showState,
                    "arg_tab" to tab
                )
            }

        fun show(
            showState: ScheduledShowState,
            tab: String,
            fragmentManager: FragmentManager,
            tag: String
        ) {
            // Adds nothing when a fragment with this tag is already in the manager, so repeated
            // calls do not stack copies of the sheet.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                newInstance(showState, tab).show(fragmentManager, tag)
            }
        }

        /**
         * Used both as the modal's tag and as the fragment-result key that dismisses this sheet.
         */
        private const val REPORT_DIALOG_FRAG_KEY = "request_key_report_dialog"
    }
}
