/*
 * Hosts an SnsFiltersFragment for the search filters passed in the start intent. When the fragment
 * reports applied filters, it returns them to the caller with RESULT_OK under the same extra key.
 * If the intent carries no filters, it reports an exception through the injected tracker, shows a
 * toast and closes.
 */
package io.wondrous.sns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.common.util.android.FragmentTransactions;
import app.common.util.android.IntentExtras;
import app.common.util.android.Toasts;

import lib.live.streaming.SnsFiltersFragment;
import io.wondrous.sns.di.SnsInjector;
import res.Strings;
import lib.live.streaming.tracking.SnsTracker;

import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.fragment.SnsActivity;

import javax.inject.Inject;

public class LiveFiltersActivity extends SnsActivity implements SnsFiltersFragment.Listener {

    public static final String TAG = LiveFiltersActivity.class.getSimpleName();

    private static final String EXTRA_FILTERS = "filters";

    public static Intent createIntent(Context context, SnsSearchFilters filters) {
        return new Intent(context, LiveFiltersActivity.class)
            .putExtra(EXTRA_FILTERS, filters);
    }

    /**
     * The int argument is forwarded as the request code of startActivityForResult.
     */
    public static void startForResult(Fragment fragment, SnsSearchFilters filters, int resultCode) {
        fragment.startActivityForResult(createIntent(fragment.A1(), filters), resultCode);
    }

    @Inject
    public SnsTracker tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any use of tracker, including the error branch below.
        SnsInjector.component(this).inject(this);

        // Yields null when the extra is absent, which leads to the error branch.
        SnsSearchFilters filter = IntentExtras.get(this, EXTRA_FILTERS, null);
        if (filter != null) {
            FragmentTransactions.with(this)
                .from(this)
                .fragment(SnsFiltersFragment.newInstance(filter))
                .tag(SnsFiltersFragment.TAG)
                .into(android.R.id.content);

            r().r(true);
        } else {
            tracker.trackException(new IllegalStateException("No filters."));
            Toasts.show(this, Strings.sns_feature_unavailable);
            finish();
        }

    }

    @Override
    public void onFiltersApplied(SnsSearchFilters filters) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_FILTERS, filters);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onCancel() {
        // Sets no result, so if back closes the activity the caller sees RESULT_CANCELED.
        onBackPressed();
    }
}
