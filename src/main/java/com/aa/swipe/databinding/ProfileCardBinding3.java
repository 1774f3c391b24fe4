/*
 * Binds a card layout that exposes no variables and observes nothing. The constructor maps seven
 * views, keeps the root ConstraintLayout and hands the other six to the superclass. Dirty tracking
 * only makes hasPendingBindings report true until the first executeBindings call clears the flags.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class ProfileCardBinding3
extends BaseProfileCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each named id maps to a slot in the array mapBindings returns; slot 0, the root, is not
        // listed.
        sViewsWithIds.put(com.aa.swipe.R.id.youChosenChipBorder, 1);
        sViewsWithIds.put(com.aa.swipe.R.id.container, 2);
        sViewsWithIds.put(com.aa.swipe.R.id.categoryIcon, 3);
        sViewsWithIds.put(com.aa.swipe.R.id.youChosenCategoryTitle, 4);
        sViewsWithIds.put(com.aa.swipe.R.id.removeSelection, 5);
        sViewsWithIds.put(com.aa.swipe.R.id.increasedClickRegion, 6);
    }

    public ProfileCardBinding3(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, since executeBindings never tests the bits and only
            // resets them.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    private ProfileCardBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slots are passed in the superclass's parameter order rather than array order: 3, 2, 6,
        // 5, 4, then 1.
        super(dataBindingComponent, view, 0, (ImageView)objectArray[3], (ConstraintLayout)objectArray[2], (View)objectArray[6], (ImageView)objectArray[5], (TextView)objectArray[4], (MaterialCardView)objectArray[1]);
        this.mboundView0 = (ConstraintLayout)objectArray[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
