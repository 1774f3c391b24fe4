/*
 * Bridges data binding's after-text-changed hook to a shared listener, forwarding the Editable
 * together with the source id fixed at construction so one handler can serve several text fields.
 */
package com.aa.swipe.generated.callback;

import android.text.Editable;

public final class AfterTextChangedCallback implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {

    final AfterTextChangedListener mListener;
    final int mSourceId;

    public AfterTextChangedCallback(AfterTextChangedListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable s) {
        mListener.onAfterTextChanged(mSourceId, s);
    }
    public interface AfterTextChangedListener {
        void onAfterTextChanged(int sourceId , Editable s);
    }
}
