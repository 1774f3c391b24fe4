package com.aa.swipe.swipe;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseSwipeView extends FrameLayout implements ut.c_2 {
    private rt.j_2 componentManager;

    private boolean injected = false;
    /**
     * Constructors call this once, and the flag makes any later call a no-op.
     */
    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((SwipeComponent) generatedComponent()).inject(((Swipe) ut.e_2.a(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final rt.j_2 getComponentManager() {
        // Built on first use without a lock, then kept.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }

        return componentManager;
    }

    public rt.j_2 createComponentManager() {
        return new rt.j_2(this, false);
    }

    public BaseSwipeView(Context context) {
        super(context);
        // Injection is skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    public BaseSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    public BaseSwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    /**
     * This constructor needs API 21, because the four-argument FrameLayout constructor only exists
     * from that level.
     */
    @TargetApi(21)
    public BaseSwipeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }
}
