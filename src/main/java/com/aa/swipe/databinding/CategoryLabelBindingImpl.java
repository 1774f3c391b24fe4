/*
 * Binds one TextView, the layout's root, to a category name string and marks it as an
 * accessibility heading. Setters store the value, raise a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and applies only the parts
 * whose bits are set. Bit 0x1 stands for a new name and 0x2 for a full invalidation, which the
 * constructor triggers so the first pass sets both the text and the heading flag.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapter.ViewBindingAdapter;

public class CategoryLabelBindingImpl extends CategoryNameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of the bindings that still have to be applied to the views
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final TextView mboundView0;

    public CategoryLabelBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view slot from the root; with no included layouts and no id table, slot 0 is
        // the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CategoryLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // executeBindings calls getViewBindingAdapter on the binding component, so construction
        // requires a component that supplies ViewBindingAdapter.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (TextView) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, now that the view is held
        // in a field.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Runs last so the view field is set before the first rebind is requested.
        invalidateAll();
    }

    /**  Invalidates all binding expressions and requests new rebind to refresh UI. */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**  Evaluates if any bindings hold stale values. */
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted; any other id returns false to report that this binding
        // has no such variable, and a non-String value throws ClassCastException.
        if (10 == variableId) {
            setCategoryName((String) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets the category name shown by the layout.
     * @param categoryName The new value of {@link CategoryNameBinding#mCategoryName}
     */
    @Override
    public void setCategoryName(String categoryName) {
        // The field is written before the bit is raised so the pending pass reads the new name.
        this.mCategoryName = categoryName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**  Applies the pending bindings to the views. */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String categoryNameJavaLangStringNull = this.mCategoryName;
        // Mask 0x3 covers a new name (0x1) and a full invalidation (0x2); for example,
        // setCategoryName alone leaves 0x1, so 0x1 & 0x3 is non-zero and only the text is
        // reapplied.
        long mInvalidatedBindExpressions0 = 0x3L & dirtyFlags;

        if (mInvalidatedBindExpressions0  != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, categoryNameJavaLangStringNull);
        }

        // Only a full invalidation sets 0x2, so the heading flag is applied on the first pass and
        // after invalidateAll, not on every name change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBindingComponent.getViewBindingAdapter().setAccessibilityHeading(this.mboundView0, true);
        }
    }
}
