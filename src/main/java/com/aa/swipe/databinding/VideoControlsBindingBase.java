/*
 * Holds the five views of the ad video controls as public final fields, which subclasses fill once
 * through the protected constructor. Nothing here binds data; the fields only give callers typed
 * access to the views after inflation.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of VideoControlsBindingImpl (view_ad_video_controls): the ad video's controls, with no
 * variables. Parameters follow the order VideoControlsBindingImpl passes the views in.
 */
public abstract class VideoControlsBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView chatPlayPause;
    @NonNull
    public final ImageView chatEnterVolume;
    @NonNull
    public final LinearLayout chatExitFullscreen;
    @NonNull
    public final LinearLayout settingsFragmentWrapper;
    @NonNull
    public final ConstraintLayout videoControls;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which keeps one listener slot per
     * observable field; the five views are assigned in parameter order.
     */
    protected VideoControlsBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView chatPlayPause, ImageView chatEnterVolume, LinearLayout chatExitFullscreen,
            LinearLayout settingsFragmentWrapper, ConstraintLayout videoControls) {
        super(bindingComponent, root, localFieldCount);
        this.chatPlayPause = chatPlayPause;
        this.chatEnterVolume = chatEnterVolume;
        this.chatExitFullscreen = chatExitFullscreen;
        this.settingsFragmentWrapper = settingsFragmentWrapper;
        this.videoControls = videoControls;
    }
}
