/*
 * Binds the video controls layout, which has no variables and observes no data, so the class only
 * maps five views and passes them to the base class. invalidateAll marks a pass as pending.
 * executeBindings then only clears the flags, touching no view, so a bound instance settles with
 * nothing pending.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class VideoControlsBindingImpl extends VideoControlsBindingBase  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 1 to 4. Slot 0 is the root, passed to the base class as a
        // ConstraintLayout.
        sViewsWithIds.put(R.id.settings_fragment_wrapper, 1);
        sViewsWithIds.put(R.id.chat_enter_volume, 2);
        sViewsWithIds.put(R.id.chat_exit_fullscreen, 3);
        sViewsWithIds.put(R.id.chat_play_pause, 4);
    }
    /**
     * Starts with every bit set. invalidateAll narrows it to 0x1, and executeBindings clears it
     * without checking any bit.
     */
    private long mDirtyFlags = -1L;

    public VideoControlsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.videoControls.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, which makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
