/*
 * Binds a layout whose root FrameLayout holds one ImageView. The binding has no variables and no
 * observed fields, so its binding passes only clear the dirty flag.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleImageBinding extends OnboardLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image view is found by id into slot 1; slot 0 is the root.
        sViewsWithIds.put(2131362928, 1);
    }

    @NonNull
    private final FrameLayout boundView0;
    private long mDirtyFlags = -1L;

    public SingleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.boundView0 = frameLayout;
        frameLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because there is nothing to rebind. It only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }


    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Every id is rejected because this binding declares no variables.
        return false;

    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no views to update, the pass just clears the bits under the lock.
            this.mDirtyFlags = 0;
        }
    }
}
