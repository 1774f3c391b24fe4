package io.wondrous.sns.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import resources.AttrIds;

public class SnsLivePreviewDistanceLabelView extends SnsVideoCardLabelView {

    public SnsLivePreviewDistanceLabelView(Context context, AttributeSet attrs) {
        // Only supplies snsLivePreviewDistancePillStyle as the default style.
        super(context, attrs, AttrIds.snsLivePreviewDistancePillStyle);
    }

}
