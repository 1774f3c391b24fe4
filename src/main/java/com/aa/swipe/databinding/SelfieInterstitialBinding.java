/*
 * Binds a selfie interstitial layout whose title, text and animation image views are only located,
 * never filled. It holds a SelfieVerificationInterstitialViewModel, but no binding reads it.
 * setVariable() accepts only id 102, which it forwards to setViewModel(), and a binding pass just
 * clears the dirty flags.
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

import com.aa.swipe.R;
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel;

public class SelfieInterstitialBinding extends SelfieInstructionPage2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists every child view by slot, so the root in slot 0 is the only view found by its binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pushAnimationImage, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SelfieInterstitialBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SelfieInterstitialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable count is zero, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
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
            // Bit 0x2 only marks a pending pass; executeBindings() does not test it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller knows the variable was not taken.
        if (102 == variableId) {
            setViewModel((SelfieVerificationInterstitialViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SelfieVerificationInterstitialViewModel ViewModel) {
        // Marks nothing dirty, since executeBindings() binds nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, so hasPendingBindings() reports no pending work.
            mDirtyFlags = 0;
        }
    }
}
