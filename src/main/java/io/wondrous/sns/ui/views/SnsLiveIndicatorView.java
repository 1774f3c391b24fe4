/*
 * Video card label whose background and icon come from snsLiveIndicatorStyle, which the base
 * constructor reads and applies.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.aa.swipe.R;

public class SnsLiveIndicatorView extends SnsVideoCardLabelView {

    public SnsLiveIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.snsLiveIndicatorStyle);
    }

    public SnsLiveIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
