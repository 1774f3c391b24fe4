/*
 * Adapts MultiSlider's thumb value-change callback to a shared Listener. Each event is forwarded
 * with the source id fixed at construction.
 */
package com.aa.swipe.generated.callback;

public final class OnThumbValueChangeListener implements io.apptik.widget.MultiSlider.OnThumbValueChangeListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnThumbValueChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onValueChanged(io.apptik.widget.MultiSlider callbackArg_0, io.apptik.widget.MultiSlider.Thumb callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // The slider, the thumb and both int arguments are passed through unchanged, prefixed by
        // mSourceId, so the listener receives exactly what MultiSlider reported.
        mListener._internalCallbackOnValueChanged(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
    public interface Listener {
        void _internalCallbackOnValueChanged(int sourceId , io.apptik.widget.MultiSlider callbackArg_0, io.apptik.widget.MultiSlider.Thumb callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
