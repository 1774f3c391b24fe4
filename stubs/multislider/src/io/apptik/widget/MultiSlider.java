// Stand-in for MultiSlider (io.apptik.widget:multislider, a slider with several thumbs), which no
// registry here serves: a plain View holding the range, two thumbs and the thumb listener the app sets.
package io.apptik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MultiSlider extends View {
    private OnThumbValueChangeListener onThumbValueChangeListener;
    private int min = 0;
    private int max = 100;
    private final Thumb[] thumbs = {new Thumb(0), new Thumb(1)};

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        onThumbValueChangeListener = listener;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public Thumb getThumb(int pos) {
        return thumbs[pos];
    }

    public class Thumb {
        private final int index;
        private int value;

        Thumb(int index) {
            this.index = index;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        public int getValue() {
            return value;
        }

        // Clamped to the slider's range; the listener hears every change, as with the real slider.
        public Thumb setValue(int value) {
            this.value = Math.max(min, Math.min(max, value));
            if (onThumbValueChangeListener != null) {
                onThumbValueChangeListener.onValueChanged(MultiSlider.this, this, index, this.value);
            }
            return this;
        }
    }

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }
}
