/*
 * Abstract FrameLayout base that gets Hilt field injection for SearchPreferencesView from a lazily
 * created ViewComponentManager. Each of the four constructors calls inject unless the view is in
 * an editor preview, and inject casts the component to SearchPreferencesViewInjector and hands the
 * view over once, guarded by a flag. The component manager is built on first request through the
 * overridable factory and then cached.
 */
package com.aa.swipe.settings.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseSearchPreferencesView extends FrameLayout implements
         dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    public BaseSearchPreferencesView(Context context) {
        super(context);
        // Editor previews skip injection since no Hilt component is reachable from the layout
        // editor's context.
        if (!isInEditMode()) {
            inject();
        }
    }

    public final ViewComponentManager componentManager() {
        // Cached after the first call, so every later generatedComponent call reuses one manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * Overridable factory that componentManager calls only while no manager is cached.
     */
    public ViewComponentManager createComponentManager() {
        // The false flag means the view's component is built without fragment bindings.
        return new ViewComponentManager(this, false);
    }

    private boolean injected = false;
    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchPreferencesViewInjector) generatedComponent())
                    .inject((SearchPreferencesView) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public BaseSearchPreferencesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    public BaseSearchPreferencesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            inject();
        }
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public BaseSearchPreferencesView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }
}
