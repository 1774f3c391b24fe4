/*
 * Puts a Category's display name into a row whose root view is itself the TextView, using the
 * data-binding cycle. setCategory or setVariable stores the value, marks a bit and requests a
 * rebind. executeBindings later takes the pending bits and clears them under the object's lock,
 * then copies the name into the view. setViewModel only stores its argument, so changing the view
 * model alone never triggers a pass.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.swly.categories.model.Category;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;

/**
 * Binds one category row: the root TextView shows the category's display name. Bit 0x1 marks a
 * changed category and 0x4 a full invalidation; the view model is only held.
 */
public class CategoryItemBindingImpl extends CategoryItemBinding {

    /**
     * Neither included layouts nor id-mapped views exist: the only view is the root, so both
     * tables are null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of the bindings that still have to be applied to the views
    private long mDirtyFlags = -1L;

    public CategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot; the root lands in bindings[0] and is passed up as
        // categoryView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // setRootTag ties this binding to the root view, which is what DataBindingUtil.getBinding
        // reads back.
        this.categoryView.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4, so the first executeBindings passes the 0x5 mask and writes the
        // text before any category is set, giving setText a null name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: pending bits are replaced by 0x4, which the 0x5 mask in
            // executeBindings still matches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 8 routes to setCategory and 102 to setViewModel; any other id returns false, telling
        // the caller this binding did not take the variable.
        if (8 == variableId) {
            setCategory((Category) variable);
        } else if (102 == variableId) {
            setViewModel((SwlyFiltersViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCategory(@Nullable Category Category) {
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 8, the same id setVariable maps to the category.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SwlyFiltersViewModel ViewModel) {
        // No bit is marked and no rebind is requested, so the views stay as they are after this
        // call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass marks its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category category = mCategory;
        String categoryDisplayName = null;

        // 0x5 is 0x1 | 0x4, a changed category or a full invalidation; after construction
        // dirtyFlags is 0x4, 0x4 & 0x5 = 0x4, so the name is read, and a null category leaves it
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (category != null) {
                // category.displayName
                categoryDisplayName = category.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.categoryView, categoryDisplayName);
        }
    }
}
