/*
 * Adapts RadioGroup's checked-change callback to a shared Listener. Each event is forwarded with
 * the source id fixed at construction, so one listener can tell groups apart.
 */
package com.aa.swipe.generated.callback;

public final class OnCheckedChangeListener1 implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnCheckedChangeListener1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // The group and the int argument pass through unchanged after mSourceId.
        mListener._internalCallbackOnCheckedChanged1(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1);
    }
}
