/*
 * Binds a layout of a root ConstraintLayout and a category RecyclerView, and holds a
 * SwlyFiltersViewModel without binding anything from it. No fields are observed, setting the view
 * model marks nothing dirty, and executeBindings only clears the flags, so the views stay as they
 * were inflated.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;

public class CategoriesBinding extends CategoriesBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout boundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.aa.swipe.R.id.category_recycler_view, 1);
    }

    public CategoriesBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: slot 0 is the tagged root and slot 1 is the recycler found by its id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed local fields are passed to the base constructor, so no change is ever
        // reported.
        return false;
    }

    @Override
    public void setViewModel(@Nullable SwlyFiltersViewModel categoriesViewModel) {
        // Only stores the view model: no dirty bit is set and no rebind follows, so the views do
        // not react to it.
        this.mViewModel = categoriesViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass, after which
            // hasPendingBindings reports false.
            this.mDirtyFlags = 0;
        }
    }

    private CategoriesBinding(DataBindingComponent bindingComponent, View view, @Nullable Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[1]);
        this.boundView0 = (ConstraintLayout) objArr[0];
        this.boundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 102 routes to setViewModel; any other id returns false.
        if (102 == variableId) {
            setViewModel((SwlyFiltersViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
