/*
 * Binds a spotlight layout whose look depends on one Boolean, mCompactMode, held by the parent
 * class. invalidateAll raises bit 2 and schedules a rebind; executeBindings swaps the flags to
 * zero, then picks the root's background drawable and the divider's visibility from that Boolean.
 * The SpotlightMessageView is found by id in slot 2, while the root and divider fill slots 0 and
 * 1.
 */
package com.aa.swipe.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView;
import com.elvodex.util.ViewExtensionsKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class SpotlightMessageBinding extends SpotlightMessageBaseBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final View dividerView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362778, 2);
    }

    public SpotlightMessageBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SpotlightMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (SpotlightMessageView) bindings[2]);
        // All bits are set until invalidateAll, right below, replaces them with 2.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        View divider = (View) bindings[1];
        this.dividerView = divider;
        divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean compactMode = this.mCompactMode;
        // Mask 3 covers the 2 from invalidateAll, so a full invalidation always recomputes both
        // values.
        long compactDirty = dirtyFlags & 3L;
        Drawable background;
        boolean dividerVisible;
        if (compactDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset mode is treated as not
            // compact: the second drawable is chosen and the divider is shown.
            boolean isCompact = ViewDataBinding.safeUnbox(compactMode);
            if (compactDirty != 0L) {
                // Records the branch taken in the local copy, 8 for compact and 4 for not compact.
                dirtyFlags |= isCompact ? 8L : 4L;
            }
            // The drawable is resolved against the root's context on every pass that reaches here.
            background = AppCompatResources.getDrawable(rootLayout.getContext(), isCompact ? 2131230985 : 2131230956);
            dividerVisible = !isCompact;
        } else {
            background = null;
            dividerVisible = false;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Background and divider are written in the same pass, so they always reflect the same
            // mode value.
            ViewBindingAdapter.setBackground(rootLayout, background);
            ViewExtensionsKt.setVisibleOrHide(dividerView, dividerVisible);
        }
    }
}
