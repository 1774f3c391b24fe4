/*
 * Forwards a compound button's checked-state change to a shared listener, adding the source id
 * fixed at construction so one handler can tell the bound buttons apart; the button and its new
 * state pass through unchanged.
 */
package com.aa.swipe.generated.callback;

import android.widget.CompoundButton;

public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {

    final CheckedChangeListener mListener;
    final int mSourceId;

    public CheckedChangeCallback(CheckedChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mListener.onChecked(mSourceId, buttonView, isChecked);
    }
    public interface CheckedChangeListener {
        void onChecked(int sourceId , CompoundButton buttonView, boolean isChecked);
    }
}
