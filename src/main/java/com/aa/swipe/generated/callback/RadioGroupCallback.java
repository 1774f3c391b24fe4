/*
 * Forwards a radio group's checked-id change to a shared listener, prefixed with the source id
 * fixed at construction so one handler can tell groups apart.
 */
package com.aa.swipe.generated.callback;

import android.widget.RadioGroup;

public final class RadioGroupCallback implements RadioGroup.OnCheckedChangeListener {

    final RadioGroupListener mListener;
    final int mSourceId;

    public RadioGroupCallback(RadioGroupListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mListener.onRadioChecked(mSourceId, group, checkedId);
    }
    public interface RadioGroupListener {
        void onRadioChecked(int sourceId , RadioGroup group, int checkedId);
    }
}
