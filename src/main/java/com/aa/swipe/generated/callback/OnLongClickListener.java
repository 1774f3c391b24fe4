/*
 * Adapts View long-clicks to a shared Listener. Each event is forwarded with the source id fixed
 * at construction.
 */
package com.aa.swipe.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        // The listener's boolean becomes the long-click result; under Android's contract, true
        // marks the event as consumed.
        boolean callbackArgRet = mListener._internalCallbackOnLongClick(mSourceId , callbackArg_0);
        return callbackArgRet;
    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
