/*
 * Distance label that can switch to an all-caps nearby text with no icon, and back to normal caps
 * with its styled icon.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.aa.swipe.R;

public class SnsDistanceLabelView extends SnsVideoCardLabelView {

    public SnsDistanceLabelView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.snsDistanceLabelStyle);
    }

    public void showNearby() {
        setAllCaps(true);
        // An id of 0 with removeWhenZero set clears the leading icon.
        applyIcon(0, true);
        setText(R.string.sns_nearby);
    }

    public void resetToDefault() {
        setAllCaps(false);
        // Restores caps and the styled icon; the nearby text stays until new text is set.
        setIcon(iconRes);
    }

}
