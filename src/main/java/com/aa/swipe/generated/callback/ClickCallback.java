/*
 * Forwards view clicks to a shared listener with the source id fixed at construction, letting one
 * handler serve many bound views.
 */
package com.aa.swipe.generated.callback;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {

    final ClickListener mListener;
    final int mSourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onViewClick(mSourceId, view);
    }
    public interface ClickListener {
        void onViewClick(int sourceId , View view);
    }
}
