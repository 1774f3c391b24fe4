/*
 * Binds a LinearLayout root holding a RecyclerView and an included toolbar layout whose binding
 * this class owns and drives. It takes no variables. Its only work is applying inset margins to
 * the RecyclerView and the toolbar root on invalidate-all passes. executeBindings(),
 * hasPendingBindings(), invalidateAll() and setLifecycleOwner() all forward to the included
 * binding, so the two bindings rebind together.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.elvodex.util.ViewExtensionsKt;

public class RecyclerToolbarBinding extends ActivityPhotoPickerBinding {

    /**
     * Three slots are mapped. The include tagged toolbar under slot 0 becomes slot 2 of the mapped
     * array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}
                , new int[]{2131558758});
    }

    @NonNull
    private final LinearLayout mboundView0;
    /** The included toolbar layout's binding; the base's toolbar field is its Toolbar. */
    @NonNull
    private final ToolbarBinding toolbarBinding;
    private long mDirtyFlags = -1L;

    public RecyclerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingsValue) {
        // Requests one observer slot, used for the included binding. The base class gets the
        // toolbar view read from that binding rather than a mapped view.
        super(bindingComponent, root, 1
                , ((com.aa.swipe.databinding.ToolbarBinding) bindingsValue[2]).toolbar, (androidx.recyclerview.widget.RecyclerView) bindingsValue[1]
        );
        this.toolbarBinding = (com.aa.swipe.databinding.ToolbarBinding) bindingsValue[2];
        this.mboundView0 = (android.widget.LinearLayout) bindingsValue[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // toolbarBinding must be assigned before this call. Registering it as a contained binding
        // lets its changes arrive at onFieldChange() as slot 0.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding ToolbarValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll(), so the insets are applied once per
        // invalidate-all.
        if ((dirtyFlags & 0x2L) != 0) {
            View recyclerView = this.recyclerView;
            ViewExtensionsKt.applyBottomInsetMarginToView(recyclerView, recyclerView.getResources().getDimension(2131166101), false);
            ViewExtensionsKt.applyTopInsetMargin(toolbarBinding.getRoot(), getRoot().getResources().getDimension(2131166171));
        }
        // Runs the included binding's pending work on every pass, so a pass triggered only by bit
        // 0x1 still updates the toolbar.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child before requestRebind() means the next pass also applies all of
        // the child's bindings.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner OwnerValue) {
        super.setLifecycleOwner(OwnerValue);
        // The included binding gets the same owner, so its observers follow the same lifecycle as
        // this binding's.
        toolbarBinding.setLifecycleOwner(OwnerValue);
    }
}
