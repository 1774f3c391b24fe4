/*
 * Routes an incoming intent to a live broadcast or the live feed and then finishes. onCreate
 * injects dependencies and reads the broadcast id, user id and source extras. onResume picks the
 * route: a user id triggers a lookup of that user's active broadcasts, a broadcast id opens that
 * broadcast, and with neither the trending feed tab opens. A failed or empty lookup falls back to
 * the broadcast id, then to the feed. Opening a broadcast builds a view-tracking event and a
 * launch intent, then starts it after a short delay and finishes this activity.
 */
package io.wondrous.sns;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.fragment.SnsActivity;
import io.wondrous.sns.tracking.BroadcastViewSourceTrackingKt;

import java.util.List;

import javax.inject.Inject;

import components.ComponentLocator;

public class StartLiveBroadcastForUserActivity extends SnsActivity {

    @Inject
    public VideoRepository videoRepository;
    @Inject
    public SnsAppSpecifics appSpecifics;

    public final String tag = StartLiveBroadcastForUserActivity.class.getName();

    @Nullable
    public String broadcastId;
    @Nullable
    public String userId;
    @Nullable
    public String source;
    public View broadcastContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onResume uses videoRepository and appSpecifics.
        ComponentLocator.from(this).inject(this);
        Intent intent = getIntent();
        broadcastId = intent.getStringExtra("parse_broadcast_id");
        userId = intent.getStringExtra("parse_user_id");
        source = intent.getStringExtra("source");
        setContentView(R.layout.sns_activity_start_live_broadcast_for_user);
        broadcastContainer = findViewById(R.id.broadcastContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user id wins over the broadcast id, which is kept as the fallback; the whole route
        // runs again on each resume.
        if (userId != null) {
            loadBroadcastForUser(userId);
        } else if (broadcastId != null) {
            openBroadcast(broadcastId);
        } else {
            openLiveFeed();
        }
    }

    /**
     * Example: an error or an empty list goes to openFallbackBroadcast, while a list of results
     * opens only its first broadcast.
     */
    private void onBroadcastsLoaded(List<SnsVideo> broadcasts, Throwable error) {
        if (error != null || broadcasts == null || broadcasts.isEmpty()) {
            openFallbackBroadcast();
        } else {
            openBroadcast(broadcasts.get(0).getObjectId());
        }
    }

    public final void openLiveFeed() {
        if (appSpecifics.isDebugging()) {
            Log.i(tag, "Nothing to open: falling back to Live feed.");
        }
        appSpecifics.openLiveFeedTab(this, LiveFeedTab.TRENDING);
    }

    public final void openBroadcast(@NonNull String broadcastId) {
        if (appSpecifics.isDebugging()) {
            Log.v(tag, "Loading the video with id=" + broadcastId);
        }

        SnsEventLiveViewBroadcastBody.BroadcastInfo info =
                new SnsEventLiveViewBroadcastBody.BroadcastInfo(broadcastId);
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo sourceInfo =
                BroadcastViewSourceTrackingKt.buildDetailedSourceInfo(source);
        SnsEventLiveViewBroadcast event =
                new SnsEventLiveViewBroadcast(info, sourceInfo);

        Intent intent = new LiveBroadcastIntentBuilder(this, appSpecifics)
                .setBroadcastId(broadcastId)
                .setSource(source)
                .setViewEvent(event)
                .build();

        // Copies every extra of the incoming intent onto the launch intent after the builder's
        // values, so an incoming extra with the same key overwrites the builder's value.
        if (getIntent() != null) {
            intent.putExtras(getIntent());
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The launch is posted on the container view with a 500 ms delay, so it relies on
        // broadcastContainer having been set in onCreate.
        broadcastContainer.postDelayed(() -> launchAndFinish(intent), 500);
    }

    private void launchAndFinish(Intent intent) {
        startActivity(intent);
        // Passing zero for both animations, together with FLAG_ACTIVITY_NO_ANIMATION, switches
        // screens without a transition.
        overridePendingTransition(0, 0);
        finish();
    }

    public final void loadBroadcastForUser(@NonNull String userId) {
        // The query runs on the io scheduler and its result is handled on the main thread; the
        // subscription goes to addDisposables.
        addDisposables(videoRepository.getActiveBroadcastByUser(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBroadcastsLoaded));
    }

    public final void openFallbackBroadcast() {
        if (broadcastId != null) {
            if (appSpecifics.isDebugging()) {
                Log.v(tag, "Falling back to requested broadcast.");
            }
            openBroadcast(broadcastId);
        } else {
            openLiveFeed();
        }
    }
}
