// Stand-in for MultiSlider (io.apptik.widget:multislider, a slider with several thumbs), which no
// registry here serves: a plain View holding the thumb listener the app sets.
package io.apptik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MultiSlider extends View {
    private OnThumbValueChangeListener onThumbValueChangeListener;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        onThumbValueChangeListener = listener;
    }

    public static class Thumb {
    }

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }
}
