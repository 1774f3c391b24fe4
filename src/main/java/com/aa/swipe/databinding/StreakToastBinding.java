/*
 * Concrete binding for a streak toast. ItemStreaksToastBinding supplies a LinearLayout container,
 * a day TextView and a check-mark ImageView, and this class handles one variable, streakAchieved.
 * Setting it marks bit 0x1 and requests a rebind; executeBindings then colors the day text
 * darkPurple when the streak is achieved and white otherwise. setVariable returns false for every
 * id, so the value can only be set through setStreakAchieved.
 */
package com.aa.swipe.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

public class StreakToastBinding extends ItemStreaksToastBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the check mark is found by id (slot 2); the container in slot 0 and the day text in
        // slot 1 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.streakCheckMark, 2);
    }

    private long mDirtyFlags = -1L;

    public StreakToastBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StreakToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        toastContainer.setTag(null);
        toastDay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit and lies inside the 0x5 mask executeBindings tests,
            // so the first pass applies a color even before streakAchieved is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setStreakAchieved(java.lang.Boolean StreakAchieved) {

        this.mStreakAchieved = StreakAchieved;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a setStreakAchieved call during the pass sets
            // new bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean streakAchieved = mStreakAchieved;
        int streakAchievedTextViewColorTextViewDrawClipBoundsTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStreakAchieved = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox maps a null Boolean to false. For example, after invalidateAll alone
                // the flags 0x4 match the 0x5 mask, the unboxed value is false, and toastDay is
                // set to white.
                androidxDatabindingViewDataBindingSafeUnboxStreakAchieved = androidx.databinding.ViewDataBinding.safeUnbox(streakAchieved);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStreakAchieved) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // text color depends on whether the streak was achieved
                streakAchievedTextViewColorTextViewDrawClipBoundsTextColor = androidxDatabindingViewDataBindingSafeUnboxStreakAchieved ? androidx.databinding.ViewDataBinding.getColorFromResource(toastDay, R.color.darkPurple) : androidx.databinding.ViewDataBinding.getColorFromResource(toastDay, R.color.white);
        }
            if ((dirtyFlags & 0x5L) != 0) {
                this.toastDay.setTextColor(streakAchievedTextViewColorTextViewDrawClipBoundsTextColor);
        }
    }
}
