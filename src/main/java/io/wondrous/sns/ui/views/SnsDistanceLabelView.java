package io.wondrous.sns.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import resources.AttrIds;
import resources.StringRes2;

public class SnsDistanceLabelView extends SnsVideoCardLabelView {

    public SnsDistanceLabelView(Context context, AttributeSet attrs) {
        super(context, attrs, AttrIds.snsDistanceLabelStyle);
    }

    public void showNearby() {
        setAllCaps(true);
        // Icon 0 with removeWhenZero set clears the icon. resetToDefault restores the styled
        // iconRes but leaves the text.
        applyIcon(0, true);
        setText(StringRes2.sns_nearby);
    }

    public void resetToDefault() {
        setAllCaps(false);
        setIcon(iconRes);
    }

}
