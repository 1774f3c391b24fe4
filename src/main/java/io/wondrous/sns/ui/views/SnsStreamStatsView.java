package io.wondrous.sns.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;

import com.aa.swipe.R;

import com.meetme.util.android.ViewGuards;

import androidx.core.content.ContextCompat;

import java.text.NumberFormat;
import java.util.Locale;

import io.wondrous.sns.util.NumberFormatter;

/**
 * A count with a label. The count is shown through formatter. If that text wraps past one line, it
 * is swapped for NumberFormatter's form of statCount before drawing.
 */
public class SnsStreamStatsView extends FrameLayout {

    public TextView labelView;
    public TextView countView;
    public NumberFormat formatter;

    public long statCount = 0L;
    /**
     * A field initializer runs before the constructor body calls initViews, so the listener exists
     * by attach time.
     */
    public ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        return fitCountText();
    };

    @SuppressWarnings("unused")
    public SnsStreamStatsView(Context context) {
        super(context);
        initViews(context);
    }

    @SuppressWarnings("unused")
    public SnsStreamStatsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @SuppressWarnings("unused")
    public SnsStreamStatsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SnsStreamStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Returning false cancels this draw pass so the shorter text is measured again first. Example:
     * 1234567 shown as "1,234,567" wraps, so NumberFormatter.format(1234567) replaces it.
     */
    private boolean fitCountText() {
        if (countView.getLineCount() > 1) {
            countView.setText(NumberFormatter.format(statCount));
            return false;
        }
        return true;
    }

    public void inflateLayout(@NonNull Context context) {
        inflate(context, R.layout.sns_stats_view, this);
    }

    public void initViews(Context context) {
        // inflateLayout is overridable and must run before the view lookups.
        inflateLayout(context);
        countView = findViewById(R.id.sns_stat_count);
        labelView = findViewById(R.id.sns_stat_label);
        setFormatter(NumberFormat.getInstance(Locale.getDefault()));
        setForeground(ContextCompat.getDrawable(context, R.drawable.sns_foreground_state_selector_drawable_ripple));
    }

    /**
     * Convenience wrapper for setting count and label where label is a plurals resource.
     *
     * @param count       used to format the label and the actual count
     * @param labelResIds to append to count for label
     */
    public void setQuantityLabel(@IntRange(from = 0) int count, @PluralsRes int labelResIds) {
        // count picks the plural form and also becomes the displayed stat count.
        labelView.setText(labelView.getResources().getQuantityString(labelResIds, count));
        setStatCount(count);
    }

    /**
     * Text currently being displayed for the count.
     *
     * @return current count text
     */
    public CharSequence getCountText() {
        return countView.getText();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The fit check runs only while attached; detach removes it.
        countView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        countView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    /**
     * This will apply the {@link NumberFormat} to the count when the {@link #setStatCount(long)}
     * method is called. The default formatter responds to {@link Locale#getDefault()}.
     *
     * @param formatter to format the long passed to <code>setStatCount</code>
     */
    public void setFormatter(@NonNull NumberFormat formatter) {
        // A null formatter is rejected here, not at the next format call.
        this.formatter = ViewGuards.checkNotNull(formatter);
    }

    /**
     * @param count new count value
     */
    public void setStatCount(@IntRange(from = 0) int count) {
        setStatCount((long) count);
    }

    /**
     * @param label new label
     */
    public void setStatLabel(@NonNull String label) {
        labelView.setText(label);
    }

    /**
     * @param count new count value
     */
    public void setStatCount(@IntRange(from = 0) long count) {
        // Kept so that fitCountText can reformat the same number if the text wraps.
        statCount = count;
        setStatCount(formatter.format(count));
    }

    /**
     * Sets the count text as given.
     *
     * @param blankCount text to display as the count
     */
    public void setStatCount(@Nullable String blankCount) {
        // Does not update statCount, so a wrapped string set here is replaced by the last numeric
        // count.
        countView.setText(blankCount);
    }

    /**
     * @return 0
     */
    @Deprecated
    public int getStatCount() {
        // Does not read statCount.
        return 0;
    }
}
