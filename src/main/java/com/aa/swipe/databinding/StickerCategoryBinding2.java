/*
 * Binds a sticker category's name into a single title text view. setCategory stores the category,
 * sets bit 1 and requests a rebind. executeBindings takes and clears the flags under the lock, and
 * if bit 1 or the full-rebind bit 2 is set, it writes the name, or null when no category is set.
 * The category is not observed, so changing it in place after setCategory does not update the
 * view.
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

import com.aa.swipe.network.domains.profile.model.sticker.StickerCategory;

public class StickerCategoryBinding2 extends StickerCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * invalidateAll in the constructor replaces the initial -1 with 2, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public StickerCategoryBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is mapped, so the category must be supplied through setCategory.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can arrive that needs
        // handling.
        return false;
    }

    @Override
    public void setCategory(StickerCategory category) {
        this.mCategory = category;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StickerCategory category = this.mCategory;
        String name = null;
        // bit 0: category changed, bit 1: full rebind
        dirty &= 3L;
        if (dirty != 0L && category != null) {
            name = category.getName();
        }

        if (dirty != 0L) {
            // Runs even when category is null, so clearing the category also clears the title
            // text.
            TextViewBindingAdapter.setText(this.categoryTitle, name);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private StickerCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the fact that this binding observes nothing.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.categoryTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
