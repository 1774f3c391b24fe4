/*
 * Forwards long clicks to a shared listener with a fixed source id. The listener's boolean return
 * is passed back, and Android treats it as whether the long click was consumed.
 */
package com.aa.swipe.generated.callback;

import android.view.View;

public final class LongClickCallback implements View.OnLongClickListener {

    final LongClickListener mListener;
    final int mSourceId;

    public LongClickCallback(LongClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return mListener.onViewLongClick(mSourceId, view);
    }
    public interface LongClickListener {
        boolean onViewLongClick(int sourceId , View view);
    }
}
