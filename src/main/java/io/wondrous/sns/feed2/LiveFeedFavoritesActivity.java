/*
 * Hosts the live feed favorites fragment as the whole screen and makes the action bar's up arrow
 * act as back navigation.
 */
package io.wondrous.sns.feed2;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.meetme.util.android.FragmentTransactionBuilder;

import io.wondrous.sns.fragment.SnsActivity;

public class LiveFeedFavoritesActivity extends SnsActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Puts the factory-built fragment straight into the activity's root content view under a
        // fixed tag, so no layout file is inflated.
        FragmentTransactionBuilder.with(this)
                .host(this)
                .fragment(LiveFeedFavoritesFragmentFactory.create())
                .tag("LIVE_FEED_FAVORITES_FRAGMENT_TAG")
                .into(android.R.id.content);

        // Whether an action bar exists depends on the theme, so the up arrow is enabled only when
        // one is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like the back button instead of navigating to a parent activity.
            super.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
