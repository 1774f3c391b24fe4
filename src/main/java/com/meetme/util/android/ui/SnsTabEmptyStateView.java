/*
 * An empty-state view that sets its image visibility from a boolean resource and then hands the
 * typed attributes on to EmptyView.
 */
package com.meetme.util.android.ui;


import com.aa.swipe.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class SnsTabEmptyStateView extends EmptyView {

    public SnsTabEmptyStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnsTabEmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyTypedArray(TypedArray a) {
        // A false resource value gives GONE, so the image takes no layout space.
        final int imageVisibility = getResources().getBoolean(R.bool.sns_empty_view_can_display_image) ?
                View.VISIBLE : View.GONE;
        setImageVisibility(imageVisibility);

        super.applyTypedArray(a);
    }
}
