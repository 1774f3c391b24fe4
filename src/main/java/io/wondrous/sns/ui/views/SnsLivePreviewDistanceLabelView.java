/*
 * Video card label styled through snsLivePreviewDistancePillStyle; only the inflation constructor
 * exists.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.aa.swipe.R;

public class SnsLivePreviewDistanceLabelView extends SnsVideoCardLabelView {

    public SnsLivePreviewDistanceLabelView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.snsLivePreviewDistancePillStyle);
    }

}
