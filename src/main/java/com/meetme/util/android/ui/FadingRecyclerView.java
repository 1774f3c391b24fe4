/*
 * A RecyclerView whose bottom fading edge is either fully on or off, based on scroll position,
 * while the top edge keeps RecyclerView's default.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FadingRecyclerView extends RecyclerView {

    public static final String TAG = FadingRecyclerView.class.getSimpleName();

    public FadingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        // With no children there is nothing to fade, so strength 0 is returned.
        if (getChildCount() > 0) {
            int offset = computeVerticalScrollOffset();
            int range = computeVerticalScrollRange();
            int extent = computeVerticalScrollExtent();
            LayoutManager lm = getLayoutManager();
            // The flag is true only for a LinearLayoutManager whose x2() returns true; other
            // layout managers count as not reversed.
            boolean reversed = lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).x2();

            // Fades fully while content extends past the bottom, e.g. offset 200, extent 800,
            // range 1500 gives 1000 < 1500; when reversed, a negative offset also turns the fade
            // off.
            if ((!reversed || offset >= 0) && (offset + extent < range)) {
                return 1.0f;
            }
        }

        return 0;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }
}
