/*
 * Stats view variant for the stream-ended screen that swaps in its own layout and view ids. The
 * base constructors call initViews, which calls the overridden inflateLayout, so this layout is
 * the one inflated. The base lookup runs with the base ids first, and this override then rebinds
 * countView and labelView to this layout's ids.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import java.text.NumberFormat;
import java.util.Locale;

public class SnsStreamEndedStatsView extends SnsStreamStatsView {

    public SnsStreamEndedStatsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateLayout(@NonNull Context context) {
        inflate(context, R.layout.sns_end_stream_stats_view, this);
    }

    @Override
    public void initViews(Context context) {
        // Runs inside the base constructor, before any subclass field initializers; it only
        // touches inherited fields.
        super.initViews(context);
        countView = findViewById(R.id.sns_end_stream_stat_count);
        labelView = findViewById(R.id.sns_end_stream_stat_label);
        setFormatter(NumberFormat.getInstance(Locale.getDefault()));
    }
}
