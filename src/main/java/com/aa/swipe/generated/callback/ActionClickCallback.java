/*
 * Turns EditTextHelper's done event into a call on a shared listener, passing the source id fixed
 * at construction so one listener can tell which view fired.
 */
package com.aa.swipe.generated.callback;

import com.aa.swipe.user.EditTextHelper;

public final class ActionClickCallback implements EditTextHelper.OnDoneListener {

    final ActionListener mListener;
    final int mSourceId;

    public ActionClickCallback(ActionListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onDone() {
        mListener.onAction(mSourceId);
    }
    public interface ActionListener {
        void onAction(int sourceId);
    }
}
