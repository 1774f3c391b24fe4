/*
 * Tracks a single pending-rebind flag for the ad placeholder layout: construction marks it dirty
 * and asks for a rebind, and the later executeBindings pass only clears it because there is
 * nothing to write into the two views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;
import com.aa.swipe.ads.view.VideoControlsView;

/**
 * No bound expressions: the ad container frame and the video controls are found by id under the
 * root of the ad_placeholder layout.
 */
public class AdPlaceholderBindingImpl extends AdPlaceholderBinding {

    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public AdPlaceholderBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) root.findViewById(R.id.ad_placeholder),
                (VideoControlsView) root.findViewById(R.id.ad_video_controls));
        // Storing this binding on the root lets DataBindingUtil.getBinding find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, the initial -1 included, means executeBindings has not run since
            // the last invalidation.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, so this layout accepts no variables at all.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
