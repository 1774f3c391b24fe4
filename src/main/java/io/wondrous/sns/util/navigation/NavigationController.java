/*
 * Declares the screen and intent transitions a host can trigger: user profiles, the live feed and
 * single broadcasts, scheduled shows, level info pages, the app store, system permission settings
 * and web links. The nested factory builds an instance bound to either an activity or a fragment,
 * so each host gets its own controller.
 */
package io.wondrous.sns.util.navigation;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.util.MiniProfileViewManager;

import java.util.List;

public interface NavigationController {
    void navigateToMiniProfile(MiniProfileViewManager presenter, Fragment fragment, SnsUserDetails passedMiniProfileData, boolean showBroadcastButton);
    void navigateToStreamerProfile(StreamerProfileViewManager presenter, Fragment fragment, SnsUserDetails user, boolean showBroadcastButton, String source);
    void navigateToAppStore();
    void navigateToBrowseBroadcastsTab(LiveFeedTab liveFeedTab);
    void navigateToBrowseBroadcasts();
    void navigateToBroadcast(@NonNull final String broadcastId, final String source, @Nullable final String category, @Nullable final SnsSearchFilters filters);
    /**
     * Receives the whole list together with the index of the selected entry rather than a single
     * id; the list must not be null, while category and filters may be.
     */
    void navigateToBroadcastInList(@NonNull final List<SnsVideo> videoList, final int position, final String source, @Nullable final String category, @Nullable final SnsSearchFilters filters);
    void navigateToLiveUnavailableFallback();
    void startBroadcasting();
    void navigateToViewerLevelsInfo();
    void navigateToScheduledShowsActivity();
    void navigateToCreateScheduledShowsActivity(@Nullable ScheduledShow scheduledShow);
    void navigateToStreamerLevelsInfo();
    void openPermissionSettings();
    void openWebLink(Uri uri);

    /**
     * Two overloads build a controller from whichever host is at hand, an activity or a fragment.
     */
    interface Factory {
        NavigationController create(Activity activity);
        NavigationController create(Fragment fragment);
    }
}
