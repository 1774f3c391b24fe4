/*
 * Viewer count label that hides itself for counts of zero or below and otherwise shows the count
 * as formatted by NumberFormatter.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.aa.swipe.R;

import io.wondrous.sns.util.NumberFormatter;

public class SnsViewersCountView extends SnsVideoCardLabelView {

    public SnsViewersCountView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.snsViewersCountStyle);
    }

    public SnsViewersCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountText(String count) {
        setText(count);
        // Reapplies the styled icon after each text change.
        setIcon(iconRes);
    }

    public void setCount(long viewCount) {
        // Example: 0 or -1 sets GONE and leaves the old text in place; 1500 makes the view visible
        // with the formatted value.
        if (viewCount > 0) {
            setVisibility(View.VISIBLE);
            setCountText(NumberFormatter.format(viewCount));
        } else {
            setVisibility(View.GONE);
        }
    }

}
