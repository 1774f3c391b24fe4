/*
 * Gives the GalteRexTooltip view field injection at construction time. Each constructor finishes
 * the FrameLayout setup and then, unless the view is in edit mode, casts the component from a
 * lazily built ViewComponentManager to GalteRexTooltipComponent and injects the GalteRexTooltip
 * subclass. The manager is created once and reused by generatedComponent and componentManager. A
 * boolean flag keeps injection from running twice on the same instance.
 */
package com.aa.swipe.galterex.tooltip.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseGalteRexTooltipView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    /**
     * The flag is flipped before inject runs, so a repeated call returns at once even if the first
     * inject failed.
     */
    private boolean injected = false;
    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((GalteRexTooltipComponent) generatedComponent()).inject(((GalteRexTooltip) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }

        return componentManager;
    }

    @Override
    public final ViewComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * The false argument requests a component without fragment bindings.
     */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public BaseGalteRexTooltipView(Context context) {
        // Injection runs only after super returns, so injected fields are still null during
        // FrameLayout's own construction.
        super(context);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    public BaseGalteRexTooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    public BaseGalteRexTooltipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }

    /**
     * Only API 21 and later have this FrameLayout constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseGalteRexTooltipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            injectIfNecessary();
        }
    }
}
