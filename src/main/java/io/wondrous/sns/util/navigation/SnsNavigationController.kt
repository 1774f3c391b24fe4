/*
 * Opens the module's screens and external links from one activity. That activity is fetched
 * through a provider at each navigation, so a controller made for a fragment uses whatever
 * activity the fragment holds at that moment. Profiles go through the view managers the caller
 * passes and are skipped while one already exists. Broadcasts go through
 * LiveBroadcastIntentBuilder, and most other screens come from intents or calls on the host's
 * SnsAppSpecifics.
 */
package io.wondrous.sns.util.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.aa.swipe.R
import com.aa.swipe.tmg.ui.LiveBroadcastFragmentActivity
import com.meetme.util.android.PermissionUtils
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager
import io.wondrous.sns.util.MiniProfileViewManager
import javax.inject.Inject

/**
 * The module's [NavigationController]: screens and external links open from the activity it was
 * made for (a fragment's activity, looked up when navigating), through the host's
 * [SnsAppSpecifics], the live broadcast intents and the profile managers the caller passes.
 */
class SnsNavigationController(
    private val activityProvider: () -> Activity,
    private val appSpecifics: SnsAppSpecifics
) : NavigationController {

    /**
     * Evaluated on every access, so one method may call the provider more than once.
     */
    private val activity: Activity get() = activityProvider()

    override fun navigateToMiniProfile(
        presenter: MiniProfileViewManager,
        fragment: Fragment,
        passedMiniProfileData: SnsUserDetails,
        showBroadcastButton: Boolean
    ) {
        // Checked against the fragment's child fragment manager, so a second tap while a mini
        // profile is attached does nothing.
        if (presenter.exists(fragment.childFragmentManager)) return
        // Fills the sixteen-argument create by position. Only the user id and hideBroadcastButton,
        // the negation of showBroadcastButton, are set. Every other id is null and every other
        // flag is false.
        presenter.create(
            passedMiniProfileData.networkUserId, null, null, null, false, false, false,
            !showBroadcastButton, false, false, false, null, null, false, false, null
        ).show(fragment)
    }

    override fun navigateToStreamerProfile(
        presenter: StreamerProfileViewManager,
        fragment: Fragment,
        user: SnsUserDetails,
        showBroadcastButton: Boolean,
        source: String?
    ) {
        // Unlike the mini profile, existence is checked against the fragment itself, and
        // showBroadcastButton is passed without negation.
        if (presenter.exists(fragment)) return
        presenter.create(
            user.networkUserId, user.objectId, user.socialNetwork.name(), user.tmgUserId, source,
            null, null, null, false, false, false, showBroadcastButton, false, false, false, null
        ).show(fragment)
    }

    override fun navigateToAppStore() {
        val packageName = activity.packageName
        try {
            // The market scheme opens the store app. When no activity handles it, the catch falls
            // back to the store's web page for the same package name.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    override fun navigateToBrowseBroadcastsTab(liveFeedTab: LiveFeedTab) {
        appSpecifics.openLiveFeedTab(activity, liveFeedTab)
    }

    override fun navigateToBrowseBroadcasts() {
        // With no tab given, the trending tab opens.
        appSpecifics.openLiveFeedTab(activity, LiveFeedTab.TRENDING)
    }

    /** The broadcast intent carries no category; [category] is not passed on. */
    override fun navigateToBroadcast(broadcastId: String, source: String?, category: String?, filters: SnsSearchFilters?) {
        activity.startActivity(
            LiveBroadcastIntentBuilder(activity, appSpecifics)
                .setBroadcastId(broadcastId)
                .setSource(source)
                .setFilters(filters)
                .build()
        )
    }

    override fun navigateToBroadcastInList(
        videoList: List<SnsVideo>,
        position: Int,
        source: String?,
        category: String?,
        filters: SnsSearchFilters?
    ) {
        // The ids keep the list's order, so position refers to the same video in both.
        activity.startActivity(
            LiveBroadcastIntentBuilder(activity, appSpecifics)
                .setBroadcastIds(ArrayList(videoList.map { it.objectId }), position)
                .setSource(source)
                .setFilters(filters)
                .build()
        )
    }

    override fun navigateToLiveUnavailableFallback() {
        @Suppress("DEPRECATION")
        appSpecifics.openLiveUnavailableScreen(activity)
    }

    override fun startBroadcasting() {
        // Starts the broadcasting screen directly rather than through SnsAppSpecifics.
        activity.startActivity(LiveBroadcastFragmentActivity.createIntent(activity))
    }

    override fun navigateToViewerLevelsInfo() {
        // Viewer and streamer levels info share one intent factory and differ only in the style
        // attribute passed.
        activity.startActivity(appSpecifics.createLevelsInfoIntent(activity, R.attr.snsViewerLevelsInfoStyle))
    }

    override fun navigateToScheduledShowsActivity() {
        activity.startActivity(appSpecifics.createScheduledShowsIntent(activity))
    }

    override fun navigateToCreateScheduledShowsActivity(scheduledShow: ScheduledShow?) {
        activity.startActivity(appSpecifics.createScheduledShowIntent(activity, scheduledShow))
    }

    override fun navigateToStreamerLevelsInfo() {
        activity.startActivity(appSpecifics.createLevelsInfoIntent(activity, R.attr.snsStreamerLevelsInfoStyle))
    }

    override fun openPermissionSettings() {
        PermissionUtils.openAppSettings(activity)
    }

    override fun openWebLink(uri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** Makes a controller per activity or fragment, over the host's specifics. */
    class Factory @Inject constructor(private val appSpecifics: SnsAppSpecifics) : NavigationController.Factory {

        /**
         * Captures the activity itself.
         */
        override fun create(activity: Activity): NavigationController =
            SnsNavigationController({ activity }, appSpecifics)

        /**
         * Defers requireActivity to each navigation. It throws IllegalStateException if the
         * fragment is not attached at that moment.
         */
        override fun create(fragment: Fragment): NavigationController =
            SnsNavigationController({ fragment.requireActivity() }, appSpecifics)
    }
}
